package obfuscated;

public enum ClientType {
}
