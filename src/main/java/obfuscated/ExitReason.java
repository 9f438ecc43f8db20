package obfuscated;

//enum for maintaining different exit reason
public enum ExitReason {
    /**
     * Constants list the reasons the app can exit.
     */
    ENUM_APP_EXIT_WEB_VIEW,
    ENUM_APP_EXIT_ROOTED_DEVICE;
}
