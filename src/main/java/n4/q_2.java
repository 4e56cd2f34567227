/*
 * Function type whose e maps three Object arguments to one Object.
 */
package n4;

public interface q_2 extends kotlin.Function {
    Object e(Object first, Object second, Object third);
}
