// Stand-in for a Play services measurement internal checked failure.
package failure;

public class FailureException extends Exception {
}
