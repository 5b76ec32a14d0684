package in.LanriLin.app;

import android.net.Uri;

final class IntentBuilder {

    /**
     * Returns the Uri with its scheme in lower case. The code is not read here.
     */
    static Uri prepareUri(Uri url, int code) {
        return url.normalizeScheme();
    }

    static Uri resolveUri(Uri url) {
        if (url.getScheme() == null) {
            throw new IllegalArgumentException("No scheme in " + url);
        }
        return url.normalizeScheme();
    }
}
