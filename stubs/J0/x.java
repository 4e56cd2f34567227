// Stand-in for emoji2's font-request result pair (the loader it carries in b).
package J0;

public class x {
    public Object b;
}
