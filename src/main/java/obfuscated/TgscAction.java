/*
 * Lists TGSC operation actions and success or failure outcomes, each carrying the text label that
 * getLabel returns.
 */
package obfuscated;

public enum TgscAction {

    TGSC_CREATE("CREATE"),
    TGSC_ADD("ADD"),
    TGSC_UPDATE("UPDATE"),
    TGSC_REMOVE("REMOVE"),
    TGSC_DELETE("DELETE"),
    TGSC_TGSC_MODE("TGSC_MODE"),
    TGSC_TGSC_INFO("TGSC_INFO"),
    TGSC_SUCCESS("SUCCESS"),
    TGSC_FAILURE("FAILURE");

    public String label;
    TgscAction(String label) {
        this.label = label;
    }

    public String getLabel(){
        return label;
    }
}
