/*
 * Adapts an ActionTarget to a no-argument callback: invoke calls perform on the target and returns
 * Unit, whatever the kind. target must be set before invoke, or it throws NullPointerException.
 */
package unnamed;

public final class ActionRunner implements ComposeStringCallback {

    public final byte kind;
    public ActionTarget target;

    public ActionRunner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit2 = Unit.INSTANCE;
        ActionTarget runTarget = this.target;
        switch (kind) {
            case 0:
                runTarget.perform();
                return unit2;
            default:
                runTarget.perform();
                return unit2;
        }
    }
}
