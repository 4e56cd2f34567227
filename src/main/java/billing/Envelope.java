/*
 * Immutable pair of a header and a string body, cast from two fields of a source object.
 */
package billing;

import com.google.android.gms.internal.ads.zD;

public final class Envelope {

    public final String body;
    public final EnvelopeHeader header;

    public Envelope(zD source) {
        header = (EnvelopeHeader) source.s;
        body = (String) source.t;
    }

}
