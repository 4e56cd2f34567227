package n4;

/**
 * Adds one single-argument method i, Object in and Object out.
 */
public interface l_2 extends d4.a_2 {
    Object i(Object value);
}
