// Stand-in for a Play services measurement internal failure callback (R8-merged interface).
package failure;

public interface FailureHandler {
    Object fail(FailureException failure);
}
