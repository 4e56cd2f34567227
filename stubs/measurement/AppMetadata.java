// Stand-in for the Play services measurement app metadata parcel.
package measurement;

public class AppMetadata {
    public boolean includeTriggers;
}
