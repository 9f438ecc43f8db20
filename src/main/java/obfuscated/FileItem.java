/*
 * Holds five string fields for one listed entry and orders entries by name, ignoring case, so a
 * sorted list reads alphabetically. The getters return the fields exactly as set, and getIcon and
 * getPath are second names for label and id.
 */
package obfuscated;

public class FileItem implements Comparable<FileItem> {
    public String name;
    public String category;
    public String value;
    public String id;
    public String label;

    public FileItem(final String aName, final String aCategory, final String aValue, final String aId, final String aLabel) {
        super();
        this.name = aName;
        this.category = aCategory;
        this.value = aValue;
        this.id = aId;
        this.label = aLabel;
    }

    public String getCategory() {
        return this.category;
    }

    public String getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public int compareTo(final FileItem o) {
        // An item whose own name is null throws IllegalArgumentException instead of sorting. Both
        // names are lowercased first, so "b.txt" sorts after "A.txt".
        if (this.name != null) {
            return this.name.toLowerCase().compareTo(o.getName().toLowerCase());
        }
        throw new IllegalArgumentException();
    }

    /** The icon name the item is shown with (its label). */
    public String getIcon() {
        return this.label;
    }

    /** The absolute path of the file or directory (its id). */
    public String getPath() {
        return this.id;
    }
}
