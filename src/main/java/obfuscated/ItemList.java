/*
 * Holds PhoneNumberEntry items in a Vector behind the CallList interface, with one iterator object
 * that walks the vector by index. The iterator is an inner class that reads the outer list, and
 * iterator() returns the same instance every time. Its position is therefore shared by all callers
 * and persists until reset, which also empties the list.
 */
package obfuscated;

import java.util.Vector;

public class ItemList implements CallList {
    public Vector<PhoneNumberEntry> itemList;
    public ItemIterator callIterator;

    @Override
    public Object get(int index) {
        int size = this.itemList.size();
        // An index at or past the size yields null rather than throwing.
        if (size <= 0 || index >= size) {
            return null;
        }
        return this.itemList.elementAt(index);
    }

    public ItemList() {
        this.itemList = null;
        this.callIterator = null;
        this.itemList = new Vector<>();
        this.callIterator = new ItemIterator();
    }

    public static Vector getItemList(final ItemList itemList) {
        return itemList.itemList;
    }

    public void add(final Object o) {
        // The cast throws ClassCastException for anything that is not a PhoneNumberEntry.
        this.itemList.add((PhoneNumberEntry) o);
    }

    @Override
    public void clear() {
    }

    @Override
    public CallIterator iterator() {
        return this.callIterator;
    }

    @Override
    public int size() {
        return this.itemList.size();
    }

    public class ItemIterator implements CallIterator {
        public int listCurPtr;

        @Override
        public Object next() {
            final int index = this.listCurPtr;
            ++this.listCurPtr;
            return itemList.get(index);
        }

        @Override
        public boolean hasNext() {
            int listCurPtr = this.listCurPtr;
            boolean b;
            // A null element also ends iteration, even if later slots are filled.
            if (listCurPtr < itemList.size() && itemList.get(this.listCurPtr) != null) {
                b = true;
            } else {
                b = false;
            }
            return b;
        }

        @Override
        public void reset() {
            // Empties the items themselves, like the other CallList iterators, and moves the position back to the start.
            itemList.clear();
            this.listCurPtr = 0;
        }

        public ItemIterator() {
            this.listCurPtr = 0;
        }
    }
}
