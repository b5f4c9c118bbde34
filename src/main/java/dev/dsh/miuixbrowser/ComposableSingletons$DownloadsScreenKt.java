/*
 * Provides the fixed Compose content blocks for a downloads screen: icon buttons, text buttons,
 * two section headers and an empty-list message that names /sdcard/Download/mafari. The static
 * initializer wraps nine blocks in ComposableSlot objects once, and the getters reached through
 * INSTANCE hand out those same objects, so callers reuse them instead of allocating new lambdas.
 * The public render methods are plain entry points, each delegating to one private body. Every
 * body asks the Composer whether it must run and otherwise skips its group. The play and pause
 * bodies build their vector icons on first use and cache them in static fields held elsewhere.
 */
package dev.dsh.miuixbrowser;

import java.util.List;

import unnamed.BadgeText;
import unnamed.BiInvoker;
import unnamed.ColorDefault;
import unnamed.ColorFactory;
import unnamed.ColorSchemeLocal;
import unnamed.ComposableSlot;
import androidx.compose.foundation.layout.RowScope;
import unnamed.ColumnPadding;
import unnamed.BottomSheetHost;
import unnamed.TextStyler;
import unnamed.ErrorReporter;
import unnamed.IntUtils;
import unnamed.MutableStateFactory;
import unnamed.CoroutineUtils;
import unnamed.CollectionFactory;
import unnamed.ModifierCompanion;
import unnamed.SuspendFunction3;
import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.cb2;
import unnamed.ImageVectorBuilder;
import unnamed.Transform;
import unnamed.MoveNode;
import unnamed.LineNode;
import unnamed.CurveNode;
import unnamed.CloseNode;
import unnamed.ComposableBlock;
import unnamed.ComposableBlockAlt;
import androidx.compose.runtime.Composer;
import unnamed.if2;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import unnamed.ks;
import unnamed.u22;
import androidx.compose.ui.graphics.vector.ImageVector;
import top.yukonga.miuix.kmp.theme.Colors;

/**
 * Holder class with no per-instance state; all slots and icon caches live in static fields.
 */
public final class ComposableSingletons$DownloadsScreenKt {

    /**
     * Sole instance, used only to reach the getters below, which are instance methods.
     */
    public static final ComposableSingletons$DownloadsScreenKt INSTANCE = new ComposableSingletons$DownloadsScreenKt();
    /**
     * Five slots are typed SuspendFunction3 and four BiInvoker; each is assigned once in the
     * static block and never reassigned in this class.
     */
    private static SuspendFunction3 lambda$516916401;
    private static SuspendFunction3 lambda$1779917196;
    private static SuspendFunction3 lambda$1307743573;
    private static BiInvoker lambda$_485201379;
    private static BiInvoker lambda$1503300294;
    private static BiInvoker lambda$1273198181;
    private static BiInvoker lambda$_1198655323;
    private static SuspendFunction3 lambda$_1369524543;
    private static SuspendFunction3 lambda$457412856;

    static {
        // Each slot pairs a fixed integer key with a body tag. The five SuspendFunction3 slots
        // wrap ComposableBlock with tags 11 to 15, and the four BiInvoker slots wrap
        // ComposableBlockAlt with tags 18 to 21.
        lambda$516916401 = new ComposableSlot(516916401, false, new ComposableBlock((byte) 11));

        lambda$1779917196 = new ComposableSlot(1779917196, false, new ComposableBlock((byte) 12));

        lambda$1307743573 = new ComposableSlot(1307743573, false, new ComposableBlock((byte) 13));

        // Negative keys appear where the field name carries an underscore, for example -485201379
        // for lambda$_485201379.
        lambda$_485201379 = new ComposableSlot(-485201379, false, new ComposableBlockAlt((byte) 18));

        lambda$1503300294 = new ComposableSlot(1503300294, false, new ComposableBlockAlt((byte) 19));

        lambda$1273198181 = new ComposableSlot(1273198181, false, new ComposableBlockAlt((byte) 20));

        lambda$_1198655323 = new ComposableSlot(-1198655323, false, new ComposableBlockAlt((byte) 21));

        lambda$_1369524543 = new ComposableSlot(-1369524543, false, new ComposableBlock((byte) 14));

        lambda$457412856 = new ComposableSlot(457412856, false, new ComposableBlock((byte) 15));
    }

