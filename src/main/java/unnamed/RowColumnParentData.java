/*
 * Per-child layout data holding a weight, a fill flag and an optional cross-axis alignment, with
 * value equality, hashing and a string form.
 */
package unnamed;

public final class RowColumnParentData {

    public float weight;
    public boolean fill;
    public CrossAxisSetting crossAxisAlignment;

    public RowColumnParentData() {
        this.weight = 0.0f;
        this.fill = true;
        this.crossAxisAlignment = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowColumnParentData)) return false;

        RowColumnParentData that = (RowColumnParentData) other;

        if (Float.compare(this.weight, that.weight) != 0) return false;
        if (this.fill != that.fill) return false;
        // Alignments are compared with a null-aware equality, so two null alignments match.
        return SwitchUtil.equalsNullable(this.crossAxisAlignment, that.crossAxisAlignment);
    }

    @Override
    public final int hashCode() {
        int result = CompositionUpdater.combineBoolean(Float.hashCode(this.weight) * 31, 31, this.fill);
        CrossAxisSetting alignment = this.crossAxisAlignment;
        // A null alignment adds 0 and any other adds its value's hash, and the sum is multiplied
        // by 31 once more.
        return (result + (alignment == null ? 0 : alignment.value.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // flowLayoutData is always printed as null.
        return "RowColumnParentData(weight=" + this.weight +
                ", fill=" + this.fill +
                ", crossAxisAlignment=" + this.crossAxisAlignment +
                ", flowLayoutData=null)";
    }
}
