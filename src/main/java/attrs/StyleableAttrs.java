package attrs;

public abstract class StyleableAttrs {
    /**
     * Attribute resource ids, each array kept in ascending order.
     */
    public static final int[] ATTRS = {2130903121};

    public static final int[] attrs = {2130903120, 2130903127, 2130903430, 2130903589, 2130903590,
            2130903591, 2130903868, 2130903915, 2130903986, 2130904034, 2130904074, 2130904285, 2130904345};
}
