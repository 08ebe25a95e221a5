/*
 * Key routing: Back/Esc releases reach onBack, modifiers route by priority, long presses are dropped.
 */
package keyevent;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventHandlerTest {
    /**
     * Shared log of callback calls; JUnit makes a new test instance for each test, so every test
     * starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Callback that logs its calls. Back, alt, ctrl and shift log and return true, and the other
     * keys go to the KeyEventDefaults fallbacks.
     */
    private final KeyEventHandler.KeyCallback cb = new KeyEventHandler.KeyCallback() {
        public boolean onBack() { calls.add("back"); return true; }
        public boolean onAltKey(int c) { calls.add("alt" + c); return true; }
        public boolean onCtrlKey(int c) { calls.add("ctrl" + c); return true; }
        public boolean onShiftKey(int c) { calls.add("shift" + c); return true; }
        public boolean onSymKey(int c) { return KeyEventDefaults.fallbackSym(this, c); }
        public boolean onMetaKey(int c) { return KeyEventDefaults.fallbackMeta(this, c); }
        public boolean onFunctionKey(int c) { return KeyEventDefaults.fallbackFunction(this, c); }
        public boolean onCapsLock() { return KeyEventDefaults.fallbackCapsLock(this); }
        public boolean onNumLock() { return KeyEventDefaults.fallbackNumLock(this); }
        public boolean onScrollLock() { return KeyEventDefaults.fallbackScrollLock(this); }
    };

    /**
     * Builds a key release with the given code, meta state and flags; times, repeat count, device
     * id and scan code are zero.
     */
    private static KeyEvent up(int code, int meta, int flags) {
        return new KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta, 0, 0, flags);
    }

    @Test
    public void backAndEscapeReleasesCallOnBack() {
        KeyEventHandler h = KeyEventHandler.getInstance();
        // Releases of both Back and Escape reach onBack and are consumed.
        assertTrue(h.handleKeyEvent(up(KeyEvent.KEYCODE_BACK, 0, 0), cb));
        assertTrue(h.handleKeyEvent(up(KeyEvent.KEYCODE_ESCAPE, 0, 0), cb));
        // A Back press (ACTION_DOWN) is not handled and logs nothing, so only releases are routed.
        assertFalse(h.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), cb));
        assertEquals(List.of("back", "back"), calls);
    }

    @Test
    public void ctrlShiftReachesOnlyCtrlAndLongPressIsDropped() {
        KeyEventHandler h = KeyEventHandler.getInstance();
        // With Ctrl and Shift held together, priority sends the key only to onCtrlKey, with the
        // code of A.
        int meta = KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON;
        assertTrue(h.handleKeyEvent(up(KeyEvent.KEYCODE_A, meta, 0), cb));
        // The same release carrying FLAG_LONG_PRESS is dropped: it returns false and logs nothing.
        assertFalse(h.handleKeyEvent(up(KeyEvent.KEYCODE_A, meta, KeyEvent.FLAG_LONG_PRESS), cb));
        // Caps Lock state on its own is not a routed modifier, so this release goes unhandled.
        assertFalse(h.handleKeyEvent(up(KeyEvent.KEYCODE_A, KeyEvent.META_CAPS_LOCK_ON, 0), cb));
        // One logged call across the three events shows that only the plain Ctrl+Shift release got
        // through.
        assertEquals(List.of("ctrl" + KeyEvent.KEYCODE_A), calls);
    }
}
