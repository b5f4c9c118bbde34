/*
 * Two-argument composable body taking a Composer and an int of change flags. Kind 0 emits a layout
 * node inline: it wraps the stored modifier in semantics and a surface in the stored color, sets
 * measure policy, locals, key hash and modifier on the node, then runs the stored content inside
 * it. Kind 1 hands the same modifier, colors and content to SwitchUtil.card.
 */
package unnamed;

/* loaded from: classes.dex */
public final class ContentBuilderLambda implements BiInvoker {
    public Modifier modifier;
    public CardColors colors;
    public ComposableSlot content;
    public final byte kind;

    public ContentBuilderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body is skipped when the low two flag bits equal 2; flags 2 give false,
                // flags 3 give true.
                boolean shouldRender = (intValue & 3) != 2;
                Modifier cardColors = this.modifier;
                CardColors alpha = this.colors;
                ComposableSlot safeArea = this.content;
                ComposerImpl local = (ComposerImpl) composer;
                if (local.shouldExecute(intValue & 1, shouldRender)) {
                    boolean isClickable = false;
                    // The semantics callback is made once and kept in the composer's remembered
                    // slot; EmptySlot.EMPTY marks a slot not yet filled, so later recompositions
                    // reuse the same NodeLambda.
                    Object localProvider = local.rememberedValue();
                    if (localProvider == EmptySlot.EMPTY) {
                        localProvider = new NodeLambda((byte) 13);
                        local.updateRememberedValue(localProvider);
                    }
                    Modifier alpha2 = SurfaceUtils.surface(SemanticsUtil.semantics(cardColors, isClickable, (OnValueChange) localProvider), alpha.color, 16.0f, local, 0);
                    BoxMeasurePolicy density = ThemeUtils.lookupSpec(LocalProvider.TOP_START, true);
                    long safeArea2 = local.compoundKeyHash;
                    int hashCode = Long.hashCode(safeArea2);
                    LocalMap layoutDirection = local.currentLocals();
                    Modifier safeArea3 = BoxUtil.materialize(local, alpha2);
                    // startNode and endNode bracket this node; between them a new node is created
                    // while inserting, otherwise the existing one is reused, and the setters run
                    // before the content.
                    local.startNode();
                    if (local.inserting) {
                        local.createNode(ComposeNodeFactory.FACTORY);
                    } else {
                        local.useNode();
                    }
                    ComposerSetters.set(local, LocalProvider.SET_MEASURE_POLICY, density);
                    ComposerSetters.set(local, LocalProvider.SET_LOCALS, layoutDirection);
                    ComposerSetters.set(local, LocalProvider.SET_KEY_HASH, Integer.valueOf(hashCode));
                    ComposerSetters.updateKeyHash(local);
                    ComposerSetters.set(local, LocalProvider.SET_MODIFIER, safeArea3);
                    // Content is invoked with flags 0 after every setter has run, so it composes
                    // as children of this node.
                    safeArea.invoke(local, Integer.valueOf(0));
                    local.endNode(true);
                } else {
                    // When skipping, the group's earlier output is left as it was.
                    local.skipToGroupEnd();
                }
                Unit outA = Unit.INSTANCE;
                return outA;
            case 1:
            default:
                Composer composer2 = (Composer) obj;
                Modifier cardColors2 = this.modifier;
                CardColors alpha3 = this.colors;
                ComposableSlot safeArea4 = this.content;
                // Kind 1 never reads the incoming int and passes a fixed merged flag value
                // instead.
                SwitchUtil.card(cardColors2, alpha3, safeArea4, composer2, IntUtils.mergeFlags(3079));
                Unit safeArea5 = Unit.INSTANCE;
                return safeArea5;

        }
    }
}
