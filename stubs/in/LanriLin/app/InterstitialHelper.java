// Stand-in: the interstitial helper of the ad network, which is not part of this app. No ad ever
// loads, so runWhenAdClosed runs its action at once.
package in.LanriLin.app;

import android.app.Activity;

class InterstitialHelper extends InterstitialHelperBase {

    @Override
    protected boolean hasAdLoaded() {
        return false;
    }

    @Override
    protected int getAdState() {
        return AdState.RUN_AFTER_SHOW;
    }

    @Override
    protected boolean isAdReady() {
        return false;
    }

    @Override
    protected boolean showAd(Activity activity) {
        return false;
    }

    @Override
    protected void loadAd() {
        finishAdWithRetry();
    }

    @Override
    protected boolean isAdLoading() {
        return false;
    }
}
