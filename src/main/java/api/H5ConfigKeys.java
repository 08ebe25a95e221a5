/*
 * Names the H5 container uses: the built-in plugin events.
 */
package api;

/**
 * Holds only static constants; the class is final and its constructor private, so it is never
 * instantiated or subclassed.
 */
public final class H5ConfigKeys {
    private H5ConfigKeys() {
    }

    /**
     * Each value is a compile-time String constant, so javac copies it into every class that reads
     * it, and a changed value reaches other modules only once they are recompiled. The numeric
     * suffix only orders the fields. The eighteen values are all distinct, so an event string
     * matches at most one constant.
     */
    public static final class Events {
        public static final String BUILTIN_EVENT_1 = "h5PageStarted";
        public static final String BUILTIN_EVENT_2 = "h5PageFinished";
        public static final String BUILTIN_EVENT_3 = "h5PageError";
        public static final String BUILTIN_EVENT_4 = "h5PageBack";
        public static final String BUILTIN_EVENT_5 = "h5PageClose";
        public static final String BUILTIN_EVENT_6 = "h5PageResume";
        public static final String BUILTIN_EVENT_7 = "h5PagePause";
        public static final String BUILTIN_EVENT_8 = "h5PageReceivedTitle";
        public static final String BUILTIN_EVENT_9 = "h5PageProgress";
        public static final String BUILTIN_EVENT_10 = "h5PageShouldLoadUrl";
        public static final String BUILTIN_EVENT_11 = "h5PageJsCall";
        public static final String BUILTIN_EVENT_12 = "h5PageDownload";
        public static final String BUILTIN_EVENT_13 = "h5PageOpenWindow";
        public static final String BUILTIN_EVENT_14 = "h5PageShare";
        public static final String BUILTIN_EVENT_15 = "h5PageReload";
        public static final String BUILTIN_EVENT_16 = "h5SessionCreated";
        public static final String BUILTIN_EVENT_17 = "h5SessionReleased";
        public static final String BUILTIN_EVENT_18 = "h5ServiceExit";

        /**
         * Private so that Events also stays a pure holder of constants.
         */
        private Events() {
        }
    }
}
