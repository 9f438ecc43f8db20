package obfuscated;

/**
 * The user's profile as AppState holds it; SdkFacade.getProfile() hands it on unchanged.
 */
public class ProfileInfo {
}
