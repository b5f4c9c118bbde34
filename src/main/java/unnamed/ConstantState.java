/*
 * Wraps one value fixed at construction; getValue returns that same reference on every read.
 */
package unnamed;

import androidx.compose.runtime.State;

/** A state that never changes. */
public final class ConstantState implements State<Object> {
    private final Object value;

    public ConstantState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
