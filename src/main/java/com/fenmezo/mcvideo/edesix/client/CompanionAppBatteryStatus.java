/*
 * Holds a charging flag and a battery level, both final and set only by the constructor, which
 * accepts any int level without checks.
 */
package com.fenmezo.mcvideo.edesix.client;

/**
 * Device's battery status.
 */
public class CompanionAppBatteryStatus {
    public final boolean mCharging;
    public final int mLevel;
    public static final int UNKNOWN_LEVEL = 255;

    public CompanionAppBatteryStatus(boolean charging, int level) {
        mCharging = charging;
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }
}
