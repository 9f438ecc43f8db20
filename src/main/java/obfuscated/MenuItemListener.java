/*
 * Declares two callbacks, each receiving a menu builder and one of its items.
 */
package obfuscated;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {

    void onItemSelected(MenuBuilder menuRef, MenuItem selectedItem);

    void onItemHover(MenuBuilder menuRef, MenuItem selectedItem);
}
