/*
 * No-argument callback over a ListStateHolder: kinds 0 to 2 each return the holder's current state
 * value, and every other kind resets the status to its default, empties both item lists and
 * returns Unit.
 */
package unnamed;

/* loaded from: classes.dex */
public final class StateHolderAction implements ComposeStringCallback {
    public ListStateHolder holder;
    public final byte kind;

    public StateHolderAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        // Kinds 0, 1 and 2 behave the same.
        switch (kind) {
            case 0:
                Object object = (Object) this.holder.state.getValue();
                return object;
            case 1:
                Object object2 = (Object) this.holder.state.getValue();
                return object2;
            case 2:
                Object object3 = (Object) this.holder.state.getValue();
                return object3;
            case 3:
            default:
                this.holder.status.setValue(DefaultStatus.INSTANCE);
                this.holder.primaryItems.setValue(EmptyValue.INSTANCE);
                this.holder.secondaryItems.setValue(EmptyValue.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;

        }
    }
}
