/*
 * Tests of InterstitialHelperBase: when a pending action runs for each ad state, how the helper
 * held by AdManager runs it and ends audio listening, and how the audio receiver clears
 * pendingAudioStart. localBroadcastManager, audioServiceReceiver and pendingAudioStart are static
 * and shared, so each test sets the ones it reads first.
 */
package in.LanriLin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperBaseTest {

    /**
     * Fixed ad state and loaded flag; every other hook reports no ad ready, loading or shown.
     */
    private static class Helper extends InterstitialHelperBase {
        final int adState;
        final boolean adLoaded;

        Helper(int adState, boolean adLoaded) {
            this.adState = adState;
            this.adLoaded = adLoaded;
        }

        protected boolean hasAdLoaded() {
            return adLoaded;
        }

        protected int getAdState() {
            return adState;
        }

        protected boolean isAdReady() {
            return false;
        }

        protected boolean showAd(Activity activity) {
            return false;
        }

        protected void loadAd() {
        }

        protected boolean isAdLoading() {
            return false;
        }
    }

    private static class Counter implements Runnable {
        int runs;

        public void run() {
            runs++;
        }
    }

    /** Run counts of the action after runWhenAdClosed, then finishAd, then finishAdWithRetry. */
    private static String runCounts(int adState, boolean adLoaded) {
        Helper helper = new Helper(adState, adLoaded);
        Counter action = new Counter();
        helper.runWhenAdClosed(action);
        // The counts are joined as digits, so "011" means not run at first, run by finishAd, and
        // not run again by finishAdWithRetry.
        String counts = "" + action.runs;
        helper.finishAd();
        counts += action.runs;
        helper.finishAdWithRetry();
        return counts + action.runs;
    }

    @Test
    public void pendingActionRunsOnceByAdState() {
        // RUN_BEFORE and RUN_AFTER_SHOW run the action at once, as does RUN_AFTER_FINISH with no
        // ad loaded; with an ad loaded, RUN_AFTER_RETRY waits for finishAdWithRetry and
        // RUN_AFTER_FINISH for finishAd, and no case runs it twice.
        assertEquals("111", runCounts(AdState.RUN_BEFORE, true));
        assertEquals("111", runCounts(AdState.RUN_AFTER_SHOW, true));
        assertEquals("111", runCounts(AdState.RUN_AFTER_FINISH, false));
        assertEquals("001", runCounts(AdState.RUN_AFTER_RETRY, true));
        assertEquals("011", runCounts(AdState.RUN_AFTER_FINISH, true));
    }

    @Test
    public void helperFromAdManagerRunsTheActionAtOnceAndEndsAudioListening() {
        // The receiver is set beforehand, so the null check afterwards shows that this call
        // cleared it.
        InterstitialHelperBase.localBroadcastManager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        InterstitialHelperBase.audioServiceReceiver = new InterstitialHelperBase.AudioServiceReceiver();
        Counter action = new Counter();
        // The call must return false with the action already run once.
        assertFalse(AdManager.interstitialHelper.runWhenAdClosed(action));
        assertEquals(1, action.runs);
        assertNull(InterstitialHelperBase.audioServiceReceiver);
    }

    @Test
    public void audioReceiverTakesThePausedStateUntilUnregistered() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        InterstitialHelperBase.localBroadcastManager = manager;
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        InterstitialHelperBase.audioServiceReceiver = receiver;
        // Registered for the same action the broadcasts below carry.
        manager.registerReceiver(receiver, new IntentFilter(""));
        InterstitialHelperBase.pendingAudioStart = true;

        // A direct call with another action and a Playing broadcast must both leave the flag set;
        // only a Paused broadcast clears it.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("other").putExtra("", "Paused"));
        manager.sendBroadcastSync(new Intent("").putExtra("", "Playing"));
        assertTrue(InterstitialHelperBase.pendingAudioStart);

        manager.sendBroadcastSync(new Intent("").putExtra("", "Paused"));
        assertFalse(InterstitialHelperBase.pendingAudioStart);

        // Once unregistered, the field is null and a Paused broadcast no longer reaches the
        // receiver.
        InterstitialHelperBase.unregisterAudioServiceReceiver();
        assertNull(InterstitialHelperBase.audioServiceReceiver);
        InterstitialHelperBase.pendingAudioStart = true;
        manager.sendBroadcastSync(new Intent("").putExtra("", "Paused"));
        assertTrue(InterstitialHelperBase.pendingAudioStart);
    }
}
