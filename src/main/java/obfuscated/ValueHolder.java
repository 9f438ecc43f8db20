package obfuscated;

public class ValueHolder {
}
