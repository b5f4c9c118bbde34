/*
 * Creates eighteen composable content objects once, at class load, and exposes each through a
 * getter whose name spells its integer key. The bodies come in three shapes. Scope-free bodies
 * pass an icon value and a label to oo0.a. RowScope bodies emit one label in the button text style
 * from consume(cb2.a). ColumnScope bodies pass a title to m70.g, write a longer paragraph through
 * ga2.c, or call n70.j with no text at all. Every body tests flag bits from its int argument and
 * asks shouldExecute whether to emit; otherwise it calls skipToGroupEnd.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposableLambda2;
import unnamed.ComposableLambda3;
import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.cb2;
import unnamed.d92;
import unnamed.eu;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.RefreshKt;
import unnamed.ga2;
import unnamed.gj;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import unnamed.ks;
import unnamed.m70;
import kotlin.jvm.functions.Function2;
import unnamed.ms;
import unnamed.n70;
import kotlin.jvm.functions.Function3;
import unnamed.oo0;
import top.yukonga.miuix.kmp.theme.Colors;
import androidx.compose.foundation.layout.RowScope;
import unnamed.w02;
import unnamed.x31;
import unnamed.x51;

/**
 * Holds 18 prebuilt bodies. The Function2 fields take only a composer and an int, and the Function3 fields
 * take a scope first. Each field is assigned once, in the static block.
 */
public final class ComposableSingletons$AdBlockScreenKt {
    public static final ComposableSingletons$AdBlockScreenKt INSTANCE = new ComposableSingletons$AdBlockScreenKt();
    /**
     * Four fields are Function2: this one, updateSubscriptionLambda, deleteSourceLambda and
     * removeLambda. They hold the ComposableLambda2 bodies, and every other field holds a
     * ComposableLambda3 body.
     */
    private static Function2 moreLambda;
    private static Function3 headerTitleLambda;
    private static Function3 enableScopeLambda;
    private static Function3 sourceLambda;
    private static Function3 emptySubscriptionLambda;
    private static Function3 recommendSubscriptionLambda;
    private static Function3 ruleManagementLambda;
    private static Function3 rulesSourceNoticeLambda;
    private static Function3 cancelSubscriptionLambda;
    private static Function3 deleteRuleLambda;
    private static Function2 updateSubscriptionLambda;
    private static Function2 deleteSourceLambda;
    private static Function3 cancelRuleLambda;
    private static Function3 subscribeLambda;
    private static Function3 cancelSourceLambda;
    private static Function3 saveLambda;
    private static Function2 removeLambda;
    private static Function3 doneLambda;

    static {
        // All eighteen fields follow the same pattern: a ComposableLambda2 or ComposableLambda3
        // built from a byte, wrapped together with an int key and false. In this file the
        // ComposableLambda3 bytes run from 6 to 19 and the ComposableLambda2 bytes from 10 to 13,
        // each used once. Byte 10 appears in both classes, so the byte alone does not identify a
        // body; the lambda class is part of the identity.
        ComposableLambda2 body = new ComposableLambda2((byte) 10);
        eu composable = new eu(639964508, false, body);
        moreLambda = composable;
        // The header title takes byte 19, the largest ComposableLambda3 byte. The fields that
        // follow count up from 6 in declaration order.
        ComposableLambda3 body2 = new ComposableLambda3((byte) 19);
        eu composable2 = new eu(-1260669178, false, body2);
        headerTitleLambda = composable2;
        ComposableLambda3 body3 = new ComposableLambda3((byte) 6);
        eu composable3 = new eu(-204188280, false, body3);
        enableScopeLambda = composable3;
        ComposableLambda3 body4 = new ComposableLambda3((byte) 7);
        eu composable4 = new eu(852292618, false, body4);
        sourceLambda = composable4;
        ComposableLambda3 body5 = new ComposableLambda3((byte) 8);
        eu composable5 = new eu(-875526614, false, body5);
        emptySubscriptionLambda = composable5;
        ComposableLambda3 body6 = new ComposableLambda3((byte) 9);
        eu composable6 = new eu(-547746463, false, body6);
        recommendSubscriptionLambda = composable6;
        ComposableLambda3 body7 = new ComposableLambda3((byte) 10);
        eu composable7 = new eu(1380533067, false, body7);
        ruleManagementLambda = composable7;
        ComposableLambda3 body8 = new ComposableLambda3((byte) 11);
        eu composable8 = new eu(-1857953331, false, body8);
        rulesSourceNoticeLambda = composable8;
        ComposableLambda3 body9 = new ComposableLambda3((byte) 12);
        eu composable9 = new eu(2108691231, false, body9);
        cancelSubscriptionLambda = composable9;
        ComposableLambda3 body10 = new ComposableLambda3((byte) 13);
        eu composable10 = new eu(776144534, false, body10);
        deleteRuleLambda = composable10;
        ComposableLambda2 body11 = new ComposableLambda2((byte) 11);
        eu composable11 = new eu(-1200614050, false, body11);
        updateSubscriptionLambda = composable11;
        ComposableLambda2 body12 = new ComposableLambda2((byte) 12);
        eu composable12 = new eu(-217618283, false, body12);
        deleteSourceLambda = composable12;
        ComposableLambda3 body13 = new ComposableLambda3((byte) 14);
        eu composable13 = new eu(1045543069, false, body13);
        cancelRuleLambda = composable13;
        ComposableLambda3 body14 = new ComposableLambda3((byte) 15);
        eu composable14 = new eu(1846786516, false, body14);
        subscribeLambda = composable14;
        ComposableLambda3 body15 = new ComposableLambda3((byte) 16);
        eu composable15 = new eu(-770899560, false, body15);
        cancelSourceLambda = composable15;
        ComposableLambda3 body16 = new ComposableLambda3((byte) 17);
        eu composable16 = new eu(1189009921, false, body16);
        saveLambda = composable16;
        ComposableLambda2 body17 = new ComposableLambda2((byte) 13);
        eu composable17 = new eu(170407623, false, body17);
        removeLambda = composable17;
        ComposableLambda3 body18 = new ComposableLambda3((byte) 18);
        eu composable18 = new eu(-929341664, false, body18);
        doneLambda = composable18;
    }

