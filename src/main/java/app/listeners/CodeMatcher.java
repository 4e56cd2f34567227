package app.listeners;

import ui.callscreen.CallScreenStyle;

import java.util.function.Predicate;

/**
 * Note the constructor order: value comes first, kind second. Kind 0 matches strings that start
 * with "value:", so 3 matches "3:a" but not "31:a". Other kinds compare modelCode.
 */
public final class CodeMatcher implements Predicate {
    public final int kind;
    public final int value;

    public CodeMatcher(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((String) obj).startsWith(this.value + ":");
            default:
                return ((CallScreenStyle) obj).modelCode == this.value;
        }
    }
}
