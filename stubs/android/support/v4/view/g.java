// Stand-in: the support library's menu item helper under the shortened name the app calls, which no
// package serves. It hands on to the framework's MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public final class g {

    /** Expands the item's action view (the loading state). */
    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }

    /** Collapses the item's action view. */
    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }
}
