package n4;

/**
 * Adds one no-argument method b() returning Object to d4.a_2.
 */
public interface a_2 extends d4.a_2 {
    Object b();
}
