package obfuscated;

import java.util.Vector;

/**
 * A CallList backed by a Vector of Participant. iterator() returns a new iterator, starting at
 * the first item, on each call.
 */
public class ObjectList implements CallList {

    public Vector<Participant> items = null;

    public ObjectList() {
        this.items = new Vector<Participant>();
        this.defaultIterator = new ItemIterator();
    }

    public void add(Object o) {
        // Anything that is not a Participant throws ClassCastException.
        this.items.add((Participant) o);
    }

    @Override
    public void clear() {

    }

    @Override
    public Object getItem(int index) {
        int size = this.items.size();
        // An index at or past the size, including on an empty list, returns null instead of
        // throwing.
        if (size > 0 && index < size) {
            return this.items.elementAt(index);
        }
        return (null);
    }

    @Override
    public CallIterator iterator() {
        return new ItemIterator();
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public static Vector itemsOf(ObjectList temp) {
        return temp.items;
    }

    public ItemIterator defaultIterator = null;
    public class ItemIterator implements CallIterator {

        public int index = 0;

        @Override
        public Object next() {
            return itemsOf(ObjectList.this).get(index++);
        }

        @Override
        public boolean hasNext() {
            // Iteration stops at the first null element, even if later items exist.
            if (index < itemsOf(ObjectList.this).size()) {
                if (itemsOf(ObjectList.this).get(index) != null) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public void reset() {
            // Empties the shared items vector itself and moves the index back to the start.
            itemsOf(ObjectList.this).clear();
            index = 0;
        }
    }
}
