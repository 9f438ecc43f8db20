package obfuscated;

public interface CallList {
}
