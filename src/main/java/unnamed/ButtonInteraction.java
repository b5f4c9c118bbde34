package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A modifier element that a glass button finds in its modifier chain and keeps up to date with the
 * button's drawing inputs, so a highlight drawn elsewhere follows the button.
 */
public class ButtonInteraction implements Modifier.Element {
    public boolean attached;
    public RenderHolder holder;
    public State animation;
    public float alpha;
    public boolean enabled;

    @Override
    public boolean all(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public boolean any(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return operation.invoke(this, initial);
    }

    @Override
    public Modifier then(Modifier other) {
        return Modifier.DefaultImpls.then(this, other);
    }
}
