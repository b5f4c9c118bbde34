/*
 * Path segment value holding an arc's two ellipse radii, theta, the isMoreThanHalf and
 * isPositiveArc flags and the arcStartDx and arcStartDy offsets. It compares field by field,
 * hashes to match that equality, and prints a labelled string form.
 */
package unnamed;

public final class RelativeArcTo extends PathSegment {
    public float horizontalEllipseRadius;
    public float verticalEllipseRadius;
    public float theta;
    public boolean isMoreThanHalf;
    public boolean isPositiveArc;
    public float arcStartDx;
    public float arcStartDy;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RelativeArcTo)) return false;

        RelativeArcTo relativeArc = (RelativeArcTo) object;

        // Float.compare is used, so NaN equals NaN while 0.0f and -0.0f count as different; two
        // arcs that differ only in the sign of a zero radius are unequal.
        if (Float.compare(this.horizontalEllipseRadius, relativeArc.horizontalEllipseRadius) != 0) return false;
        if (Float.compare(this.verticalEllipseRadius, relativeArc.verticalEllipseRadius) != 0) return false;
        if (Float.compare(this.theta, relativeArc.theta) != 0) return false;
        if (this.isMoreThanHalf != relativeArc.isMoreThanHalf) return false;
        if (this.isPositiveArc != relativeArc.isPositiveArc) return false;
        if (Float.compare(this.arcStartDx, relativeArc.arcStartDx) != 0) return false;

        return Float.compare(this.arcStartDy, relativeArc.arcStartDy) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode works from the float's bits, so it agrees with the rules in equals: -0.0f
        // and 0.0f hash differently, and all NaNs hash alike.
        int result = Float.hashCode(this.horizontalEllipseRadius) * 31;
        result = CompositionUpdater.combineFloat(this.verticalEllipseRadius, result, 31);
        result = CompositionUpdater.combineFloat(this.theta, result, 31);
        // Booleans are folded in through combineBoolean with the same multiplier of 31.
        result = CompositionUpdater.combineBoolean(result, 31, this.isMoreThanHalf);
        result = CompositionUpdater.combineBoolean(result, 31, this.isPositiveArc);
        result = CompositionUpdater.combineFloat(this.arcStartDx, result, 31);
        // The last field's hash is added without a further multiply.
        return Float.hashCode(this.arcStartDy) + result;
    }

    @Override
    public final String toString() {
        float horizontalRadius = this.horizontalEllipseRadius;
        float verticalRadius = this.verticalEllipseRadius;
        float rotation = this.theta;
        boolean moreThanHalf = this.isMoreThanHalf;
        boolean positiveArc = this.isPositiveArc;
        float dx = this.arcStartDx;
        float dy = this.arcStartDy;

        // buildPrefix starts the builder with the two labelled radii and the theta label; the rest
        // is appended in field order and ends with the closing parenthesis.
        return CompositionUpdater.buildPrefix("RelativeArcTo(horizontalEllipseRadius=",
                horizontalRadius,
                ", verticalEllipseRadius=",
                verticalRadius,
                ", theta=").append(rotation)
                .append(", isMoreThanHalf=")
                .append(moreThanHalf)
                .append(", isPositiveArc=")
                .append(positiveArc)
                .append(", arcStartDx=")
                .append(dx)
                .append(", arcStartDy=")
                .append(dy)
                .append(")").toString();
    }

    public RelativeArcTo(int type) {
        super(type);
    }
}
