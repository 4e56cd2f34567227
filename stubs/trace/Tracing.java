// Stand-in for androidx.tracing's Trace holder (its mode field).
package trace;

public final class Tracing {
    public static int mode;
}
