package unnamed;

import dev.dsh.miuixbrowser.MenuAction;
import dev.dsh.miuixbrowser.MenuOrderStore;

import kotlin.jvm.functions.Function1;

/**
 * MenuOrderStore.persist's id selectors: kind 16 for the order list, kind 17 for the hidden list.
 */
public final class MenuIdLambda implements Function1 {
    public final byte kind;

    public MenuIdLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 16) {
            return MenuOrderStore.orderId((MenuAction) arg);
        }
        return MenuOrderStore.hiddenId((MenuAction) arg);
    }
}
