// Stand-in for a Play services telemetry configuration parcel nested in NetworkPolicy; it carries no fields here.
package app.core;

import android.os.Parcel;

import parcelable.AbstractParcelable;

public class AdConfig extends AbstractParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
