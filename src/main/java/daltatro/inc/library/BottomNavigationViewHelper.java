/*
 * Walks the item views of a bottom navigation bar and turns off shifting for each one. The bar's
 * first child must be its menu view and each child of that must be an item view, or the casts
 * fail.
 */
package daltatro.inc.library;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            item.setShifting(false);
            // The menu item's own checked flag is applied to the view again after its shifting is
            // changed.
            item.setChecked(item.getItemData().isChecked());
        }
    }
}
