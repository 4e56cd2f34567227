/*
 * Abstract type combining the BaseBinder superclass with AdInterface, and declaring a zero-valued
 * flag constant.
 */
package app.core;

public abstract class AbstractBase extends binder.BaseBinder implements AdInterface {

    public static final int FLAG_NONE = 0;

}
