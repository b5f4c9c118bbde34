/*
 * Composable row body that shows an optional text label, taken from a list by position, followed
 * by a fixed-size icon tinted with the given color. The row's modifier comes from two BrushSource
 * attachments that share one state, and a row measure policy lays out the children. The label is
 * emitted only when showLabel is set and the entry is a non-empty string. The tint filter is
 * remembered per composition and rebuilt only when the color changes, while the icon vector is
 * built once into a static field and reused by every instance. The first invoke argument is
 * ignored.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class LabelItemContent implements TriInvoker {

    public StateHolder state;
    public List items;
    public int index;
    public boolean showLabel;
    public long color;

    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        StateHolder shapeState = this.state;
        List itemsLocal = this.items;
        int indexLocal = this.index;
        boolean showLabelLocal = this.showLabel;
        long colorLocal = this.color;

        Composer composerArg = (Composer) object2;
        int changed = (Integer) object3;
        // The second shouldExecute argument is false only when changed masked with 0x11 equals 16:
        // changed 16 gives false, while 17 or 0 give true. Bit 0 is passed as the first argument.
        boolean skip = (changed & 0x11) != 16;
        int flag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerArg;
        if (composer.shouldExecute(flag, skip)) {
            BrushSource firstSource = new BrushSource((byte) 1);
            firstSource.state = shapeState;
            // The fence keeps the state store ordered before the source is published into the
            // modifier chain.
            VarHandle.storeStoreFence();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Variant 1 is attached through ModifierCallbacks and variant 2 through ModifierHooks;
            // both read the same state.
            Modifier withFirst = ModifierCallbacks.attach(companion, firstSource);
            BrushSource secondSource = new BrushSource((byte) 2);
            secondSource.state = shapeState;
            VarHandle.storeStoreFence();
            Modifier withSecond = ModifierHooks.attach(withFirst, secondSource);
            VerticalAlignment alignment = LocalProvider.alignmentKey;
            // The row policy uses ErrorReporter.spacing and the vertical alignmentKey, and the
            // icon modifier below repeats that same alignment.
            RowLayoutPolicy rowLayoutPolicy = RowLayouts.measurePolicy(ErrorReporter.spacing, alignment, composer, 48);
            int hash = Long.hashCode(composer.key);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = BoxUtil.materialize(composer, withSecond);
            ComposeCompanion.empty.getClass();

            // Starts the row node that end(true) closes at the bottom; everything emitted in
            // between becomes part of the row.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.DEFAULT);
            } else {
                composer.useNode();
            }

            ComposerSetters.set(composer, LocalProvider.measurePolicyKey, rowLayoutPolicy);
            ComposerSetters.set(composer, LocalProvider.localsKey, localMap);
            Integer hashValue = hash;
            ComposerSetters.set(composer, LocalProvider.hashKey, hashValue);
            ComposerSetters.reconcile(composer);
            ComposerSetters.set(composer, LocalProvider.modifierKey, rowModifier);

            // A null entry or an empty string takes the else branch, so no text is emitted.
            String label = (String) CollectionsUtil.getOrNull(itemsLocal, indexLocal);
            if (showLabelLocal && label != null && label.length() != 0) {
                // The two branches open groups with different keys, so the composer can tell the
                // label branch from the empty one.
                composer.startGroup(-130808949);
                // The label takes a WeightModifier of 1 to share the leftover row width, is drawn
                // in the field color and is styled from the current theme's main text style.
                TextComposables.text(label,
                        ErrorReporter.paddingOf(companion, 0.0F, 0.0F, 8.0F, 0.0F, 11).then(new WeightModifier(1.0F, false)),
                        colorLocal, ((ThemeScheme) composer.consume(ThemeLocals.current)).colorScheme().main.text,
                        null, 0L, TextDefaults.alignOf(6), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261096);
                composer.end(false);
            } else {
                composer.startGroup(-130479729);
                composer.end(false);
            }
            int blendModeDefault = ColorDefaults.blendMode;
            // The filter is rebuilt when the color differs from the last composition or nothing
            // has been remembered yet, as on first composition when the slot holds
            // EmptySlot.EMPTY.
            boolean colorChanged = composer.changed(colorLocal);
            Object remembered = composer.rememberedValue();
            if (colorChanged || remembered == EmptySlot.EMPTY) {
                ColorFilterHolder filterHolder = new ColorFilterHolder(
                        new BlendModeColorFilter(ErrorReporter.toArgb(colorLocal), BlendModes.toPlatform(5)));
                remembered = filterHolder;
                // The holder records the color and blend mode value that were passed to
                // BlendModeColorFilter.
                filterHolder.color = colorLocal;
                filterHolder.blendMode = 5;
                VarHandle.storeStoreFence();
                // Storing the holder lets later compositions with an unchanged color reuse it
                // instead of allocating a new platform filter.
                composer.updateRememberedValue(remembered);
            }
            ColorFilterState colorFilter = (ColorFilterState) remembered;
            long iconSize = IconSizes.indicatorSize;
            // Width and height are both read from the same packed indicatorSize value.
            Modifier sized = SizeModifiers.size(companion, DpSizes.width(iconSize), DpSizes.height(iconSize));
            VerticalAlignModifier alignModifier = new VerticalAlignModifier();
            alignModifier.alignment = alignment;
            VarHandle.storeStoreFence();
            Modifier iconModifier = sized.then(alignModifier);

            // Built once and cached for later compositions.
            ImageVector arrowIcon = SwitchUtil.arrowIcon;
            if (arrowIcon == null) {
                IconBuilder iconBuilder = new IconBuilder("ArrowUpDown", 10.0F, 16.0F, 10.0F, 16.0F, 0L, 0, false, 224);
                PathBrush brush = new PathBrush(ColorPalette.fill);
                int fillType = IconDefaults.fillType;

                // The path is made of two closed subpaths. Each starts by adding a PathPoint
                // straight to the builder's point list and ends with the shared close command, so
                // the lineTo and curveTo calls append to that same list.
                PathBuilder builder10 = new PathBuilder((byte) 10);
                ArrayList collection2 = (ArrayList) builder10.points;
                collection2.add(new PathPoint(2.397F, 4.7384F));
                builder10.lineTo(4.5688F, 2.5665F);
                builder10.lineTo(5.0075F, 2.1278F);
                builder10.lineTo(5.4266F, 2.5469F);
                builder10.lineTo(7.5985F, 4.7187F);
                builder10.lineTo(8.531F, 5.6512F);
                builder10.curveTo(8.8282F, 5.9485F, 9.3102F, 5.9485F, 9.6075F, 5.6512F);
                builder10.curveTo(9.9047F, 5.354F, 9.9047F, 4.872F, 9.6075F, 4.5747F);
                builder10.lineTo(8.675F, 3.6423F);
                builder10.lineTo(6.5031F, 1.4704F);
                builder10.lineTo(5.5706F, 0.5379F);
                builder10.curveTo(5.3595F, 0.3267F, 5.0551F, 0.2656F, 4.7899F, 0.3544F);
                builder10.curveTo(4.6561F, 0.3855F, 4.5291F, 0.4532F, 4.4248F, 0.5575F);
                builder10.lineTo(3.4924F, 1.49F);
                builder10.lineTo(1.3205F, 3.6619F);
                builder10.lineTo(0.388F, 4.5943F);
                builder10.curveTo(0.0907F, 4.8916F, 0.0907F, 5.3736F, 0.388F, 5.6708F);
                builder10.curveTo(0.6853F, 5.9681F, 1.1672F, 5.9681F, 1.4645F, 5.6708F);
                builder10.lineTo(2.397F, 4.7384F);

                PathCommand close = PathCommand.close;
                collection2.add(close);
                collection2.add(new PathPoint(2.397F, 11.257F));

                builder10.lineTo(4.5688F, 13.4289F);
                builder10.lineTo(5.0075F, 13.8675F);
                builder10.lineTo(5.4266F, 13.4485F);
                builder10.lineTo(7.5985F, 11.2766F);
                builder10.lineTo(8.531F, 10.3441F);
                builder10.curveTo(8.8282F, 10.0468F, 9.3102F, 10.0468F, 9.6075F, 10.3441F);
                builder10.curveTo(9.9047F, 10.6414F, 9.9047F, 11.1233F, 9.6075F, 11.4206F);
                builder10.lineTo(8.675F, 12.3531F);
                builder10.lineTo(6.5031F, 14.525F);
                builder10.lineTo(5.5706F, 15.4574F);
                builder10.curveTo(5.3594F, 15.6686F, 5.0551F, 15.7298F, 4.7899F, 15.6409F);
                builder10.curveTo(4.6561F, 15.6098F, 4.5291F, 15.5421F, 4.4248F, 15.4378F);
                builder10.lineTo(3.4924F, 14.5053F);
                builder10.lineTo(1.3205F, 12.3335F);
                builder10.lineTo(0.388F, 11.401F);
                builder10.curveTo(0.0907F, 11.1037F, 0.0907F, 10.6217F, 0.388F, 10.3245F);
                builder10.curveTo(0.6853F, 10.0272F, 1.1672F, 10.0272F, 1.4645F, 10.3245F);
                builder10.lineTo(2.397F, 11.257F);

                collection2.add(close);
                // The collected points and commands become one path filled with the palette fill
                // brush.
                IconBuilder.addPath(iconBuilder, collection2, 1, brush, null, 0.0F, 0, 0, 14336);
                arrowIcon = iconBuilder.build();
                SwitchUtil.arrowIcon = arrowIcon;
            }
            // Draws the cached vector with the sized, aligned modifier and the remembered color
            // filter.
            RadioGroup.drawIcon(arrowIcon, iconModifier, colorFilter, composer);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
