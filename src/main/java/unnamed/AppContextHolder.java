package unnamed;

import android.content.Context;

/**
 * Holds the application context for the clean engine. CommonApp calls init(context); the engine
 * reaches the one holder through instance, Holder.INSTANCE or getInstance(), and its context
 * through getContext(), also as appContext.getContext() and provider.getContext().
 */
public class AppContextHolder {
    public static AppContextHolder instance;
    public final AppContextHolder appContext = this;
    public final AppContextHolder provider = this;
    private Context context;

    public static class Holder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();
    }

    public static void init(Context context) {
        Holder.INSTANCE.context = context.getApplicationContext();
        init();
    }

    public static void init() {
        instance = Holder.INSTANCE;
    }

    public static void ensureInitialized() {
        init();
    }

    public static AppContextHolder getInstance() {
        init();
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
