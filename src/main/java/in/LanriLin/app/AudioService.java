/*
 * Lists four playback states an audio service can be in.
 */
package in.LanriLin.app;

final class AudioService {
    enum PlaybackState {
        Playing, Stopped, Preparing, Paused
    }
}