    /**
     * Negative keys are spelled with a leading underscore, so the field built with -1260669178 is
     * returned by getLambda$_1260669178$app. Each getter reads a static field through this, so
     * every call returns the same object made during class initialization.
     */
    public final Function2 getLambda$639964508$app() { return this.moreLambda; }
    public final Function3 getLambda$_1260669178$app() { return this.headerTitleLambda; }
    public final Function3 getLambda$_1857953331$app() { return this.rulesSourceNoticeLambda; }
    public final Function3 getLambda$_204188280$app() { return this.enableScopeLambda; }
    public final Function2 getLambda$_217618283$app() { return this.deleteSourceLambda; }
    public final Function3 getLambda$_547746463$app() { return this.recommendSubscriptionLambda; }
    public final Function3 getLambda$_770899560$app() { return this.cancelSourceLambda; }
    public final Function3 getLambda$_875526614$app() { return this.emptySubscriptionLambda; }
    public final Function3 getLambda$_929341664$app() { return this.doneLambda; }
    public final Function3 getLambda$1045543069$app() { return this.cancelRuleLambda; }
    public final Function3 getLambda$1189009921$app() { return this.saveLambda; }
    public final Function3 getLambda$1380533067$app() { return this.ruleManagementLambda; }
    public final Function2 getLambda$170407623$app() { return this.removeLambda; }
    public final Function3 getLambda$1846786516$app() { return this.subscribeLambda; }
    public final Function3 getLambda$2108691231$app() { return this.cancelSubscriptionLambda; }
    public final Function2 getLambda$_1200614050$app() { return this.updateSubscriptionLambda; }
    public final Function3 getLambda$776144534$app() { return this.deleteRuleLambda; }
    public final Function3 getLambda$852292618$app() { return this.sourceLambda; }

    /**
     * Every public *Content method only forwards to its private *Body counterpart with the same
     * arguments. The scope-taking ones match the Function3 fields and the scope-free ones match the Function2
     * fields.
     */
    public static Unit cancelRuleContent(RowScope dp, Composer composer, int i) {
        return cancelRuleBody(dp, composer, i);
    }

    public static Unit moreContent(Composer composer, int i) {
        return moreBody(composer, i);
    }

    public static Unit deleteSourceContent(Composer composer, int i) {
        return deleteSourceBody(composer, i);
    }

    public static Unit rulesSourceNoticeContent(ColumnScope contentScope, Composer composer, int i) {
        return rulesSourceNoticeBody(contentScope, composer, i);
    }

    public static Unit sourceContent(ColumnScope contentScope, Composer composer, int i) {
        return sourceBody(contentScope, composer, i);
    }

    public static Unit updateSubscriptionContent(Composer composer, int i) {
        return updateSubscriptionBody(composer, i);
    }

