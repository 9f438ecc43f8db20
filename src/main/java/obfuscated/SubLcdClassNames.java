package obfuscated;

/**
 * Names of the device sub LCD manager classes that SubLcdDisplayObserver loads by reflection. They
 * belong to the optional PTT extension library of the device (package com.fenmezo.pttExtensions,
 * as the other optional extensions PTTMgr, PTTKeyMgr and KNWakeup); where it is absent the class is
 * not found and the sub LCD stays off.
 */
public final class SubLcdClassNames {
    /**
     * These must match the extension's class names exactly, because they are loaded by name; a
     * wrong name only shows as a dark sub LCD.
     */
    public static final String SUB_LCD_CLASS_NAME = "com.fenmezo.pttExtensions.SubLcdManager";
    public static final String ALT_SUB_LCD_CLASS_NAME = "com.fenmezo.pttExtensions.SubLcdManagerExt";

    private SubLcdClassNames() {
    }

    public static String getSubLcdClassName() {
        return SUB_LCD_CLASS_NAME;
    }

    public static String getAltSubLcdClassName() {
        return ALT_SUB_LCD_CLASS_NAME;
    }
}
