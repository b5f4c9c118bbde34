/*
 * Immutable set of paragraph-level text attributes with value semantics. The constructor stores
 * all nine fields and then checks that lineHeight is either the unspecified marker or
 * non-negative. merge hands the combination to ParagraphStyles.create. equals, hashCode and
 * toString all cover the same nine fields, so adding a field means updating each of them.
 */
package unnamed;

public final class ParagraphStyle implements StyleBase {

    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;

        TextUnitType[] arr = TextUnitOps.UNITS;
        // The test is written as "value >= 0 is false", so NaN reaches the report as well as
        // negative values; for a value of -2 the message reads "lineHeight can't be negative
        // (-2.0)".
        if (!TextUnitOps.equalsTo(lineHeight, TextUnitOps.UNSPECIFIED) && (TextUnitOps.valueOf(lineHeight) >= 0.0F ? 1 : 0) == 0) {
            String message = "lineHeight can't be negative (" + TextUnitOps.valueOf(lineHeight) + ")";
            // Reporting is left to ArgumentChecks.require, which receives the built message.
            ArgumentChecks.require(message);
        }
    }

    public final ParagraphStyle merge(ParagraphStyle other) {
        // A null argument returns this same instance, with no new style made.
        if (other == null) {
            return this;
        }

        int textAlign = other.textAlign;
        int textDirection = other.textDirection;
        long lineHeight = other.lineHeight;
        TextIndent textIndent = other.textIndent;
        PlatformStyle platformStyle = other.platformStyle;
        LineHeightStyle lineHeightStyle = other.lineHeightStyle;
        int lineBreak = other.lineBreak;
        int hyphens = other.hyphens;
        TextMotion textMotion = other.textMotion;

        // Passes this style together with every field of other; how each pair of values is
        // resolved is decided inside ParagraphStyles.create.
        ParagraphStyle merged = ParagraphStyles.create(this, textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
        return merged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ParagraphStyle)) return false;

        ParagraphStyle other = (ParagraphStyle) obj;
        // lineHeight is compared through TextUnitOps.equalsTo rather than == on the raw long, and
        // the object fields are compared through SwitchUtil.equal.
        return this.textAlign == other.textAlign
                && this.textDirection == other.textDirection
                && TextUnitOps.equalsTo(this.lineHeight, other.lineHeight)
                && SwitchUtil.equal(this.textIndent, other.textIndent)
                && SwitchUtil.equal(this.platformStyle, other.platformStyle)
                && SwitchUtil.equal(this.lineHeightStyle, other.lineHeightStyle)
                && this.lineBreak == other.lineBreak
                && this.hyphens == other.hyphens
                && SwitchUtil.equal(this.textMotion, other.textMotion);
    }

    @Override
    public final int hashCode() {
        // Folds the same nine fields as equals in declaration order with multiplier 31. A nullable
        // field contributes 0 when null, and the last field is added without a final multiply.
        int hash = Integer.hashCode(this.textAlign) * 31;
        hash = CompositionUpdater.mix(this.textDirection, hash, 31);

        TextUnitType[] units = TextUnitOps.UNITS;
        hash = CompositionUpdater.mixLong(this.lineHeight, hash, 31);

        int indentHash = this.textIndent != null ? this.textIndent.hashCode() : 0;
        hash = (hash + indentHash) * 31;

        int platformHash = this.platformStyle != null ? this.platformStyle.hashCode() : 0;
        hash = (hash + platformHash) * 31;

        int heightStyleHash = this.lineHeightStyle != null ? this.lineHeightStyle.hashCode() : 0;
        hash = (hash + heightStyleHash) * 31;

        hash = CompositionUpdater.mix(this.lineBreak, hash, 31);
        hash = CompositionUpdater.mix(this.hyphens, hash, 31);

        int textMotionHash = this.textMotion != null ? this.textMotion.hashCode() : 0;
        hash += textMotionHash;

        return hash;
    }

    @Override
    public final String toString() {
        ParagraphStyle style = (ParagraphStyle) ((StyleBase) this);

        // Int-coded fields are printed through their name helpers instead of as raw numbers.
        String alignName = TextDefaults.alignName(style.textAlign);
        String directionName = DirectionNames.nameOf(style.textDirection);
        String lineHeightName = TextUnitOps.toStringOf(style.lineHeight);
        String lineBreakName = LineBreakNames.nameOf(style.lineBreak);
        String hyphensName = HyphensNames.nameOf(style.hyphens);

        StringBuilder sb = CompositionUpdater.startBuilder(
                "ParagraphStyle(textAlign=",
                alignName,
                ", textDirection=",
                directionName,
                ", lineHeight="
        );

        sb.append(lineHeightName);
        sb.append(", textIndent=");
        sb.append(style.textIndent);
        sb.append(", platformStyle=");
        sb.append(style.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(style.lineHeightStyle);
        sb.append(", lineBreak=");

        // appendPairs adds the line break name, the hyphens label and name, then the textMotion
        // label, in that order.
        CompositionUpdater.appendPairs(sb, lineBreakName, ", hyphens=", hyphensName, ", textMotion=");
        sb.append(style.textMotion);
        sb.append(")");

        String result = sb.toString();
        return result;
    }
}