    public static Unit doneContent(RowScope dp, Composer composer, int i) {
        return doneBody(dp, composer, i);
    }

    public static Unit cancelSubscriptionContent(RowScope dp, Composer composer, int i) {
        return cancelSubscriptionBody(dp, composer, i);
    }

    public static Unit deleteRuleContent(RowScope dp, Composer composer, int i) {
        return deleteRuleBody(dp, composer, i);
    }

    public static Unit saveContent(RowScope dp, Composer composer, int i) {
        return saveBody(dp, composer, i);
    }

    public static Unit recommendSubscriptionContent(ColumnScope contentScope, Composer composer, int i) {
        return recommendSubscriptionBody(contentScope, composer, i);
    }

    public static Unit removeContent(Composer composer, int i) {
        return removeBody(composer, i);
    }

    public static Unit enableScopeContent(ColumnScope contentScope, Composer composer, int i) {
        return enableScopeBody(contentScope, composer, i);
    }

    public static Unit subscribeContent(RowScope dp, Composer composer, int i) {
        return subscribeBody(dp, composer, i);
    }

    public static Unit headerTitleContent(ColumnScope contentScope, Composer composer, int i) {
        return headerTitleBody(contentScope, composer, i);
    }

    public static Unit cancelSourceContent(RowScope dp, Composer composer, int i) {
        return cancelSourceBody(dp, composer, i);
    }

    public static Unit ruleManagementContent(ColumnScope contentScope, Composer composer, int i) {
        return ruleManagementBody(contentScope, composer, i);
    }

    public static Unit emptySubscriptionContent(ColumnScope contentScope, Composer composer, int i) {
        return emptySubscriptionBody(contentScope, composer, i);
    }