    /**
     * Content blocks with no receiver scope take only the Composer and change flags; their bodies
     * test flags with mask 3.
     */
    public static Unit renderPauseButton(Composer composer, int flags) {
        return lambdaPauseIcon$lambda$0(composer, flags);
    }

    public static Unit renderRetryButton(Composer composer, int flags) {
        return lambdaRetryButton$lambda$0(composer, flags);
    }

    /**
     * Content blocks run inside a LazyItemScope or RowScope take that scope first; their bodies
     * test flags with mask 0x11 rather than 3.
     */
    public static Unit renderDownloadTitle(LazyItemScope scope, Composer composer, int flags) {
        return lambdaDownloadTitle$lambda$0(scope, composer, flags);
    }

    public static Unit renderDeleteButton(RowScope dp, Composer composer, int flags) {
        return lambdaDeleteButton$lambda$0(dp, composer, flags);
    }

    public static Unit renderDeleteIconButton(Composer composer, int flags) {
        return lambdaDeleteIcon$lambda$0(composer, flags);
    }

    public static Unit renderDownloadConfigTitle(LazyItemScope scope, Composer composer, int flags) {
        return lambdaDownloadConfigTitle$lambda$0(scope, composer, flags);
    }

    public static Unit renderContinueButton(Composer composer, int flags) {
        return lambdaContinueIcon$lambda$0(composer, flags);
    }

    public static Unit renderCancelButton(RowScope dp, Composer composer, int flags) {
        return lambdaCancelButton$lambda$0(dp, composer, flags);
    }

    public static Unit renderEmptyDownloadsMessage(LazyItemScope scope, Composer composer, int flags) {
        return lambdaEmptyMessage$lambda$0(scope, composer, flags);
    }

