// Stand-in for the header type of a billing envelope (its members are never read).
package billing;

public final class EnvelopeHeader {
}
