/*
 * Holds six prebuilt composable lambdas for the history screen. Three take no scope and draw an
 * icon with a label: search, bookmark actions and clear history. Three take a ColumnScope and draw
 * the recently-visited header and two bookmark messages. Each lambda object is created once when
 * the class loads and returned unchanged by its getter, so callers reuse one instance across
 * recompositions. The public static entry points forward to the private bodies, which all draw
 * only when the composer says their group must run.
 */
package dev.dsh.miuixbrowser;

import unnamed.AlignmentKey;
import unnamed.BadgeText;
import unnamed.BiInvoker;
import unnamed.ColorDefault;
import unnamed.ColorFactory;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocal;
import top.yukonga.miuix.kmp.theme.Colors;
import unnamed.ColumnPadding;
import androidx.compose.foundation.layout.ColumnScope;
import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import unnamed.ContentBlock;
import unnamed.ErrorReporter;
import unnamed.ModifierCompanion;
import unnamed.RadioGroup;
import unnamed.SectionHeader;
import unnamed.SizeModifiers;
import unnamed.SuspendFunction3;
import unnamed.TextStyler;
import kotlin.Unit;

public final class ComposableSingletons$HistoryScreenKt {
    public static final ComposableSingletons$HistoryScreenKt INSTANCE = new ComposableSingletons$HistoryScreenKt();
    /**
     * Each integer key is repeated in its field and getter name, so the key, field, getter and
     * body stay matched only if all four are edited together.
     */
    private static BiInvoker _lambda$_812137416 = new ComposableLambdaFactory(-812137416, false, new AlignmentKey((byte) 0));
    private static BiInvoker _lambda$_1750392999 = new ComposableLambdaFactory(-1750392999, false, new AlignmentKey((byte) 1));
    private static BiInvoker _lambda$_1459848816 = new ComposableLambdaFactory(-1459848816, false, new AlignmentKey((byte) 2));
    /**
     * The three ColumnScope bodies are typed SuspendFunction3 and the other three BiInvoker,
     * matching their three-argument and two-argument entry points.
     */
    private static SuspendFunction3 lambda$986423417 = new ComposableLambdaFactory(986423417, false, new ContentBlock((byte) 1));
    private static SuspendFunction3 lambda$636974114 = new ComposableLambdaFactory(636974114, false, new ContentBlock((byte) 2));
    private static SuspendFunction3 lambda$360396256 = new ComposableLambdaFactory(360396256, false, new ContentBlock((byte) 3));

    // Entry points used by the lambda holder classes
    public static Unit recentHeader(ColumnScope columnScope, Composer composer, int i) {
        return lambda_360396256$lambda$0(columnScope, composer, i);
    }

    public static Unit noMatchingBookmarks(ColumnScope columnScope, Composer composer, int i) {
        return lambda_636974114$lambda$0(columnScope, composer, i);
    }

    public static Unit bookmarkActionsButton(Composer composer, int i) {
        return lambda__1750392999$lambda$0(composer, i);
    }

    public static Unit searchButton(Composer composer, int i) {
        return lambda__812137416$lambda$0(composer, i);
    }

    public static Unit emptyBookmarks(ColumnScope columnScope, Composer composer, int i) {
        return lambda_986423417$lambda$0(columnScope, composer, i);
    }

    public static Unit clearHistoryButton(Composer composer, int i) {
        return lambda__1459848816$lambda$0(composer, i);
    }

    /**
     * Draws the "最近访问" (recently visited) section header.
     */
    private static final Unit lambda_360396256$lambda$0(ColumnScope columnScope, Composer composer, int i) {
        // getClass() serves only as a null check: a null scope throws NullPointerException before
        // anything is drawn, and the scope is not used after that.
        columnScope.getClass();
        Composer composerImpl = composer;
        // The masked change bits and the low bit i & 1 go to shouldExecute; when it answers false,
        // skipToGroupEnd keeps the output from the previous composition instead of drawing again.
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            SectionHeader.Header("最近访问", composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_636974114$lambda$0(ColumnScope columnScope, Composer composer, int i) {
        columnScope.getClass();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            // Shows "没有匹配的书签" (no matching bookmarks) with a size-24 modifier and the
            // onSurfaceVariantSummary colour of the theme Colors read from ColorSchemeLocal.LOCAL.
            TextStyler.text$default("没有匹配的书签", ErrorReporter.size(ModifierCompanion.Companion, 24.0f), ColorScheme.onSurfaceVariantSummary((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL)), ColorFactory.colorOf(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_986423417$lambda$0(ColumnScope columnScope, Composer composer, int i) {
        columnScope.getClass();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            // Uses the same modifier, colour, colorOf(13) value and flags as the no-match message,
            // so a styling change to one usually belongs in both. The text says there are no
            // bookmarks yet and points to the bottom-right button or to importing from other
            // browsers.
            TextStyler.text$default("还没有书签。点右下角按钮新建，或从 Chrome / Firefox 导入。", ErrorReporter.size(ModifierCompanion.Companion, 24.0f), ColorScheme.onSurfaceVariantSummary((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL)), ColorFactory.colorOf(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the delete icon labelled "清空历史" (clear history) at size 26, tinted with a fixed colour
     * constant rather than a theme colour.
     */
    private static final Unit lambda__1459848816$lambda$0(Composer composer, int i) {
        Composer composerImpl = composer;
        // The no-parameter bodies use the mask 3 where the ColumnScope bodies use 17, because
        // there is no scope argument to account for.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            BadgeText.IconTextButton(ColumnPadding.deleteIcon(), "清空历史", SizeModifiers.sized(ModifierCompanion.Companion, 26.0f), ErrorReporter.color(4293212469L), composerImpl, 3504, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the bookmark icon labelled "书签操作" (bookmark actions) at size 26 and passes
     * ColorDefault.UNSPECIFIED instead of a theme colour.
     */
    private static final Unit lambda__1750392999$lambda$0(Composer composer, int i) {
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            BadgeText.IconTextButton(ColumnPadding.bookmarkIcon(), "书签操作", SizeModifiers.sized(ModifierCompanion.Companion, 26.0f), ColorDefault.UNSPECIFIED, composerImpl, 3504, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the search icon labelled "搜索" (search) at size 22, smaller than the other two buttons,
     * in the theme's onSurface colour; its flag value 432 differs from the 3504 used by the
     * others.
     */
    private static final Unit lambda__812137416$lambda$0(Composer composer, int i) {
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            BadgeText.IconTextButton(RadioGroup.searchIcon(), "搜索", SizeModifiers.sized(ModifierCompanion.Companion, 22.0f), ColorScheme.onSurface((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL)), composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the static field, so every call yields the same lambda object.
     */
    public final BiInvoker getLambda$_812137416$app() {
        return _lambda$_812137416;
    }

    public final BiInvoker getLambda$_1750392999$app() {
        return _lambda$_1750392999;
    }

    public final BiInvoker getLambda$_1459848816$app() {
        return _lambda$_1459848816;
    }

    public final SuspendFunction3 getLambda$986423417$app() {
        return lambda$986423417;
    }

    public final SuspendFunction3 getLambda$636974114$app() {
        return lambda$636974114;
    }

    public final SuspendFunction3 getLambda$360396256$app() {
        return lambda$360396256;
    }
}
