/*
 * Shows an update sheet for an AppRelease and decides whether one version string is newer than
 * another. UpdateSheet hands onDismiss, visible, sheetState, a title and a remembered
 * UpdateSheetBody to m70.a; the body is built from release, onIgnore and onUpdate.
 * UpdateSheet$lambda$0 composes content from those same three values: a version line, the notes if
 * they are not blank, and a row of two buttons whose remembered handlers pass the release to
 * onIgnore or onUpdate. isNewerVersion depends only on its two strings and its helpers. It
 * compares the runs of digits part by part and breaks ties by whether each string contains a
 * pre-release word.
 */
package dev.dsh.miuixbrowser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.ui.Modifier;
import top.yukonga.miuix.kmp.theme.TextStyles;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.c32;
import unnamed.cb2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.text.Regex;
import unnamed.d92;
import unnamed.di0;
import kotlin.text.RegexOption;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.ed2;
import unnamed.ef;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import unnamed.ga2;
import unnamed.gj;
import androidx.compose.foundation.layout.RowKt;
import unnamed.UpdateButtonLabel;
import kotlin.jvm.functions.Function1;
import unnamed.UpdateSheetRecompose;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import unnamed.ks;
import top.yukonga.miuix.kmp.theme.Colors;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import kotlin.text.StringsKt;
import unnamed.m70;
import unnamed.ms;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.n70;
import kotlin.Unit;
import unnamed.ns;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import unnamed.os1;


import kotlin.sequences.Sequence;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import unnamed.w02;
import unnamed.w31;
import unnamed.UpdateSheetButtonAction;
import unnamed.VersionPartLambda;
import unnamed.UpdateSheetBody;
import unnamed.x31;
import unnamed.x51;
import unnamed.x82;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.RowScope;

