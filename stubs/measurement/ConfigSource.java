// Stand-in for the Play services measurement config source.
package measurement;

public class ConfigSource {
}
