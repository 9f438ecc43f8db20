package obfuscated;

public class FeatureFlags2 {
}
