package n4;

/**
 * Declares no methods of its own; only extends kotlin.Function.
 */
public interface e extends kotlin.Function {
}
