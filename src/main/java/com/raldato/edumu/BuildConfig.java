package com.raldato.edumu;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.raldato.edumu";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 75;
    public static final String VERSION_NAME = "3.19.9";
}
