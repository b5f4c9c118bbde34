/*
 * Value type pairing a color and a content color, each packed in a long, with value equality,
 * hashing and a readable string form.
 */
package unnamed;

public final class CardColors {
    public long color;
    public long contentColor;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CardColors)) return false;

        CardColors other = (CardColors) object;

        long thisColor = this.color;
        long otherColor = other.color;
        int initialMask = ColorDefault.hashSeed;
        // Colors are compared through ColorOps.equalsColor rather than with ==, and the content
        // colors are checked only when the first pair matches.
        if (!ColorOps.equalsColor(thisColor, otherColor)) return false;

        long thisPicked = this.contentColor;
        long otherPicked = other.contentColor;
        if (!ColorOps.equalsColor(thisPicked, otherPicked)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        long orig = this.color;
        int mask = ColorDefault.hashSeed;
        // The hash is 31 * hash(color) + hash(contentColor); for example, color 1 and contentColor
        // 2 give 31 * 1 + 2 = 33.
        int result = Long.hashCode(orig);
        result *= 31;
        long picked = this.contentColor;
        int pickedHash = Long.hashCode(picked);
        return result + pickedHash;
    }

    @Override
    public final String toString() {
        long orig = this.color;
        String origStr = ColorDefault.toStringColor(orig);
        long picked = this.contentColor;
        String pickedStr = ColorDefault.toStringColor(picked);
        return CompositionUpdater.concatStrings(
                "CardColors(color=", origStr, ", contentColor=", pickedStr, ")");
    }
}
