/*
 * compareTo always returns 0, so every pair compares equal and a stable sort keeps input order.
 */
package obfuscated;

public final class SortableItem implements Comparable<SortableItem> {
  @Override
  public int compareTo(SortableItem other) {
    return 0;
  }
}
