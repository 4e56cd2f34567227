// Stand-in for Play services' the measurement conditional user-property parcel (zzae); it carries no fields here.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractParcelable;

public final class ConditionalUserProperty extends AbstractParcelable {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel parcel) {
            return new ConditionalUserProperty();
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
