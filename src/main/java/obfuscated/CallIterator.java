package obfuscated;

public interface CallIterator {
}