    private static final Unit cancelRuleBody(RowScope dp, Composer composer, int i) {
        // A null RowScope throws NullPointerException here, before the composer is touched. None
        // of the bodies uses its scope beyond this check.
        dp.getClass();
        // Mask 17 keeps bits 0 and 4. With i = 16 the masked value is 16, so the flag is false.
        // With i = 0 it is 0 and with i = 1 it is 1, both true. The flag is the first argument to
        // shouldExecute and the lowest bit is the second.
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // The button style is read through consume(cb2.a) each time this branch runs; it is
            // not cached. The same escaped literal appears in cancelSubscriptionBody,
            // cancelSourceBody and the cancel body of ComposableSingletons$AboutScreenKt.
            ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            // This branch emits nothing. Both branches still return Unit.INSTANCE, so callers cannot tell
            // from the result which path ran.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveBody(RowScope dp, Composer composer, int i) {
        dp.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        // Same code as cancelRuleBody apart from the literal. A change to the ga2.c argument list
        // has to be made in every RowScope label body to keep them consistent.
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            ga2.c("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ruleManagementBody(ColumnScope contentScope, Composer composer, int i) {
        // ColumnScope bodies null-check their scope the same way and do not use it afterwards.
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Title bodies pass only the literal, the composer and 6 to m70.g. sourceBody,
            // enableScopeBody and recommendSubscriptionBody use the same call shape.
            m70.g("\u89c4\u5219\u7ba1\u7406", composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit removeBody(Composer composer, int i) {
        // Scope-free bodies test mask 3 instead of 17. With i = 2 the masked value is 2, so the
        // flag is false; i = 0, 1 or 3 give true.
        boolean shouldSkip = (i & 3) != 2;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // x31.u() fills the slot where updateSubscriptionBody passes the rounded Refresh icon.
            // deleteSourceBody passes the same x31.u() with a different label.
            oo0.a(x31.u(), "\u79fb\u9664", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit subscribeBody(RowScope dp, Composer composer, int i) {
        dp.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // This literal is also the start of sourceBody's title literal, but the two are
            // separate constants; editing one leaves the other unchanged.
            ga2.c("\u8ba2\u9605", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelSubscriptionBody(RowScope dp, Composer composer, int i) {
        dp.getClass();
        // Identical in code to cancelRuleBody and cancelSourceBody. The three stay distinct
        // objects only because the static block wraps each under its own key and byte.
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit moreBody(Composer composer, int i) {
        boolean shouldSkip = (i & 3) != 2;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Unlike the other scope-free bodies, this one passes a value built from x51.a and
            // 22.0f, plus ks.f applied to the Colors read through consume(ms.a). The others pass
            // null and 0L in those two slots. n70.O() fills the first slot.
            oo0.a(n70.O(), "\u66f4\u591a", w02.h(x51.a, 22.0f), ks.f((Colors) composerImpl.consume(ms.a)), composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit deleteRuleBody(RowScope dp, Composer composer, int i) {
        dp.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Shares its label literal with deleteSourceBody. This body emits button-styled text
            // through ga2.c, while deleteSourceBody passes the literal to oo0.a alongside x31.u().
            ga2.c("\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit sourceBody(ColumnScope contentScope, Composer composer, int i) {
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            m70.g("\u8ba2\u9605\u6e90", composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit updateSubscriptionBody(Composer composer, int i) {
        boolean shouldSkip = (i & 3) != 2;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Icons.Rounded with getRefresh is the Material rounded refresh vector. It goes in the
            // slot where the other scope-free bodies pass n70.O() or x31.u().
            oo0.a(RefreshKt.getRefresh(Icons.Rounded.INSTANCE), "\u66f4\u65b0\u8ba2\u9605", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit headerTitleBody(ColumnScope contentScope, Composer composer, int i) {
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // This body has no string literal. Its only output is n70.j, called with the composer
            // first and a value built from x51.a and 12.0f, so it emits no title text whatever the
            // field is named.
            n70.j(composerImpl, w02.d(x51.a, 12.0f));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit rulesSourceNoticeBody(ColumnScope contentScope, Composer composer, int i) {
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Both values are computed only inside the emitting branch. ks.g reads from the Colors
            // obtained through consume(ms.a), and the d92.c(12) result goes in the argument slot
            // right after the color.
            long resId = d92.c(12);
            long color = ks.g((Colors) composerImpl.consume(ms.a));
            // This paragraph body passes gj.M(x51.a, 24.0f, 14.0f) in the second slot and null for
            // the style, whereas the button labels pass the button style from TextStyles.
            ga2.c("\u89c4\u5219\u6765\u81ea\u7b2c\u4e09\u65b9\u8ba2\u9605\u6e90\u3002\u7f51\u7edc\u62e6\u622a\u53ea\u4f5c\u7528\u4e8e\u9875\u9762\u7684\u5b50\u8d44\u6e90\u8bf7\u6c42\uff0c\u4e0d\u5f71\u54cd\u9875\u9762\u672c\u8eab\u7684\u6253\u5f00\uff1b\u4e0d\u652f\u6301\u6b63\u5219\u89c4\u5219\u3001\u91cd\u5b9a\u5411 / \u6539\u5199\u7c7b\u9009\u9879\u548c\u6269\u5c55\u9009\u62e9\u5668\uff0c\u9047\u5230\u4f1a\u81ea\u52a8\u8df3\u8fc7\u3002", gj.M(x51.a, 24.0f, 14.0f), color, resId, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24624, 0, 262120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit enableScopeBody(ColumnScope contentScope, Composer composer, int i) {
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            m70.g("\u542f\u7528\u8303\u56f4", composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit deleteSourceBody(Composer composer, int i) {
        boolean shouldSkip = (i & 3) != 2;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            oo0.a(x31.u(), "\u5220\u9664", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit recommendSubscriptionBody(ColumnScope contentScope, Composer composer, int i) {
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            m70.g("\u63a8\u8350\u8ba2\u9605", composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelSourceBody(RowScope dp, Composer composer, int i) {
        dp.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptySubscriptionBody(ColumnScope contentScope, Composer composer, int i) {
        contentScope.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Matches rulesSourceNoticeBody except in three values: d92.c gets 13 instead of 12,
            // gj.M gets 12.0f instead of 14.0f, and the flags argument is 24630 instead of 24624.
            long resId = d92.c(13);
            long color = ks.g((Colors) composerImpl.consume(ms.a));
            ga2.c("\u8fd8\u6ca1\u6709\u8ba2\u9605\u3002\u70b9\u53f3\u4e0a\u89d2\u300c\u6dfb\u52a0\u300d\u5bfc\u5165\u8ba2\u9605\u94fe\u63a5\u6216\u672c\u5730\u89c4\u5219\u6587\u4ef6\uff0c\u4e5f\u53ef\u4ee5\u76f4\u63a5\u9009\u4e0b\u9762\u7684\u63a8\u8350\u8ba2\u9605\u3002", gj.M(x51.a, 24.0f, 12.0f), color, resId, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit doneBody(RowScope dp, Composer composer, int i) {
        dp.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldSkip, defaultBit)) {
            // Like the other RowScope label bodies, this one makes a single ga2.c call per run of
            // the branch and emits nothing else.
            ga2.c("\u5b8c\u6210", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
