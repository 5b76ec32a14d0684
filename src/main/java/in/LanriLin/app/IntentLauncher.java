package in.LanriLin.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class IntentLauncher {

    /**
     * Throws ActivityNotFoundException when no app can view the URL.
     */
    static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens andromo://ActivityClass[/page] as that screen of the app, with the page, if any, as
     * its navigation page. Returns false when no such screen exists.
     */
    static boolean openAppLink(Activity activity, Uri url) {
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + "." + url.getHost());
        String page = url.getPath();
        if (page != null && !page.equals("")) {
            intent.putExtra("in.LanriLin.app.NAVIGATION_PAGE", page);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    static Intent createSmsIntent(Uri url, String scheme) {
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, url);
    }
}
