// Stand-in for Play services' the measurement triggered-event parcel; it carries no fields here.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractParcelable;

/**
 * Parcels carry nothing: writing is empty and reading ignores the parcel.
 */
public final class TriggerEvent extends AbstractParcelable {
    public static final Parcelable.Creator<TriggerEvent> CREATOR = new Parcelable.Creator<TriggerEvent>() {
        @Override
        public TriggerEvent createFromParcel(Parcel parcel) {
            return new TriggerEvent();
        }

        @Override
        public TriggerEvent[] newArray(int size) {
            return new TriggerEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
