package config;

/**
 * The app module's build constants (what the Android build would generate): a release build of
 * com.lorrero.lorrero 3.6.1.07.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lorrero.lorrero";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3060107;
    public static final String VERSION_NAME = "3.6.1.07";
}
