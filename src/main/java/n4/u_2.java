package n4;

/**
 * Declares no methods of its own; only extends kotlin.Function.
 */
public interface u_2 extends kotlin.Function {
}
