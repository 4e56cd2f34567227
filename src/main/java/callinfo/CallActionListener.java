package callinfo;

/**
 * Receives the user's actions on the call screens. The screens cast it to IncomeCallActivity to
 * answer, reject or hang up.
 */
public interface CallActionListener {
}
