// Stand-in for the Play services measurement config: reads flags, optionally through a source.
package measurement;

public class Config extends Component {
    public ConfigSource source;

    public boolean isRemote() {
        return false;
    }

    public boolean isEnabled(Object override, Flag flag) {
        return Boolean.TRUE.equals(flag.value(override));
    }
}
