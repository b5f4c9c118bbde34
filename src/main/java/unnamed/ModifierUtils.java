/*
 * Creates a modifier that pairs a node with an alignment. It returns the shared
 * ModifierCompanion.INSTANCE when the alignment is null, and in that case the node is dropped.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ModifierUtils {

    public static final ModifierCache cache =
            SwitchUtil.createCache(new DefaultValueProvider((byte) 16));

    public static final Modifier createModifier(
            final ModifierNode node,
            final ContentAlignment alignment) {
        if (alignment == null) {
            return ModifierCompanion.INSTANCE;
        }
        ModifierImpl modifier = new ModifierImpl();
        modifier.node = node;
        modifier.alignment = alignment;
        // The fence keeps the field writes ordered before the reference is published.
        VarHandle.storeStoreFence();
        return modifier;
    }
}
