package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import parcelable.AbstractParcelable;

import serialization.ParcelWriter;

/**
 * Parcelable policy. CREATOR index 26 must match the reader, which decodes fields by id.
 */
public final class NetworkPolicy extends AbstractParcelable {
    public final AdConfig mode;
    public final boolean allowCellular;
    public final boolean allowWifi;
    public final int[] allowedUids;
    public final int priority;
    public final int[] deniedUids;

    public static final Parcelable.Creator < NetworkPolicy > CREATOR = new IndexedCreator(26);

    public NetworkPolicy(AdConfig adConfig, boolean z, boolean z2, int[] iArr, int i, int[] iArr2) {
        this.mode = adConfig;
        this.allowCellular = z;
        this.allowWifi = z2;
        this.allowedUids = iArr;
        this.priority = i;
        this.deniedUids = iArr2;
    }

    /**
     * Field ids 1 through 6 are the wire contract. Changing an id or the type of a field breaks
     * existing readers.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int e02 = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, mode, i);
        // Booleans go out as 4-byte ints, 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(allowCellular ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(allowWifi ? 1 : 0);
        int[] iArr = this.allowedUids;
        // A null array is left out entirely, so the reader must treat a missing field 4 or 6 as
        // null.
        if (iArr != null) {
            int e03 = ParcelWriter.beginObject(parcel, 4);
            parcel.writeIntArray(iArr);
            ParcelWriter.endObject(parcel, e03);
        }
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(priority);
        int[] iArr2 = this.deniedUids;
        if (iArr2 != null) {
            int e04 = ParcelWriter.beginObject(parcel, 6);
            parcel.writeIntArray(iArr2);
            ParcelWriter.endObject(parcel, e04);
        }
        // Closes the outer object and records its total length.
        ParcelWriter.endObject(parcel, e02);
    }
}
