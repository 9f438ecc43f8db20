/*
 * Adapts a ListView for AutoScroller. Horizontal scrolling is never reported as possible. The
 * vertical check compares the visible rows with the adapter count and with the edges of the first
 * and last child. Scrolling passes only dy to ListViewCompat.scrollListBy.
 */
package obfuscated;

import android.widget.ListView;
import androidx.core.widget.ListViewCompat;

public class ListViewScrollHelper
extends AutoScroller {
    public final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canTargetScrollX(int direction) {
        return false;
    }

    @Override
    public boolean canTargetScrollY(int direction) {
        int count = this.listView.getCount();
        // An empty list cannot scroll; returning early also avoids reading children that do not
        // exist.
        if (count == 0) {
            return false;
        }
        int childCount = this.listView.getChildCount();
        int firstPosition = this.listView.getFirstVisiblePosition();
        // One past the last visible position. For example, first 10 with 5 children gives 15, so
        // when the count is 15 the last row is on screen.
        int lastPosition = firstPosition + childCount;
        if (direction > 0) {
            // Scrolling down is blocked only when the last item is visible and its bottom fits
            // within the view height.
            if (lastPosition >= count && this.listView.getChildAt(childCount - 1).getBottom() <= this.listView.getHeight()) {
                return false;
            }
            return true;
        }
        if (direction < 0) {
            // Scrolling up is possible while rows above are hidden, or while the first child is
            // clipped above the top edge.
            if (firstPosition > 0) return true;
            if (this.listView.getChildAt(0).getTop() >= 0) return false;
            return true;
        }
        // Direction 0 never scrolls.
        return false;
    }

    @Override
    public void scrollTargetBy(int dx, int dy) {
        ListViewCompat.scrollListBy(this.listView, dy);
    }
}
