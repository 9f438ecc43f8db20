/*
 * Appends a short identity summary: the class name, a brace, and the hex identity hash, or "null".
 */
package obfuscated;

/**
 * write meaningful summary for object
 */
class ObjectDescriber {

  public static void appendSummary(Object o, StringBuilder sb) {
    if (o == null) {
      sb.append("null");
    } else {
      String simpleName = o.getClass().getSimpleName();
      // Anonymous classes have an empty simple name, so the text after the last dot of the full
      // name is used, e.g. "a.b.Outer$1" becomes "Outer$1".
      if (simpleName.length() <= 0) {
        simpleName = o.getClass().getName();
        final int lastDotIndex = simpleName.lastIndexOf('.');
        if (lastDotIndex > 0) {
          simpleName = simpleName.substring(lastDotIndex + 1);
        }
      }
      sb.append(simpleName);
      sb.append('{');
      sb.append(Integer.toHexString(System.identityHashCode(o)));
    }
  }
}
