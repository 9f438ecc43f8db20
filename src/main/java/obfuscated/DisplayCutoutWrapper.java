/*
 * Wraps an arbitrary object with value-based equality, hashing and a string form. The static wrap
 * method returns null for null input instead of a wrapper.
 */
package obfuscated;
import androidx.core.util.ObjectsCompat;

public final class DisplayCutoutWrapper {
    public final Object value;

    public DisplayCutoutWrapper(Object value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && DisplayCutoutWrapper.class == other.getClass()) {
            DisplayCutoutWrapper other1 = (DisplayCutoutWrapper)other;
            // ObjectsCompat.equals treats two null values as equal.
            return ObjectsCompat.equals(this.value, other1.value);
        } else {
            return false;
        }
    }

    public static DisplayCutoutWrapper wrap(Object value) {
        return value == null ? null : new DisplayCutoutWrapper(value);
    }

    public int hashCode() {
        // A null value hashes to 0, which stays consistent with equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    public String toString() {
       StringBuilder builder = new StringBuilder("DisplayCutoutCompat{");
       builder.append(this.value);
       builder.append("}");
       return builder.toString();
    }

}
