// Stand-in for Play services' measurement event parcel (zzbf); it carries no fields here.
package app.measurement;

import android.os.Parcel;

import parcelable.AbstractParcelable;

public final class EventParcel extends AbstractParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
