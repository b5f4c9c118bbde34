/*
 * Path command carrying one float dx; equality and hashing use only dx, so the int passed to the
 * superclass constructor plays no part in either.
 */
package unnamed;

/* loaded from: classes.dex */
public final class RelativeHorizontalTo extends PathCommand {
    public float dx;

    @Override // unnamed.PathCommand
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof RelativeHorizontalTo) && Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0);
    }

    @Override // unnamed.PathCommand
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override // unnamed.PathCommand
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ')';
    }

    public RelativeHorizontalTo(int i) {
        super(i);
    }
}
