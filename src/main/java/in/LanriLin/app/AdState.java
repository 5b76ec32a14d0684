package in.LanriLin.app;

/**
 * When an interstitial's pending action runs.
 */
final class AdState {
    static final int RUN_BEFORE = 0;
    static final int RUN_AFTER_SHOW = 1;
    static final int RUN_AFTER_RETRY = 2;
    static final int RUN_AFTER_FINISH = 3;
}
