package in.LanriLin.app;

final class AdManager {

    static final InterstitialHelperBase interstitialHelper = new InterstitialHelper();

    /**
     * The ad network is not part of this app: with displayMode 0 there is no content ad to
     * prepare.
     */
    static void prepareContentAd() {
    }

    static void onInterstitialDone() {
        InterstitialHelperBase.unregisterAudioServiceReceiver();
    }
}
