package unnamed;

import android.app.Application;

import java.util.List;

/**
 * Stand-in for the ad services' bootstrap: it keeps what it is given and reaches no network.
 */
public final class AppBootstrap {

    public static Application application;
    public static String appKey;
    public static Class<?> launcher;
    public static List<AdSet> adSets;
    public static Integer[] layouts;
    public static Class<?>[] classes;

    public static void init(Application application, String appKey, Class<?> launcher, List<AdSet> adSets, Integer[] layouts, Class<?>[] classes) {
        AppBootstrap.application = application;
        AppBootstrap.appKey = appKey;
        AppBootstrap.launcher = launcher;
        AppBootstrap.adSets = adSets;
        AppBootstrap.layouts = layouts;
        AppBootstrap.classes = classes;
    }
}
