/*
 * The in-app language setting: the language service wraps contexts in the chosen locale, and the
 * tracker counts each hooked call by name.
 */
package languagehook;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LanguageHookManager {
    private static final LanguageHookManager INSTANCE = new LanguageHookManager();

    private final Tracker tracker = new Tracker();
    private final LanguageService languageService = new LanguageService();

    public static LanguageHookManager getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public LanguageService getLanguageService() {
        return languageService;
    }

    public static final class Tracker {
        private final Map<String, Integer> counts = new ConcurrentHashMap<>();

        public void track(String name, Context context) {
            counts.merge(name, 1, Integer::sum);
        }

        public int count(String name) {
            return counts.getOrDefault(name, 0);
        }
    }

    public static final class LanguageService {
        private volatile Locale locale;

        public Locale getLocale() {
            return locale;
        }

        public void setLocale(Locale locale) {
            this.locale = locale;
        }

        /** The context in the chosen locale, or the context itself when none is chosen. */
        public Context wrapContext(Context context) {
            Locale chosen = locale;
            if (chosen == null) {
                return context;
            }
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(chosen);
            return context.createConfigurationContext(config);
        }
    }
}
