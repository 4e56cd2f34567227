/*
 * Predicate whose test depends on kind: kind 0 matches strings that start with the value and a
 * colon, and any other kind matches CallScreenStyle items by modelCode.
 */
package app.listeners;

import ui.callscreen.CallScreenStyle;

import java.util.function.Predicate;

public final class CodeMatcher implements Predicate {
    public final int kind;
    public final int value;

    public CodeMatcher(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0:
                // With value 7, "7:abc" matches but "17:abc" and "7" do not, because the colon is
                // part of the prefix.
                return ((String) item).startsWith(this.value + ":");
            default:
                return ((CallScreenStyle) item).modelCode == this.value;
        }
    }
}
