// Stand-in for Play services' R8-merged SafeParcelable creators; index 26 reads app.core.NetworkPolicy.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AdConfig;
import app.core.NetworkPolicy;

/**
 * Rebuilds a NetworkPolicy from id-tagged parcel fields; unlike SafeParcelReader, it skips the
 * object header id check and the overread check at end.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (index != 26) {
            throw new IllegalArgumentException("Unknown creator index " + index);
        }
        int end = readSize(parcel, parcel.readInt());
        end += parcel.dataPosition();
        AdConfig mode = null;
        boolean allowCellular = false;
        boolean allowWifi = false;
        int[] allowedUids = null;
        int priority = 0;
        int[] deniedUids = null;
        // Fields are read by id (ParcelWriter's headers); unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = readSize(parcel, header);
            int next = parcel.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 1:
                    // Field 1's bytes are skipped and a default AdConfig is made.
                    mode = new AdConfig();
                    break;
                case 2:
                    allowCellular = parcel.readInt() != 0;
                    break;
                case 3:
                    allowWifi = parcel.readInt() != 0;
                    break;
                case 4:
                    allowedUids = parcel.createIntArray();
                    break;
                case 5:
                    priority = parcel.readInt();
                    break;
                case 6:
                    deniedUids = parcel.createIntArray();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new NetworkPolicy(mode, allowCellular, allowWifi, allowedUids, priority, deniedUids);
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object[] newArray(int size) {
        if (index != 26) {
            throw new IllegalArgumentException("Unknown creator index " + index);
        }
        return new NetworkPolicy[size];
    }
}
