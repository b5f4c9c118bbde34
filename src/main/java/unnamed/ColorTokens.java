/*
 * Holds one static LocalContextKey, created once at class load, whose default comes from a
 * DefaultValueProvider of kind 17.
 */
package unnamed;

public abstract class ColorTokens {

    public static final LocalContextKey tokens;

    static {
        DefaultValueProvider defaultlistcontentpadding = new DefaultValueProvider((byte) 17);
        tokens = new LocalContextKey(defaultlistcontentpadding);
    }
}
