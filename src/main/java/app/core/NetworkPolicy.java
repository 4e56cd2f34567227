/*
 * An immutable Parcelable record of a network policy: a mode, cellular and Wi-Fi switches, allowed
 * and denied uid arrays, and a priority. writeToParcel writes the values as fields numbered 1 to 6
 * between beginObject and endObject. Reading back is left to the IndexedCreator held in CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import parcelable.AbstractParcelable;

import serialization.ParcelWriter;

public final class NetworkPolicy extends AbstractParcelable {
    public final AdConfig mode;
    public final boolean allowCellular;
    public final boolean allowWifi;
    /**
     * Either uid array may be null, and a null array is left out of the parcel rather than written
     * as empty.
     */
    public final int[] allowedUids;
    public final int priority;
    public final int[] deniedUids;

    public static final Parcelable.Creator < NetworkPolicy > CREATOR = new IndexedCreator(26);

    public NetworkPolicy(AdConfig mode, boolean allowCellular, boolean allowWifi, int[] allowedUids, int priority, int[] deniedUids) {
        this.mode = mode;
        this.allowCellular = allowCellular;
        this.allowWifi = allowWifi;
        this.allowedUids = allowedUids;
        this.priority = priority;
        this.deniedUids = deniedUids;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in order from 1 to 6, and the outer object is closed only after the
        // last field.
        int objectStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, mode, flags);
        // Booleans are written as the ints 1 or 0, each after a header that carries its field
        // number.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(allowCellular ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(allowWifi ? 1 : 0);
        int[] allowed = this.allowedUids;
        if (allowed != null) {
            // Each non-null array is written inside its own begin/end pair so it gets its own
            // field number, 4 or 6.
            int allowedStart = ParcelWriter.beginObject(parcel, 4);
            parcel.writeIntArray(allowed);
            ParcelWriter.endObject(parcel, allowedStart);
        }
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(priority);
        int[] denied = this.deniedUids;
        if (denied != null) {
            int deniedStart = ParcelWriter.beginObject(parcel, 6);
            parcel.writeIntArray(denied);
            ParcelWriter.endObject(parcel, deniedStart);
        }
        ParcelWriter.endObject(parcel, objectStart);
    }
}
