package obfuscated;

/** Contains resource IDs. */
public final class LifecycleOwnerIds {
  /**
   * Resource ID constant; it must match the generated resource table.
   */
  public static final int view_tree_lifecycle_owner = 2131230938;
}
