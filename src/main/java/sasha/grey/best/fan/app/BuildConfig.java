package sasha.grey.best.fan.app;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