public final class UpdateCheckerKt {
    /**
     * onDismiss, onIgnore and onUpdate must be non-null, but release may be null. The change bits
     * are handled as in IconTextAction: when the caller's group for a parameter is zero, the
     * composer is asked; otherwise the caller's bits are used.
     */
    public static final void UpdateSheet(boolean visible, AppRelease release, ef sheetState, Function0 onDismiss, Function1 onIgnore, Function1 onUpdate, Composer composer, int changed) {
        int dirty;
        onDismiss.getClass();
        onIgnore.getClass();
        onUpdate.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1149159708);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // If the caller set bit 64 in changed, release is compared by identity with
            // changedInstance; otherwise it is compared with changed.
            dirty |= ((changed & 64) == 0 ? composerImpl.changed(release) : composerImpl.changedInstance(release)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(sheetState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onIgnore) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onUpdate) ? 131072 : 65536;
        }
        // Runs unless dirty marks all six arguments unchanged; bit 0 of dirty is passed on as the
        // force argument.
        if (composerImpl.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            // The body captures release and both callbacks. rememberComposableLambda with key
            // 2091006138 keeps one lambda instance across recompositions and updates its block, so
            // new captured values reach the content without m70.a receiving a new lambda.
            UpdateSheetBody contentLambda = new UpdateSheetBody((byte) 13);
            contentLambda.release = release;
            contentLambda.onIgnore = onIgnore;
            contentLambda.onUpdate = onUpdate;
            // The flag expression moves dirty's bits for onDismiss and visible into the positions
            // of m70.a's first two parameters, and keeps sheetState's bits where they are. This is
            // needed because m70.a takes onDismiss before visible.
            m70.a(onDismiss, visible, sheetState, null, false, false, false, false, false, "发现新版本", null, 0.0f, 0.0f, 0L, 0L, 0L, null, null, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(2091006138, true, contentLambda, composerImpl, 54), composerImpl, dirty >> 9 & 14 | 805306368 | dirty << 3 & 112 | dirty & 896, 0, 3072, 8388088);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            UpdateSheetRecompose restartLambda = new UpdateSheetRecompose((byte) 2);
            restartLambda.visible = visible;
            restartLambda.release = release;
            restartLambda.sheetState = sheetState;
            restartLambda.onDismiss = onDismiss;
            restartLambda.onIgnore = onIgnore;
            restartLambda.onUpdate = onUpdate;
            restartLambda.changed = changed;
            scope.updateScope(restartLambda);
        }
    }

    /**
     * The content runs when (changed & 3) is not 2, or when bit 0 forces it.
     */
    private static final Unit UpdateSheet$lambda$0(AppRelease release, Function1 onIgnore, Function1 onUpdate, Composer composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer composerImpl = composer;
        boolean compose = composerImpl.shouldExecute(shouldCompose, forceFlag);
        Unit unit = Unit.INSTANCE;
        if (compose) {
            // A null release returns without emitting any node, so the sheet is shown with no
            // content.
            if (release == null) {
                return unit;
            }
            Modifier emptyModifier = x51.a;
            Modifier columnModifier = gj.O(gj.N(WindowInsetsPadding_androidKt.navigationBarsPadding(w02.c(emptyModifier, 1.0f)), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ns.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            ComposeUiNode.Companion.getClass();
            // Emits the outer column node. nodeFactory and the four setter functions are fetched
            // once here and reused for the nested notes column and the button row below.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            x82.l(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            x82.l(composerImpl, setLocalMap, localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            x82.l(composerImpl, setCompositeKeyHash, Integer.valueOf(compositeKeyHash));
            x82.i(composerImpl);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            x82.l(composerImpl, setModifier, materializedModifier);
            // The left side is fixed text. For a release version 1.9.0 the line reads "v1.8.12-dev
            // →  1.9.0".
            String versionLine = "v1.8.12-dev  →  " + release.getVersion();
            long versionFontSize = d92.c(15);
            ProvidableCompositionLocal colorSchemeLocal = ms.a;
            ga2.c(versionLine, null, ks.f((Colors) composerImpl.consume(colorSchemeLocal)), versionFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
            // The notes block is added only when StringsKt.isBlank is false for the notes. The else branch
            // still pairs d0 with q(false).
            if (!StringsKt.isBlank(release.getNotes())) {
                // The notes go into their own column node; its modifier passes x31.D(composerImpl)
                // to x31.T and 220 to w02.f. The notes text uses ks.g for color and font size 13.
                composerImpl.startReplaceGroup(1029874826);
                n70.j(composerImpl, w02.d(emptyModifier, 10.0f));
                Modifier notesModifier = x31.T(w02.f(w02.c(emptyModifier, 1.0f), 0.0f, 220.0f, 1), x31.D(composerImpl));
                MeasurePolicy notesMeasurePolicy = ns.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                int notesKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap notesLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier notesMaterialized = ComposedModifierKt.materializeModifier(composerImpl, notesModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                x82.l(composerImpl, setMeasurePolicy, notesMeasurePolicy);
                x82.l(composerImpl, setLocalMap, notesLocalMap);
                c32.t(notesKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                x82.l(composerImpl, setModifier, notesMaterialized);
                String notes = release.getNotes();
                long notesFontSize = d92.c(13);
                ga2.c(notes, null, ks.g((Colors) composerImpl.consume(colorSchemeLocal)), notesFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                // Closes the notes column before the replace group ends, so the later nodes attach
                // to the outer column and not inside the notes.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1030386078);
                composerImpl.endReplaceGroup();
            }
            // This n70.j call with w02.d 16 comes after the notes, or right after the version line
            // when the notes are blank.
            n70.j(composerImpl, w02.d(emptyModifier, 16.0f));
            Modifier rowModifier = w02.c(emptyModifier, 1.0f);
            // The row gets gj.f0(12) as its horizontal arrangement and aligns its children to the
            // top; each button gets os1.a(1.0f).
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(gj.f0(12.0f), Alignment.Companion.getTop(), composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            x82.l(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            x82.l(composerImpl, setLocalMap, rowLocalMap);
            c32.t(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            x82.l(composerImpl, setModifier, rowMaterialized);
            // Using | rather than || makes both changed(onIgnore) and changedInstance(release) run
            // every time. Either being true, or Composer.Empty in the slot, builds a new handler.
            boolean ignoreInvalid = composerImpl.changed(onIgnore) | composerImpl.changedInstance(release);
            // The ignore and update remembers read consecutive slots. Swapping their order would
            // give each button the handler stored for the other.
            Object ignoreHandler = composerImpl.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (ignoreInvalid || ignoreHandler == emptySlot) {
                // Both handlers are UpdateSheetButtonAction objects, told apart by the byte 0 or
                // 1. Each holds its own callback together with the release.
                UpdateSheetButtonAction ignoreLambda = new UpdateSheetButtonAction((byte) 0);
                ignoreLambda.callback = onIgnore;
                ignoreLambda.release = release;
                ignoreHandler = ignoreLambda;
                composerImpl.updateRememberedValue(ignoreHandler);
            }
            // The ignore button passes no style and uses a fixed label from ComposableSingletons.
            // The update button below passes di0.Primary and a label lambda that captures the
            // release.
            n70.a((Function0) ignoreHandler, os1.a(1.0f), false, null, 0.0f, 0.0f, null, 0L, null, ComposableSingletons$UpdateCheckerKt.INSTANCE.getLambda$_1547103387$app(), composerImpl, 0, 2044);
            boolean updateInvalid = composerImpl.changed(onUpdate) | composerImpl.changedInstance(release);
            Object updateHandler = composerImpl.rememberedValue();
            if (updateInvalid || updateHandler == emptySlot) {
                UpdateSheetButtonAction updateLambda = new UpdateSheetButtonAction((byte) 1);
                updateLambda.callback = onUpdate;
                updateLambda.release = release;
                updateHandler = updateLambda;
                composerImpl.updateRememberedValue(updateHandler);
            }
            Function0 updateClick = (Function0) updateHandler;
            Modifier updateModifier = os1.a(1.0f);
            di0 buttonStyle = di0.Primary;
            // The label lambda captures release, and UpdateSheet$lambda$0$0$1$2 chooses its text
            // from release.getApkUrl().
            UpdateButtonLabel labelLambda = new UpdateButtonLabel((byte) 11);
            labelLambda.release = release;
            n70.a(updateClick, updateModifier, false, buttonStyle, 0.0f, 0.0f, null, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1074029234, true, labelLambda, composerImpl, 54), composerImpl, 3072, 2036);
            // The first endNode closes the button row and the second closes the outer column; the
            // notes column was already closed inside its branch.
            composerImpl.endNode();
            composerImpl.endNode();
            return unit;
        }
        composerImpl.skipToGroupEnd();
        return unit;
    }

    /**
     * This body is the same as the next helper's. The only difference between the two buttons is
     * which callback the handler holds.
     */
    private static final Unit UpdateSheet$lambda$0$0$1$0$0(Function1 callback, AppRelease release) {
        callback.invoke(release);
        return Unit.INSTANCE;
    }

    private static final Unit UpdateSheet$lambda$0$0$1$1$0(Function1 callback, AppRelease release) {
        callback.invoke(release);
        return Unit.INSTANCE;
    }

    /**
     * The method reads release without a null check; it relies on UpdateSheet$lambda$0 returning
     * early when release is null.
     */
    private static final Unit UpdateSheet$lambda$0$0$1$2(AppRelease release, RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        boolean shouldCompose = (changed & 17) != 16;
        int forceFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            String apkUrl = release.getApkUrl();
            // The label depends only on apkUrl: null or StringsKt.isBlank true picks the first string, and
            // any other value picks the second.
            ga2.c(apkUrl == null || StringsKt.isBlank(apkUrl) ? "查看更新" : "下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpdateSheet$lambda$1(boolean visible, AppRelease release, ef sheetState, Function0 onDismiss, Function1 onIgnore, Function1 onUpdate, int changed, Composer composer, int force) {
        // Bit 0 is ORed into changed before updateChangedFlags, so the restarted call passes 1 as
        // the force argument of shouldExecute.
        UpdateSheet(visible, release, sheetState, onDismiss, onIgnore, onUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeIgnoreRelease(Function1 callback, AppRelease release) {
        return UpdateSheet$lambda$0$0$1$0$0(callback, release);
    }

    public static Unit invokeTakeUpdate(Function1 callback, AppRelease release) {
        return UpdateSheet$lambda$0$0$1$1$0(callback, release);
    }

    public static long invokeVersionPart(MatchResult match) {
        return isNewerVersion$nums$lambda$0(match);
    }

    public static Unit invokeUpdateButtonLabel(AppRelease release, RowScope rowScope, Composer composer, int changed) {
        return UpdateSheet$lambda$0$0$1$2(release, rowScope, composer, changed);
    }

    public static Unit invokeUpdateSheetRecompose(boolean visible, AppRelease release, ef sheetState, Function0 onDismiss, Function1 onIgnore, Function1 onUpdate, int changed, Composer composer, int force) {
        return UpdateSheet$lambda$1(visible, release, sheetState, onDismiss, onIgnore, onUpdate, changed, composer, force);
    }

    public static Unit invokeUpdateSheetBody(AppRelease release, Function1 onIgnore, Function1 onUpdate, Composer composer, int changed) {
        return UpdateSheet$lambda$0(release, onIgnore, onUpdate, composer, changed);
    }

    // Compares the numeric parts first; on a tie a stable version beats a pre-release.
    public static final boolean isNewerVersion(String latest, String current) {
        Long zero = 0L;
        latest.getClass();
        current.getClass();
        // A pre-release's own number counts only against another pre-release, so 1.2.0 beats
        // 1.2.0-beta2 and 1.2.0-rc2 beats 1.2.0-rc1.
        boolean dropPre = isNewerVersion$pre(latest) != isNewerVersion$pre(current);
        List<Long> latestParts = isNewerVersion$nums(latest, dropPre);
        List<Long> currentParts = isNewerVersion$nums(current, dropPre);
        // The shorter list is read as 0 past its end, so "1.2" compares like "1.2.0".
        int partCount = Math.max(latestParts.size(), currentParts.size());
        for (int index = 0; index < partCount; index++) {
            long latestPart = ((Number) (index >= 0 && index < latestParts.size() ? latestParts.get(index) : zero)).longValue();
            long currentPart = ((Number) (index >= 0 && index < currentParts.size() ? currentParts.get(index) : zero)).longValue();
            if (latestPart != currentPart) {
                return latestPart > currentPart;
            }
        }
        // Reached only after a full numeric tie. The result is true only when current is a
        // pre-release and latest is not, so equal strings return false.
        return isNewerVersion$pre(current) && !isNewerVersion$pre(latest);
    }

    private static final List<Long> isNewerVersion$nums(String version, boolean dropPre) {
        // Every run of digits counts, in order, whatever separates them; with dropPre, only those
        // before any pre-release word. A string without digits yields an empty list, which
        // compares as all zeros.
        Matcher preMatcher = Pattern.compile("(dev|alpha|beta|rc|snapshot)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(version);
        // With dropPre, "1.3.0-beta2" becomes "1.3.0-" and yields [1,3,0]; without dropPre it
        // yields [1,3,0,2].
        String core = dropPre && preMatcher.find() ? version.substring(0, preMatcher.start()) : version;
        Sequence<MatchResult> matches = new Regex("\\d+").findAll(core, 0);
        // The matches and this lambda go into an ed2, which SequencesKt.toList then reads to build
        // the returned list.
        VersionPartLambda toNumber = new VersionPartLambda((byte) 23);
        ed2 mapped = new ed2();
        mapped.a = matches;
        mapped.b = toNumber;
        return SequencesKt.toList(mapped);
    }

    private static final long isNewerVersion$nums$lambda$0(MatchResult match) {
        match.getClass();
        String digits = match.getValue();
        digits.getClass();
        // A digit run too long to fit in a long makes toLongOrNull return null.
        Long parsed = StringsKt.toLongOrNull(digits);
        // A null result from StringsKt.toLongOrNull counts as 0.
        return parsed != null ? parsed.longValue() : 0L;
    }

    /**
     * True when any of the five words appears anywhere, ignoring case; for example, "1.0.0-RC1"
     * and "devtools-2" both count as pre-releases.
     */
    private static final boolean isNewerVersion$pre(String version) {
        RegexOption ignoreCase = RegexOption.IGNORE_CASE;
        Pattern pattern = Pattern.compile("(dev|alpha|beta|rc|snapshot)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        pattern.getClass();
        version.getClass();
        return pattern.matcher(version).find();
    }
}
