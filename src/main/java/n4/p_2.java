/*
 * Function type whose h maps two Object arguments to one Object.
 */
package n4;

public interface p_2 extends kotlin.Function {
    Object h(Object first, Object second);
}
