package obfuscated;

/**
 * Tag and id of a posted notification, kept so that all of them can be cancelled later.
 */
public class NotificationHolder {
    /**
     * These are 0 and null until set. Cancelling a notification needs both tag and id to match the
     * ones it was posted with.
     */
    public int id = 0;
    public String tag = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
