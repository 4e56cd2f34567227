/*
 * Function type whose i maps one Object to an Object.
 */
package n4;

public interface l_2 extends kotlin.Function {
    Object i(Object value);
}
