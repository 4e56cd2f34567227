// Stand-in for Play services' the measurement app-instance info parcel; it carries no fields here.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractParcelable;

public final class AppInstanceInfo extends AbstractParcelable {
    public static final Parcelable.Creator<AppInstanceInfo> CREATOR = new Parcelable.Creator<AppInstanceInfo>() {
        @Override
        public AppInstanceInfo createFromParcel(Parcel parcel) {
            return new AppInstanceInfo();
        }

        @Override
        public AppInstanceInfo[] newArray(int size) {
            return new AppInstanceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
