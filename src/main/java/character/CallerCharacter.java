package character;

/**
 * An AI character the call can speak as: name is the key stored in preferences and sent in the
 * payload, displayName the text shown, imageRes its picture.
 */
public final class CallerCharacter {
    public final int imageRes;
    public final String name;
    public final String displayName;
    /**
     * This is the only mutable field. CharacterCatalog.onClick leaves it true on exactly the
     * tapped character.
     */
    public boolean selected;

    public CallerCharacter(int imageRes, String name, String displayName) {
        this.imageRes = imageRes;
        this.name = name;
        this.displayName = displayName;
    }
}
