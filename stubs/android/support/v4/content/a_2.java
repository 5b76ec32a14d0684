// Stand-in: the support library's permission check under the shortened name the app calls, which no
// package serves. It hands on to support-compat's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public final class a_2 {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
