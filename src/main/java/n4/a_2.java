package n4;

/**
 * Adds one no-argument method b() returning Object to kotlin.Function.
 */
public interface a_2 extends kotlin.Function {
    Object b();
}
