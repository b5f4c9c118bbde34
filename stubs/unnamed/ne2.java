// Stands for kotlin.Unit's instance (stdlib): a = Unit.INSTANCE, as the decompiled bodies return it.
package unnamed;

import kotlin.Unit;

public final class ne2 {
    private ne2() {}

    public static final Unit a = Unit.INSTANCE;
}
