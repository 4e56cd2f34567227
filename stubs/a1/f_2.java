// Stand-in for emoji2's FontRequestEmojiCompatConfig (its context in r).
package a1;

public class f_2 {
    public Object r;
}
