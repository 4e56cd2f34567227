/*
 * Links a frame to its caller frame, so frames form a chain.
 */
package app.coroutine;

public interface StackFrame {
    StackFrame getCallerFrame();
}
