/*
 * Holds three packed color values for a progress indicator and gives them value semantics in
 * equals, hashCode and toString. The fields are public and mutable, so changing one after an
 * instance is placed in a hash-based collection changes its hash.
 */
package unnamed;

/**
 * Equality is value-based: instances with identical foreground,
 * disabled foreground and background colors compare equal.
 */
public final class ProgressIndicatorColors {

    public long foreground;
    public long disabledForeground;
    public long background;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressIndicatorColors)) return false;
        ProgressIndicatorColors that = (ProgressIndicatorColors) other;
        // Reading ColorText.initToken makes sure that class is initialised; the value itself is
        // not used.
        int token = ColorText.initToken;
        return PackedValues.equal(this.foreground, that.foreground)
                && PackedValues.equal(this.disabledForeground, that.disabledForeground)
                && PackedValues.equal(this.background, that.background);
    }

    @Override
    public final int hashCode() {
        int token = ColorText.initToken;
        // Starts from the foreground hash times 31 and mixes in the disabled foreground through
        // hashWith. The background hash is added last, with no further multiply.
        int result = Long.hashCode(this.foreground) * 31;
        result = SharedHelpers.hashWith(this.disabledForeground, result, 31);
        return Long.hashCode(this.background) + result;
    }

    @Override
    public final String toString() {
        String foregroundText = ColorText.format(this.foreground);
        String disabledForegroundText = ColorText.format(this.disabledForeground);
        String backgroundText = ColorText.format(this.background);
        // The result has the form ProgressIndicatorColors(foregroundColor=...,
        // disabledForegroundColor=..., backgroundColor=...), with each color shown as ColorText
        // formats it.
        return SharedHelpers.endText(SharedHelpers.startText("ProgressIndicatorColors(foregroundColor=",
                foregroundText, ", disabledForegroundColor=", disabledForegroundText, ", backgroundColor="),
                backgroundText, ")");
    }
}
