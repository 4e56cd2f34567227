// Stand-in for the Play services measurement eligibility check (1 = eligible).
package measurement;

public class Eligibility extends Component {
    public long eligibility;

    public long checkEligibility() {
        return eligibility;
    }
}
