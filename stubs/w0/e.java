// Stand-in for fragment's DefaultSpecialEffectsController animation info.
package w0;

public class e extends A.d_2 {
}
