/*
 * Value type for a popup column's weight; equality and hashing depend on weight alone, while
 * toString also prints fixed fill, alignment, line and block values.
 */
package unnamed;

/* loaded from: classes.dex */
public final class PopupColumnData {
    public float weight;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PopupColumnData)) {
                return false;
            }
            PopupColumnData popupColumnData = (PopupColumnData) obj;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            if (Float.compare(this.weight, popupColumnData.weight) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A weight of 0.0 hashes to (0 + 1231) × 29791 = 36672721.
        return (Float.hashCode(this.weight) * 31 + 1231) * 29791;
    }

    @Override
    public final String toString() {
        return "PopupColumnData(weight=" + this.weight + ", fill=true, alignment=null, line=null, block=null)";
    }
}
