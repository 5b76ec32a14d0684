package in.LanriLin.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio item handed on with a playback state.
 */
class AudioItem implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
