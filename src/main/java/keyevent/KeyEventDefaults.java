/*
 * Static fallbacks matching KeyCallback methods. Each ignores its arguments and returns false, so
 * the event counts as unhandled.
 */
package keyevent;

public final class KeyEventDefaults {
    /**
     * Returning false lets handleKeyEvent report Back or Escape as not consumed when a callback
     * delegates here.
     */
    public static boolean fallbackBack(KeyEventHandler.KeyCallback call) {
        return false;
    }

    public static boolean fallbackAlt(KeyEventHandler.KeyCallback call, int code) {
        return false;
    }

    public static boolean fallbackCtrl(KeyEventHandler.KeyCallback call, int code) {
        return false;
    }

    public static boolean fallbackShift(KeyEventHandler.KeyCallback call, int code) {
        return false;
    }

    public static boolean fallbackSym(KeyEventHandler.KeyCallback call, int code) {
        return false;
    }

    public static boolean fallbackMeta(KeyEventHandler.KeyCallback call, int code) {
        return false;
    }

    public static boolean fallbackFunction(KeyEventHandler.KeyCallback call, int code) {
        return false;
    }

    /**
     * Lock fallbacks take no key code, matching the parameterless lock methods of KeyCallback.
     */
    public static boolean fallbackCapsLock(KeyEventHandler.KeyCallback call) {
        return false;
    }

    public static boolean fallbackNumLock(KeyEventHandler.KeyCallback call) {
        return false;
    }

    public static boolean fallbackScrollLock(KeyEventHandler.KeyCallback call) {
        return false;
    }
}
