/*
 * Static Uri checks and rewrites for links: the app's own scheme, schemes a WebView shows itself,
 * tel numbers and display text.
 */
package in.LanriLin.app;

import android.net.Uri;

final class UrlChecker {

    static boolean isAppLink(Uri url) {
        return "andromo".equals(url.getScheme());
    }

    static Uri getTelUri(Uri url) {
        String number = url.getSchemeSpecificPart();
        if (number.startsWith("//")) {
            number = number.substring(2);
        }
        return Uri.fromParts("tel", number, null);
    }

    static String toDisplayString(Uri url) {
        return Uri.decode(url.toString());
    }

    static boolean isWebViewUrl(Uri url) {
        String scheme = url.getScheme();
        return "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme);
    }

    static String formatDisplayUrl(String url) {
        if (url.startsWith("http://")) {
            return url.substring("http://".length());
        }
        if (url.startsWith("https://")) {
            return url.substring("https://".length());
        }
        return url;
    }
}
