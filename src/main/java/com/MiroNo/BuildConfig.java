package com.MiroNo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
