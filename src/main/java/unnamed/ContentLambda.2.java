/*
 * A single invoker class stands in for several composable bodies, picked by the byte index fixed
 * at construction. The composer and changed-flags arguments arrive as Object and are cast on each
 * call. Cases 0, 1 and 3 run the action slot inside a skip check, and case 2 hands the slot to
 * RadioGroup.render. Cases 4 through 8 and the default wrap the slot in a freshly created or
 * reused layout node with a box measure policy. Every branch returns Unit.INSTANCE, so invoke
 * yields no useful value. The constructor does not set action, so it must be assigned before the
 * first call.
 */
package unnamed;

public final class ContentLambda implements BiInvoker {
    /**
     * Fixed per instance; any value above 8, or any negative value, falls through to the default
     * branch, which behaves exactly like cases 4 to 8.
     */
    public final byte index;
    /**
     * Content to run; the constructor leaves it null, so the creator must assign it before invoke
     * or the slot call fails.
     */
    public ComposableSlot action;

    public ContentLambda(byte index) {
        this.index = index;
    }

    // Each index selects one of the merged composable lambdas.
    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composer1;
        Object unit;
        switch (index) {
            case 0: {
                ComposableSlot slot1 = action;
                Composer composer2 = (Composer) composer;
                // The cast requires the concrete ComposerImpl; any other Composer implementation
                // raises ClassCastException here.
                composer1 = (ComposerImpl) composer2;
                int changed1 = (Integer) changed;
                int i = changed1;
                // The second argument to shouldExecute is true unless the two low bits of changed
                // equal 2: changed 2 gives false, while changed 0 or 3 give true.
                boolean skip = (i & 3) != 2;
                // Bit 0 of changed goes in as the first argument: changed 3 gives 1, changed 2
                // gives 0.
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    Integer index1 = 0;
                    // The slot receives 0 as its own changed flags instead of the caller's value.
                    slot1.invoke(composer1, index1);
                } else {
                    // When shouldExecute declines, the composer skips to the end of the current
                    // group, so its position stays consistent without running the slot.
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ComposableSlot slot = action;
                Composer composer3 = (Composer) composer;
                // Same body as case 0; only the index that selects it differs.
                composer1 = (ComposerImpl) composer3;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    Integer index1 = 0;
                    slot.invoke(composer1, index1);
                } else {
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                ComposableSlot slot2 = action;
                // Unlike every other case, the incoming changed value is ignored: the flags come
                // from IntUtils.resolve(7), and any skip decision is left to RadioGroup.render.
                RadioGroup.render(slot2, (Composer) composer, IntUtils.resolve(7));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ComposableSlot slot3 = action;
                Composer composer4 = (Composer) composer;
                // Same skip check and zero-flag slot call as case 0.
                composer1 = (ComposerImpl) composer4;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    Integer index1 = 0;
                    slot3.invoke(composer1, index1);
                } else {
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSlot content = action;
                Composer composer5 = (Composer) composer;
                composer1 = (ComposerImpl) composer5;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    // The box measure policy is looked up from LocalProvider.specKey, with false
                    // as the second argument, on each executing pass.
                    BoxLayoutPolicy measurePolicy = ThemeUtils.lookupSpec(LocalProvider.specKey, false);
                    long currentKey = composer1.key;
                    // The composer's long key is folded to an int with Long.hashCode, which XORs
                    // its upper and lower 32 bits, and is later stored on the node under hashKey.
                    int hash = Long.hashCode(currentKey);
                    CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                    // Materializes the empty companion modifier against the composer, so the
                    // node's modifier holds only what that resolution produces.
                    Modifier modifier = BoxUtil.materialize(composer1, ModifierCompanion.INSTANCE);
                    // This only dereferences the field: a null value would throw
                    // NullPointerException before any node work begins.
                    ComposeCompanion.empty.getClass();
                    // startNode comes before createNode or useNode and is paired with the
                    // end(true) call after the content runs.
                    composer1.startNode();
                    // While inserting, a new node is created from the default factory; during
                    // recomposition the existing node is reused.
                    if (composer1.inserting) {
                        composer1.createNode(ComposeNodeFactory.DEFAULT);
                    } else {
                        composer1.useNode();
                    }
                    // The measure policy, locals map and key hash are written before reconcile,
                    // and the modifier after it.
                    ComposerSetters.set(composer1, LocalProvider.measurePolicyKey, measurePolicy);
                    ComposerSetters.set(composer1, LocalProvider.localsKey, localMap);
                    Integer hashValue = hash;
                    // The hash is boxed to Integer because the setter takes an Object value.
                    ComposerSetters.set(composer1, LocalProvider.hashKey, hashValue);
                    ComposerSetters.reconcile(composer1);
                    ComposerSetters.set(composer1, LocalProvider.modifierKey, modifier);
                    Integer index2 = 0;
                    // Content runs between startNode and end, so whatever it emits is placed under
                    // this node; it receives 0 as its changed flags.
                    content.invoke(composer1, index2);
                    // Closes the node opened by startNode above.
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                // Same node-building body as case 4; a change to any of cases 4 to 8 or the
                // default usually has to be repeated in all six.
                ComposableSlot content = action;
                Composer composer6 = (Composer) composer;
                composer1 = (ComposerImpl) composer6;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    BoxLayoutPolicy measurePolicy = ThemeUtils.lookupSpec(LocalProvider.specKey, false);
                    long currentKey = composer1.key;
                    int hash = Long.hashCode(currentKey);
                    CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                    Modifier modifier = BoxUtil.materialize(composer1, ModifierCompanion.INSTANCE);
                    ComposeCompanion.empty.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode(ComposeNodeFactory.DEFAULT);
                    } else {
                        composer1.useNode();
                    }
                    ComposerSetters.set(composer1, LocalProvider.measurePolicyKey, measurePolicy);
                    ComposerSetters.set(composer1, LocalProvider.localsKey, localMap);
                    Integer hashValue = hash;
                    ComposerSetters.set(composer1, LocalProvider.hashKey, hashValue);
                    ComposerSetters.reconcile(composer1);
                    ComposerSetters.set(composer1, LocalProvider.modifierKey, modifier);
                    Integer index3 = 0;
                    content.invoke(composer1, index3);
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                // Identical to case 4; only the index differs.
                ComposableSlot content = action;
                Composer composer7 = (Composer) composer;
                composer1 = (ComposerImpl) composer7;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    BoxLayoutPolicy measurePolicy = ThemeUtils.lookupSpec(LocalProvider.specKey, false);
                    long currentKey = composer1.key;
                    int hash = Long.hashCode(currentKey);
                    CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                    Modifier modifier = BoxUtil.materialize(composer1, ModifierCompanion.INSTANCE);
                    ComposeCompanion.empty.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode(ComposeNodeFactory.DEFAULT);
                    } else {
                        composer1.useNode();
                    }
                    ComposerSetters.set(composer1, LocalProvider.measurePolicyKey, measurePolicy);
                    ComposerSetters.set(composer1, LocalProvider.localsKey, localMap);
                    Integer hashValue = hash;
                    ComposerSetters.set(composer1, LocalProvider.hashKey, hashValue);
                    ComposerSetters.reconcile(composer1);
                    ComposerSetters.set(composer1, LocalProvider.modifierKey, modifier);
                    Integer index4 = 0;
                    content.invoke(composer1, index4);
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 7: {
                // Identical to case 4; only the index differs.
                ComposableSlot content = action;
                Composer composer8 = (Composer) composer;
                composer1 = (ComposerImpl) composer8;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    BoxLayoutPolicy measurePolicy = ThemeUtils.lookupSpec(LocalProvider.specKey, false);
                    long currentKey = composer1.key;
                    int hash = Long.hashCode(currentKey);
                    CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                    Modifier modifier = BoxUtil.materialize(composer1, ModifierCompanion.INSTANCE);
                    ComposeCompanion.empty.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode(ComposeNodeFactory.DEFAULT);
                    } else {
                        composer1.useNode();
                    }
                    ComposerSetters.set(composer1, LocalProvider.measurePolicyKey, measurePolicy);
                    ComposerSetters.set(composer1, LocalProvider.localsKey, localMap);
                    Integer hashValue = hash;
                    ComposerSetters.set(composer1, LocalProvider.hashKey, hashValue);
                    ComposerSetters.reconcile(composer1);
                    ComposerSetters.set(composer1, LocalProvider.modifierKey, modifier);
                    Integer index5 = 0;
                    content.invoke(composer1, index5);
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 8: {
                // Identical to case 4; only the index differs and the local that holds Unit has
                // another name.
                ComposableSlot content = action;
                Composer composer9 = (Composer) composer;
                composer1 = (ComposerImpl) composer9;
                int changed1 = (Integer) changed;
                int i = changed1;
                boolean skip = (i & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    BoxLayoutPolicy measurePolicy = ThemeUtils.lookupSpec(LocalProvider.specKey, false);
                    long currentKey = composer1.key;
                    int hash = Long.hashCode(currentKey);
                    CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                    Modifier modifier = BoxUtil.materialize(composer1, ModifierCompanion.INSTANCE);
                    ComposeCompanion.empty.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode(ComposeNodeFactory.DEFAULT);
                    } else {
                        composer1.useNode();
                    }
                    ComposerSetters.set(composer1, LocalProvider.measurePolicyKey, measurePolicy);
                    ComposerSetters.set(composer1, LocalProvider.localsKey, localMap);
                    Integer hashValue = hash;
                    ComposerSetters.set(composer1, LocalProvider.hashKey, hashValue);
                    ComposerSetters.reconcile(composer1);
                    ComposerSetters.set(composer1, LocalProvider.modifierKey, modifier);
                    Integer index6 = 0;
                    content.invoke(composer1, index6);
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            default: {
                // Reached for index 9 and above and for negative indexes; it builds the same box
                // node as cases 4 to 8.
                ComposableSlot content = action;
                Composer composer10 = (Composer) composer;
                composer1 = (ComposerImpl) composer10;
                int changed1 = (Integer) changed;
                int i6 = changed1;
                boolean skip = (i6 & 3) != 2;
                int index = changed1 & 1;
                if (composer1.shouldExecute(index, skip)) {
                    BoxLayoutPolicy measurePolicy = ThemeUtils.lookupSpec(LocalProvider.specKey, false);
                    long currentKey = composer1.key;
                    int hash = Long.hashCode(currentKey);
                    CompositionLocalMap localMap = composer1.currentCompositionLocalMap();
                    Modifier modifier = BoxUtil.materialize(composer1, ModifierCompanion.INSTANCE);
                    ComposeCompanion.empty.getClass();
                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode(ComposeNodeFactory.DEFAULT);
                    } else {
                        composer1.useNode();
                    }
                    ComposerSetters.set(composer1, LocalProvider.measurePolicyKey, measurePolicy);
                    ComposerSetters.set(composer1, LocalProvider.localsKey, localMap);
                    Integer hashValue = hash;
                    ComposerSetters.set(composer1, LocalProvider.hashKey, hashValue);
                    ComposerSetters.reconcile(composer1);
                    ComposerSetters.set(composer1, LocalProvider.modifierKey, modifier);
                    Integer index7 = 0;
                    content.invoke(composer1, index7);
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            }
        }
    }
}
