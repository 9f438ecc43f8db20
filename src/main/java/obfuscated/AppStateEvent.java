package obfuscated;

/**
 * App state changes the UI layer reports to the engine through APIAgent.informAppStateToCde.
 */
public enum AppStateEvent {
    ENUM_EVENT_APP_FOREGROUND,
    ENUM_EVENT_APP_BACKGROUND,
    ENUM_EVENT_APP_SCREEN_ON,
    ENUM_EVENT_APP_SCREEN_OFF;
}
