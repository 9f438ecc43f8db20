package obfuscated;

/**
 * ArrayUtils contains binary searches on sorted arrays and some methods that you can call
 * to find out the most efficient increments by which to grow arrays.
 */
public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Rounds up to a power of two minus 12 bytes, e.g. need 20 gives 32-12 = 20 and need 21 gives
     * 64-12 = 52; anything too large is returned unchanged.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        return need;
    }

    public static int idealIntArraySize(int need) {
        // need * 4 can overflow int for large counts; the same holds for need * 8 below.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    /**
     * Returns index of search value from given sorted array of ints using Binary search algorithm.
     * If the index position specified is not a search value, insertion index is return in (-(insertion point) - 1) format.
     */
    public static int binarySearchInts(int array[], int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps mid correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // ~low equals -(low) - 1, e.g. inserting 5 into {1,3,7} gives ~2 = -3.
        return ~low;
    }

    /**
     * Returns index of search value from given sorted array of longs using Binary search algorithm.
     * If the index position specified is not a search value, insertion index is return in (-(insertion point) - 1) format.
     */
    public static int binarySearchLongs(long array[], int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Compares two objects and returns true if both are same or equal. If only one of the objects is null,
     * false is returned.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
