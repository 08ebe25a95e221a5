/*
 * Routes a released, short key press to one callback method chosen by its key or modifier state,
 * and returns whether the callback consumed it. One lazily created instance is shared.
 */
package keyevent;

import android.view.KeyEvent;

public class KeyEventHandler {

    private KeyEventHandler() {}

    /**
     * Holder is initialized on the first call, so the instance is built once, lazily, with thread
     * safety from class initialization.
     */
    public static KeyEventHandler getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        public static final KeyEventHandler instance = new KeyEventHandler();
    }

    public boolean handleKeyEvent(KeyEvent keyEvent, KeyCallback callback) {
        // Acts only on key release, so each press is dispatched once; a release ending a long
        // press, or a null callback, returns false.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP ||
                (keyEvent.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS ||
                (keyEvent.getFlags() & KeyEvent.FLAG_CANCELED_LONG_PRESS) == KeyEvent.FLAG_CANCELED_LONG_PRESS ||
                callback == null) {
            return false;
        }
        // Checks run in a fixed priority: Escape or Back, then Alt, Ctrl, Shift, Sym, Meta,
        // Function, then lock states; for example Ctrl+Shift+A reaches only onCtrlKey.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ESCAPE ||
                keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return callback.onBack();
        } else if (keyEvent.isAltPressed()) {
            return callback.onAltKey(keyEvent.getKeyCode());
        } else if (keyEvent.isCtrlPressed()) {
            return callback.onCtrlKey(keyEvent.getKeyCode());
        } else if (keyEvent.isShiftPressed()) {
            return callback.onShiftKey(keyEvent.getKeyCode());
        } else if (keyEvent.isSymPressed()) {
            return callback.onSymKey(keyEvent.getKeyCode());
        } else if (keyEvent.isMetaPressed()) {
            return callback.onMetaKey(keyEvent.getKeyCode());
        } else if (keyEvent.isFunctionPressed()) {
            return callback.onFunctionKey(keyEvent.getKeyCode());
        } else if (keyEvent.isCapsLockOn()) {
            return callback.onCapsLock();
        } else if (keyEvent.isNumLockOn()) {
            return callback.onNumLock();
        } else if (keyEvent.isScrollLockOn()) {
            return callback.onScrollLock();
        }
        return false;
    }

    public interface KeyCallback {
        boolean onBack();
        boolean onAltKey(int code);
        boolean onCtrlKey(int code);
        boolean onShiftKey(int code);
        boolean onSymKey(int code);
        boolean onMetaKey(int code);
        boolean onFunctionKey(int code);
        boolean onCapsLock();
        boolean onNumLock();
        boolean onScrollLock();
    }
}
