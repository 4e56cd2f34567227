package n4;

/**
 * Declares no methods of its own; only extends d4.a_2.
 */
public interface r_2 extends d4.a_2 {
}
