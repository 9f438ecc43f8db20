package obfuscated;

/**
 * Callbacks for action view expand and collapse events.
 */
@Deprecated
public interface ActionViewListener {
    /**
     * Called when the action view expands.
     */
    public void onActionViewExpanded();

    /**
     * Called when the action view collapses.
     */
    public void onActionViewCollapsed();
}
