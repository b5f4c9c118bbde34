/*
 * Scope object handed to box content, holding the current density and the packed constraints so
 * children can read the available width and build alignment modifiers. maxWidth reads both fields,
 * while align and matchParentSize only create AlignModifier instances; they differ in the
 * alignment passed and in the boolean flag, which is false for align and true for matchParentSize.
 * Equality, hashing and toString cover exactly the two public fields, so both must be assigned
 * before the object is compared or hashed.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl implements BoxScope, ConstraintsScope {

    public Density density;
    public long constraints;

    public final Modifier align(Modifier modifier, Alignment alignment) {
        boolean aligned = false;
        AlignModifier alignModifier = new AlignModifier(alignment, aligned);
        return alignModifier;
    }

    public final float maxWidth() {
        DensityScope densityScope = density;
        long constraintsValue = constraints;
        // An unbounded width yields positive infinity instead of a dp value, so callers must be
        // ready for an infinite result.
        if (Constraints.hasBoundedWidth(constraintsValue)) {
            return densityScope.toDp(Constraints.maxWidthOf(constraintsValue));
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final Modifier matchParentSize() {
        boolean aligned = true;
        AlignModifier alignModifier = new AlignModifier(LocalProvider.matchParent, aligned);
        return alignModifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BoxWithConstraintsScopeImpl)) return false;
        BoxWithConstraintsScopeImpl other = (BoxWithConstraintsScopeImpl) obj;

        if (!SwitchUtil.equal(this.density, other.density)) return false;
        if (!Constraints.equalsValue(this.constraints, other.constraints)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.density.hashCode();
        int constraintsHash = Long.hashCode(this.constraints);

        result = (result * 31) + constraintsHash;

        return result;
    }

    @Override
    public final String toString() {
        Density density = this.density;
        long constraints = this.constraints;

        String constraintsStr = Constraints.toStringOf(constraints);

        String result = "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + constraintsStr + ")";
        return result;
    }
}
