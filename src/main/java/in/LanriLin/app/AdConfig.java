package in.LanriLin.app;

final class AdConfig {
    static final class ContentAd {
        /**
         * 0: no content ad; the app has no ad network.
         */
        static int displayMode = 0;
    }
}
