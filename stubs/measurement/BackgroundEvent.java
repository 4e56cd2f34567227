// Stand-in for the Play services measurement "app went to background" event.
package measurement;

import com.google.android.gms.internal.ads.zD;

public class BackgroundEvent {
    public zD tracker;
    public long elapsedMillis;
    public long timestampMillis;
}
