/*
 * Path segment holding a relative reflective quadratic offset dx, dy, with value equality. The
 * constructor only forwards flag, so both offsets start at 0 until they are assigned.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathSegment {

    public float dx;
    public float dy;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof RelativeReflectiveQuadTo)) return false;

        RelativeReflectiveQuadTo other = (RelativeReflectiveQuadTo) obj;

        float myDx = this.dx;
        // Unlike ==, Float.compare treats two NaNs as equal and treats 0.0 and -0.0 as different,
        // which matches Float.hashCode below.
        int dxCompare = Float.compare(myDx, other.dx);
        if (dxCompare != 0) return false;

        float myDy = this.dy;
        int dyCompare = Float.compare(myDy, other.dy);
        if (dyCompare != 0) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int dxHash = Float.hashCode(this.dx);
        // The result is the dx hash times 31 plus the dy hash; for example, dx and dy both 0.0
        // give 0.
        int result = dxHash * 31;

        int dyHash = Float.hashCode(this.dy);
        result += dyHash;

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");

        float dx = this.dx;
        sb.append(dx);
        sb.append(", dy=");

        float dy = this.dy;
        sb.append(dy);
        sb.append(")");

        String result = sb.toString();
        return result;
    }

    public RelativeReflectiveQuadTo(int flag) {
        super(flag);
    }
}
