package obfuscated;

/**
 * Opens the engineering menu and the tactical quick actions.
 * Registered in UIController; its getQuickActionListener() gives it to the callers.
 */
public interface QuickActionListener {

    void openEngineeringMenu(String code);

    void tacticalQuickActionsGlance(boolean show, boolean locked);
}
