// Stand-in for a Play services measurement internal value supplier interface.
package supply;

public interface ValueSupplier {
    Object get();
}
