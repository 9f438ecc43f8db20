package obfuscated;

/**
 * Selected-index (channel selection) view of the UI; AppInitManager reads its index and sets its state.
 * Registered in UIController.
 */
public interface SelectedIndexListener {

    /**
     * This is the index of the current selection as the UI view reports it.
     */
    int getIndexValue();

    void setSelectedIndexState(int state);
}
