package dev.dsh.miuixbrowser;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "dev.dsh.miuixbrowser";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 228;
    public static final String VERSION_NAME = "v1.8.12-dev";
    public static final String DEP_VERSIONS = "ui|miuix-glass|0.9.4;ui|Backdrop|2.0.1;ui|Compose Multiplatform|1.12.2;androidx|Activity Compose|1.13.0;androidx|Core KTX|1.19.1;androidx|WebKit|1.18.0;androidx|Credentials|1.6.0;androidx|Browser|1.10.0;androidx|NavigationEvent|1.2.0;build|Kotlin|2.4.21;build|Android Gradle Plugin|9.5.0;build|Gradle|9.9.0";
}