    /**
     * Shows the retry icon button, using the icon returned by BottomSheetHost.getIcon() together
     * with a fixed content label.
     */
    private static Unit lambdaRetryButton$lambda$0(Composer composer, int flags) {
        // Only the value 2 in the low two bits clears this flag: flags 2 gives 2 & 3 = 2, so
        // false, while flags 0 or 3 give true.
        boolean shouldExecute = (flags & 3) != 2;
        Composer impl = composer;
        // Composer.shouldExecute combines the flag with bit 0 of flags and returns whether the
        // body must run. When it returns false, the else branch keeps the content emitted last
        // time.
        if (impl.shouldExecute(shouldExecute, flags & 1)) {
            BadgeText.icon(BottomSheetHost.getIcon(), "\u91cd\u8bd5", null, 0L, impl, 48, 12);
        } else {
            // Skipping must still close the group so the composer's slot positions stay aligned
            // with the previous composition.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaDownloadTitle$lambda$0(LazyItemScope scope, Composer composer, int flags) {
        // Calling getClass on the receiver throws NullPointerException when scope is null; the
        // scope is otherwise unused.
        scope.getClass();
        // With mask 0x11, flags 16 gives 16 & 0x11 = 16, so false. Flags 17 gives 17 and flags 0
        // gives 0, and both are true.
        boolean shouldExecute = (flags & 0x11) != 16;
        Composer impl = composer;
        if (impl.shouldExecute(shouldExecute, flags & 1)) {
            // Section header drawn through IntUtils.sectionTitle; the same call pattern appears in
            // the configuration header below with a different label.
            IntUtils.sectionTitle("\u6587\u4ef6\u4e0b\u8f7d", impl, 6);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaContinueIcon$lambda$0(Composer composer, int $changed) {
        boolean shouldExecute = ($changed & 3) != 2;
        Composer impl = composer;
        if (impl.shouldExecute(shouldExecute, $changed & 1)) {
            // Reads the shared play icon cache; it is null until the first time this body runs.
            ImageVector icon = CoroutineUtils.playIcon;
            // Build the icon once and cache it
            if (icon == null) {
                // The builder takes a 24 by 24 default size over a square 1142.9-unit viewport, so
                // path coordinates below lie roughly between 0 and 1142.9.
                ImageVectorBuilder builder = new ImageVectorBuilder("Play.Glass.Regular", 24.0F, 24.0F, 1142.9F, 1142.9F, 0L, 0, false, 96);
                int a$iv = if2.a;
                // The group's transform arguments include 1 and -1 along with a 1142.9 offset, and
                // the path coordinates are given in that group's space.
                builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1142.9F, Transform.Identity);
                // Two closed subpaths. The outer one starts at (406.9, 148.4) and spans x from
                // 133.9 to 1008.9 with curved corners; the second starts at (231.9, 192.4) and
                // lies inside the first.
                List vectorPath = CollectionFactory.listOf(
                        new MoveNode(406.9F, 148.4F),
                        new LineNode(865.9F, 414.4F),
                        new CurveNode(931.9F, 452.4F, 958.9F, 472.4F),
                        new CurveNode(985.9F, 492.4F, 997.9F, 519.4F),
                        new CurveNode(1008.9F, 544.4F, 1008.9F, 572.4F),
                        new CurveNode(1008.9F, 600.4F, 997.9F, 625.4F),
                        new CurveNode(985.9F, 651.4F, 958.9F, 671.9F),
                        new CurveNode(931.9F, 692.4F, 865.9F, 729.4F),
                        new LineNode(406.9F, 995.4F),
                        new CurveNode(344.9F, 1031.4F, 311.9F, 1044.9F),
                        new CurveNode(278.9F, 1058.4F, 250.9F, 1055.4F),
                        new CurveNode(223.9F, 1053.4F, 199.9F, 1039.9F),
                        new CurveNode(175.9F, 1026.4F, 158.9F, 1003.4F),
                        new CurveNode(141.9F, 981.4F, 137.9F, 947.9F),
                        new CurveNode(133.9F, 914.4F, 133.9F, 838.4F),
                        new LineNode(133.9F, 307.4F),
                        new CurveNode(133.9F, 229.4F, 137.4F, 196.4F),
                        new CurveNode(140.9F, 163.4F, 157.9F, 139.4F),
                        new CurveNode(174.9F, 117.4F, 199.4F, 103.4F),
                        new CurveNode(223.9F, 89.4F, 249.9F, 87.4F),
                        new CurveNode(278.9F, 84.4F, 311.4F, 97.9F),
                        new CurveNode(343.9F, 111.4F, 406.9F, 148.4F),
                        CloseNode.INSTANCE,
                        new MoveNode(231.9F, 192.4F),
                        new CurveNode(226.9F, 199.4F, 225.4F, 222.9F),
                        new CurveNode(223.9F, 246.4F, 223.9F, 307.4F),
                        new LineNode(223.9F, 838.4F),
                        new CurveNode(223.9F, 897.4F, 225.4F, 919.4F),
                        new CurveNode(226.9F, 941.4F, 230.9F, 948.4F),
                        new CurveNode(235.9F, 955.4F, 243.4F, 960.4F),
                        new CurveNode(250.9F, 965.4F, 259.9F, 966.4F),
                        new CurveNode(266.9F, 967.4F, 288.9F, 956.4F),
                        new CurveNode(310.9F, 945.4F, 360.9F, 917.4F),
                        new LineNode(821.9F, 651.4F),
                        new CurveNode(868.9F, 624.4F, 888.4F, 610.9F),
                        new CurveNode(907.9F, 597.4F, 912.9F, 589.4F),
                        new CurveNode(922.9F, 573.4F, 914.9F, 555.4F),
                        new CurveNode(910.9F, 547.4F, 891.4F, 533.9F),
                        new CurveNode(871.9F, 520.4F, 821.9F, 492.4F),
                        new LineNode(360.9F, 226.4F),
                        new CurveNode(308.9F, 196.4F, 288.9F, 186.4F),
                        new CurveNode(268.9F, 176.4F, 259.9F, 177.4F),
                        new CurveNode(250.9F, 178.4F, 243.4F, 181.9F),
                        new CurveNode(235.9F, 185.4F, 231.9F, 192.4F),
                        CloseNode.INSTANCE);
                // Adds the path list to the open group with a fill built from
                // ColorDefault.Default; the trailing 16356 selects which optional arguments keep
                // defaults.
                ImageVectorBuilder.addPath(builder, vectorPath, 0, new u22(ColorDefault.Default), null, 0.0F, 0, 0, 16356);
                // The group must be closed before build so the path is nested inside it.
                builder.closeGroup();
                icon = builder.build();
                // Storing the built icon makes later recompositions skip the construction above.
                CoroutineUtils.playIcon = icon;
            }
            // Shows the play icon with its fixed content label, whether it was just built or read
            // from the cache.
            BadgeText.icon(icon, "\u7ee7\u7eed", null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaEmptyMessage$lambda$0(LazyItemScope scope, Composer composer, int $changed) {
        scope.getClass();
        boolean shouldExecute = ($changed & 0x11) != 16;
        Composer impl = composer;
        if (impl.shouldExecute(shouldExecute, $changed & 1)) {
            // Numeric value from ColorFactory.fromInt(13), passed as the fourth argument of the
            // text call.
            long size = ColorFactory.fromInt(13);
            // Reads the Colors of the current composition from ColorSchemeLocal.LOCAL and derives
            // the text color from it.
            long other = ks.g((Colors) impl.consume(ColorSchemeLocal.LOCAL));
            // Draws the empty-list message with 24 units of padding on every side, applied to the
            // base Modifier companion.
            TextStyler.text$default(
                    "\u8fd8\u6ca1\u6709\u4e0b\u8f7d\u4efb\u52a1\u3002\u7f51\u9875\u91cc\u7684\u4e0b\u8f7d\u4f1a\u5148\u5f39\u786e\u8ba4\u6846\uff0c\u518d\u4fdd\u5b58\u5230 /sdcard/Download/mafari\u3002",
                    ErrorReporter.padding(ModifierCompanion.INSTANCE, 24.0F),
                    other, size, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 24630, 0, 262120);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaDeleteButton$lambda$0(RowScope dp, Composer composer, int $changed) {
        dp.getClass();
        boolean shouldExecute = ($changed & 0x11) != 16;
        Composer impl = composer;
        if (impl.shouldExecute(shouldExecute, $changed & 1)) {
            // Text button label styled with the button style taken from the TextStyles that the
            // composer supplies; 131070 leaves nearly all optional arguments at defaults.
            TextStyler.text("\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) impl.consume(cb2.a)).getButton(), impl, 6, 0, 131070);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaDownloadConfigTitle$lambda$0(LazyItemScope scope, Composer composer, int $changed) {
        scope.getClass();
        boolean shouldExecute = ($changed & 0x11) != 16;
        Composer impl = composer;
        if (impl.shouldExecute(shouldExecute, $changed & 1)) {
            // Same header helper as the title above, with the configuration label.
            IntUtils.sectionTitle("\u4e0b\u8f7d\u914d\u7f6e", impl, 6);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaDeleteIcon$lambda$0(Composer composer, int $changed) {
        // Named skipping, but true means the content may have changed, exactly as shouldExecute in
        // the other bodies.
        boolean skipping = ($changed & 3) != 2;
        Composer impl = composer;
        if (impl.shouldExecute(skipping, $changed & 1)) {
            // Delete icon button, using ColumnPadding.deleteIcon() and a fixed label.
            BadgeText.icon(ColumnPadding.deleteIcon(), "\u5220\u9664", null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaCancelButton$lambda$0(RowScope dp, Composer composer, int $changed) {
        dp.getClass();
        boolean shouldExecute = ($changed & 0x11) != 16;
        Composer impl = composer;
        if (impl.shouldExecute(shouldExecute, $changed & 1)) {
            // Same call shape as the delete label, differing only in its text.
            TextStyler.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) impl.consume(cb2.a)).getButton(), impl, 6, 0, 131070);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit lambdaPauseIcon$lambda$0(Composer composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        Composer impl = composer;
        if (impl.shouldExecute(skipping, $changed & 1)) {
            // Separate cache from the play icon; both follow the same check, build and store
            // order.
            ImageVector icon = MutableStateFactory.pauseIcon;
            // Build the icon once and cache it
            if (icon == null) {
                // Same size, viewport and group setup as the play icon, so both icons scale
                // identically.
                ImageVectorBuilder builder = new ImageVectorBuilder("Pause.Glass.Regular", 24.0F, 24.0F, 1142.9F, 1142.9F, 0L, 0, false, 96);
                int a$iv = if2.a;
                builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1142.9F, Transform.Identity);
                // Two closed bars, each 90 units wide: x from 806.9 to 896.9 and from 245.9 to
                // 335.9, both spanning y from 98.9 to 1043.9 with rounded ends.
                List vectorPath = CollectionFactory.listOf(
                        new MoveNode(896.9F, 128.9F),
                        new LineNode(896.9F, 1013.9F),
                        new CurveNode(896.9F, 1027.9F, 888.9F, 1035.9F),
                        new CurveNode(880.9F, 1043.9F, 866.9F, 1043.9F),
                        new LineNode(836.9F, 1043.9F),
                        new CurveNode(822.9F, 1043.9F, 814.9F, 1035.9F),
                        new CurveNode(806.9F, 1027.9F, 806.9F, 1013.9F),
                        new LineNode(806.9F, 128.9F),
                        new CurveNode(806.9F, 114.9F, 814.9F, 106.9F),
                        new CurveNode(822.9F, 98.9F, 836.9F, 98.9F),
                        new LineNode(866.9F, 98.9F),
                        new CurveNode(875.9F, 98.9F, 882.9F, 102.4F),
                        new CurveNode(889.9F, 105.9F, 893.4F, 112.9F),
                        new CurveNode(896.9F, 119.9F, 896.9F, 128.9F),
                        CloseNode.INSTANCE,
                        new MoveNode(335.9F, 128.9F),
                        new LineNode(335.9F, 1013.9F),
                        new CurveNode(335.9F, 1022.9F, 332.4F, 1029.9F),
                        new CurveNode(328.9F, 1036.9F, 321.9F, 1040.4F),
                        new CurveNode(314.9F, 1043.9F, 305.9F, 1043.9F),
                        new LineNode(275.9F, 1043.9F),
                        new CurveNode(261.9F, 1043.9F, 253.9F, 1035.9F),
                        new CurveNode(245.9F, 1027.9F, 245.9F, 1013.9F),
                        new LineNode(245.9F, 128.9F),
                        new CurveNode(245.9F, 119.9F, 249.4F, 112.9F),
                        new CurveNode(252.9F, 105.9F, 259.9F, 102.4F),
                        new CurveNode(266.9F, 98.9F, 275.9F, 98.9F),
                        new LineNode(305.9F, 98.9F),
                        new CurveNode(314.9F, 98.9F, 321.9F, 102.4F),
                        new CurveNode(328.9F, 105.9F, 332.4F, 112.9F),
                        new CurveNode(335.9F, 119.9F, 335.9F, 128.9F),
                        CloseNode.INSTANCE);
                ImageVectorBuilder.addPath(builder, vectorPath, 0, new u22(ColorDefault.Default), null, 0.0F, 0, 0, 16356);
                builder.closeGroup();
                icon = builder.build();
                // Written only after build returns, so a failed build leaves the cache null and
                // the next call retries.
                MutableStateFactory.pauseIcon = icon;
            }
            // Shows the pause icon with its fixed content label.
            BadgeText.icon(icon, "\u6682\u505c", null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the single slot created in the static block, so repeated calls yield the
     * identical object.
     */
    public final BiInvoker getLambda$_1198655323$app() {
        return lambda$_1198655323;
    }

    public final SuspendFunction3 getLambda$_1369524543$app() {
        return lambda$_1369524543;
    }

    public final BiInvoker getLambda$_485201379$app() {
        return lambda$_485201379;
    }

    public final BiInvoker getLambda$1273198181$app() {
        return lambda$1273198181;
    }

    public final SuspendFunction3 getLambda$1307743573$app() {
        return lambda$1307743573;
    }

    public final BiInvoker getLambda$1503300294$app() {
        return lambda$1503300294;
    }

    public final SuspendFunction3 getLambda$1779917196$app() {
        return lambda$1779917196;
    }

    public final SuspendFunction3 getLambda$457412856$app() {
        return lambda$457412856;
    }

    public final SuspendFunction3 getLambda$516916401$app() {
        return lambda$516916401;
    }
}
