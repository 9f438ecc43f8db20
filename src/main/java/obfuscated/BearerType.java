package obfuscated;

public enum BearerType {
}
