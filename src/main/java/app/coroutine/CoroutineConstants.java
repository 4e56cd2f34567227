/*
 * Holds a shared empty O4.c_2 instance and a mutable shared slot.
 */
package app.coroutine;

public abstract class CoroutineConstants {

    public static final O4.c_2 EMPTY = new O4.c_2(null, null, null);

    public static O4.c_2 shared;

}
