/*
 * Builds two nine-entry spec maps at class load, one for enabled and one for disabled, and
 * lookupSpec reads measure policies from them. restartableContent emits one layout node that
 * carries the default spec, the composition locals, the resolved modifier and the composite key
 * hash, and it registers a block for restart. drawPath places a child with the aligner from its
 * parent data or a default key.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ThemeUtils {

    /**
     * Both maps are filled during static initialization, so they exist before any method here
     * runs.
     */
    public static final SpecMap enabledSpecs = createSpecs(true);
    public static final SpecMap disabledSpecs = createSpecs(false);

    public static final SpecKey defaultSpec = SpecKey.DEFAULT;

    public static final void restartableContent(final Modifier modifier, Composer c, int changed) {
        ComposerImpl composer = (ComposerImpl) c;

        composer.startRestartGroup(-211209833);
        int mask;
        // When bits 1 and 2 of changed are clear, the caller did not report whether the modifier
        // changed, so the composer compares it itself and records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            mask = changed;
            if (composer.changed(modifier))
                mask |= 4;
            else
                mask |= 2;
        } else
            mask = changed;

        // The second argument is true unless the low two bits are exactly 2; with changed 0 and an
        // unchanged modifier, mask is 2, so it is false and the body may be skipped.
        if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Modifier materialized = BoxUtil.resolveModifier(composer, modifier);
            CompositionLocalMap localMap = composer.compositionLocalMap();
            UiNodeHolder.companion.getClass();
            composer.startReusableNode();
            // A node is created while inserting and reused otherwise, and it must exist before the
            // set calls below write into it.
            if (composer.inserting)
                composer.createNode(NodeConstructors.layoutNode);
            else
                composer.useNode();

            NodeUpdater.set(composer, LocalProvider.specKeySlot, defaultSpec);
            NodeUpdater.set(composer, LocalProvider.localMapSlot, localMap);
            NodeUpdater.enableReusing(composer);
            NodeUpdater.set(composer, LocalProvider.modifierSlot, materialized);
            NodeUpdater.set(composer, LocalProvider.hashSlot, Integer.valueOf(hashCode));
            composer.endGroup(true);
        } else
            composer.skipToGroupEnd();

        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            ContentRestartLambda restart = new ContentRestartLambda();
            restart.modifier = modifier;
            // Only the low eight bits of changed are stored.
            restart.changed = (byte) changed;
            // The fence orders the restart object's field writes before it is published to the
            // scope.
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    public static final SpecMap createSpecs(boolean enabled) {
        SpecMap specs = new SpecMap(9);
        specs.put(LocalProvider.specKey1, new SpecImpl(LocalProvider.specKey1, enabled));
        specs.put(LocalProvider.specKey2, new SpecImpl(LocalProvider.specKey2, enabled));
        specs.put(LocalProvider.specKey3, new SpecImpl(LocalProvider.specKey3, enabled));
        specs.put(LocalProvider.specKey4, new SpecImpl(LocalProvider.specKey4, enabled));
        specs.put(LocalProvider.specKey5, new SpecImpl(LocalProvider.specKey5, enabled));
        specs.put(LocalProvider.specKey6, new SpecImpl(LocalProvider.specKey6, enabled));
        specs.put(LocalProvider.specKey7, new SpecImpl(LocalProvider.specKey7, enabled));
        specs.put(LocalProvider.specKey8, new SpecImpl(LocalProvider.specKey8, enabled));
        specs.put(LocalProvider.specKey9, new SpecImpl(LocalProvider.specKey9, enabled));
        return specs;
    }

    public static final BoxMeasurePolicy lookupSpec(SpecKeyBase key, boolean enabled) {
        BoxMeasurePolicy policy = (BoxMeasurePolicy) (enabled ? enabledSpecs : disabledSpecs).get(key);
        // A key outside the nine cached ones gets a new SpecImpl on every call.
        return policy == null ? new SpecImpl(key, enabled) : policy;
    }

    public static final void drawPath(
            PlaceScope drawScope,
            DrawState state,
            ChildMeasurable node,
            Direction direction,
            int index,
            int count,
            SpecKeyBase defaultKey) {
        Object layoutData = node.getParentData();
        LayoutData data;
        if (layoutData instanceof LayoutData) {
            data = (LayoutData) layoutData;
        } else {
            data = null;
        }
        ChildAligner aligner;
        // Parent data that is not LayoutData, or that has no aligner, falls back to defaultKey.
        if (data == null || (aligner = data.aligner) == null) {
            aligner = defaultKey;
        }
        // Sizes are packed as (width << 32 | height).
        PlaceScope.place(drawScope, state, aligner.align(
                (long) state.width << 32 | state.height & 0xFFFFFFFFL,
                (long) index << 32 | count & 0xFFFFFFFFL,
                direction));
    }
}
