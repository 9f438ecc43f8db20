/*
 * Mutable StringSource whose setter copies non-null strings and ignores null, so getValue returns
 * null until a non-null value is set.
 */
package obfuscated;

public class StringHolder  implements StringSource{

  public String value = null;

  @Override
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    if(value != null) {
      this.value = new String(value);
    }
  }
}
