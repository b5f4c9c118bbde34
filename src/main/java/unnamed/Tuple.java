/*
 * Immutable serializable pair compared by value, where either element may be null.
 */
package unnamed;

import java.io.Serializable;

/* loaded from: classes.dex */
public final class Tuple implements Serializable {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Tuple)) {
                return false;
            }
            Tuple tuple = (Tuple) obj;
            if (!SwitchUtil.areEqual(this.first, tuple.first) || !SwitchUtil.areEqual(this.second, tuple.second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int hash = 0;
        // A null element hashes as 0; a first element hashing to 2 with a null second gives 2 × 31
        // + 0 = 62.
        int objHash = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            hash = obj2.hashCode();
        }
        return objHash + hash;
    }

    @Override
    public final String toString() {
        // Prints as (first, second), with a null element shown as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
