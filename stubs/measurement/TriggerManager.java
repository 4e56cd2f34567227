// Stand-in for the Play services measurement trigger registration component.
package measurement;

public class TriggerManager extends Component {
}
