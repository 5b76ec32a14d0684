/*
 * Base for interstitial ad helpers that defers a Runnable until a point picked by getAdState.
 * runWhenAdClosed stores the action and may run it at once, and finishAd and finishAdWithRetry run
 * it later when the state calls for it, each reporting to AdManager.onInterstitialDone. The class
 * also holds static audio state and a receiver that updates it from playback broadcasts.
 */
package in.LanriLin.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

// Common logic for interstitial ad helpers.
public abstract class InterstitialHelperBase {

    boolean ready = true;
    static Context appContext;
    private Runnable pendingAction;

    protected abstract boolean hasAdLoaded();
    protected abstract int getAdState();

    protected void onAdReset() {
    }

    /**
     * RUN_BEFORE runs the action at once; it also runs when no ad is loaded or the state is
     * RUN_AFTER_SHOW. The return says whether an ad was loaded, and in other states the action
     * waits for a finish call.
     */
    public final boolean runWhenAdClosed(Runnable r) {
        boolean alreadyLoaded = false;
        pendingAction = r;
        if (getAdState() == AdState.RUN_BEFORE) {
            runPendingAction();
            AdManager.onInterstitialDone();
        }
        alreadyLoaded = hasAdLoaded();
        if (!alreadyLoaded || getAdState() == AdState.RUN_AFTER_SHOW) {
            runPendingAction();
            AdManager.onInterstitialDone();
        }
        return alreadyLoaded;
    }

    protected abstract boolean isAdReady();
    protected abstract boolean showAd(Activity activity);
    protected abstract void loadAd();
    protected abstract boolean isAdLoading();

    /**
     * Unlike finishAd, this also runs the action in the RUN_AFTER_RETRY state.
     */
    protected final void finishAdWithRetry() {
        if (getAdState() == AdState.RUN_AFTER_RETRY || getAdState() == AdState.RUN_AFTER_FINISH) {
            runPendingAction();
        }
        AdManager.onInterstitialDone();
    }

    protected final void finishAd() {
        if (getAdState() == AdState.RUN_AFTER_FINISH) {
            runPendingAction();
        }
        AdManager.onInterstitialDone();
    }

    /**
     * The action is cleared after running, so each stored action runs at most once.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    static android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    static boolean pendingAudioStart;
    static AudioItem currentAudioItem;
    static AudioServiceReceiver audioServiceReceiver;

    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) return;

            if (!"".equals(intent.getAction()))
                return;

            String value = intent.getStringExtra("");
            AudioService.PlaybackState playbackState = AudioService.PlaybackState.valueOf(value);

            // Only Paused with pendingAudioStart set changes state: it stores the item from the
            // intent and clears the flag; other states are ignored.
            switch (playbackState) {
                case Playing:
                    break;
                case Stopped:
                case Preparing:
                    break;
                case Paused:
                    if (pendingAudioStart) {
                        currentAudioItem = intent.getParcelableExtra("");
                        pendingAudioStart = false;
                    }
                    break;
            }
        }
    }

    /**
     * An IllegalArgumentException from the manager is logged, and the field is cleared either way
     * so a second call does nothing.
     */
    static void unregisterAudioServiceReceiver() {
        if (audioServiceReceiver != null) {
            try {
                localBroadcastManager.unregisterReceiver(audioServiceReceiver);
            } catch (IllegalArgumentException e) {
                Log.e(InterstitialHelperBase.class.getSimpleName(), "IllegalArgumentException calling unRegisterReceiver: " + e.getMessage());
                e.printStackTrace();
            }
            audioServiceReceiver = null;
        }
    }

}
