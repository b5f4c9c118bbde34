/*
 * Provides three RowScope composable lambdas that each place one button label in a row: "保存"
 * (save), "取消" (cancel) and "关闭" (close). Every label takes its style from getButton() on the
 * TextStyles read from the composition local cb2.a. Only the close label adds one more value. Each
 * lambda is made once at class load and returned by its getter, and the public entry points
 * forward to the private bodies.
 */
package dev.dsh.miuixbrowser;

import unnamed.ColorFactory;
import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import unnamed.ContentBlock;
import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.cb2;
import unnamed.SuspendFunction3;
import unnamed.TextStyler;
import kotlin.Unit;

public final class ComposableSingletons$SettingsScreenKt {
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    private static SuspendFunction3 lambda$2058631971 = new ComposableLambdaFactory(2058631971, false, new ContentBlock((byte) 5));
    private static SuspendFunction3 _lambda$_1902578891 = new ComposableLambdaFactory(-1902578891, false, new ContentBlock((byte) 6));
    private static SuspendFunction3 _lambda$_1685795348 = new ComposableLambdaFactory(-1685795348, false, new ContentBlock((byte) 7));

    // Entry points used by the lambda holder classes
    public static Unit cancelLabel(RowScope constantDp, Composer composer, int i) {
        return lambda__1902578891$lambda$0(constantDp, composer, i);
    }

    public static Unit closeLabel(RowScope constantDp, Composer composer, int i) {
        return lambda_2058631971$lambda$0(constantDp, composer, i);
    }

    public static Unit saveLabel(RowScope constantDp, Composer composer, int i) {
        return lambda__1685795348$lambda$0(constantDp, composer, i);
    }

    private static final Unit lambda__1685795348$lambda$0(RowScope constantDp, Composer composer, int i) {
        // Null check on the row scope; a null scope throws here, and the scope is not used
        // afterwards.
        constantDp.getClass();
        Composer composerImpl = composer;
        // Skips to the group end unless the composer reports that this group must run.
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            // Only the text and the style are supplied. The null and zero arguments are covered by
            // the trailing default mask 131070, which must be changed along with any argument that
            // stops being defaulted.
            TextStyler.text$default("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1902578891$lambda$0(RowScope constantDp, Composer composer, int i) {
        constantDp.getClass();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            // Identical to the save label apart from the text, so the two share flags 6 and mask
            // 131070.
            TextStyler.text$default("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_2058631971$lambda$0(RowScope constantDp, Composer composer, int i) {
        constantDp.getClass();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            // Passes ColorFactory.colorOf(16) as the fourth argument, which is why its flags and
            // default mask (24582, 131054) differ from the 6 and 131070 of the other labels.
            TextStyler.text$default("关闭", null, 0L, ColorFactory.colorOf(16), null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 24582, 0, 131054);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the static instances, so the same lambda object is handed out on every call.
     */
    public final SuspendFunction3 getLambda$_1685795348$app() {
        return _lambda$_1685795348;
    }

    public final SuspendFunction3 getLambda$_1902578891$app() {
        return _lambda$_1902578891;
    }

    public final SuspendFunction3 getLambda$2058631971$app() {
        return lambda$2058631971;
    }
}
