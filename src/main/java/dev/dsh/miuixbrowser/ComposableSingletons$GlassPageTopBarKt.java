/*
 * Supplies three content slots for the glass page top bar that produce nothing: one with a
 * RowScope receiver and two taking only the composer. Each public method forwards to a private
 * body that calls skipToGroupEnd only when Composer.shouldExecute returns false, and otherwise
 * returns Unit.INSTANCE at once. The static fields hold lambda instances made once by
 * composableLambdaInstance with their own keys. The getters return them unchanged.
 */
package dev.dsh.miuixbrowser;

import unnamed.RowSlotLambdas;
import unnamed.SlotLambdas;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas of the glass page top bar that capture no state, created once and shared.
 */
public final class ComposableSingletons$GlassPageTopBarKt {
    public static final ComposableSingletons$GlassPageTopBarKt INSTANCE = new ComposableSingletons$GlassPageTopBarKt();
    /**
     * The only row-scoped field is built with RowSlotLambdas byte 0; the two plain fields use
     * SlotLambdas bytes 28 and 29.
     */
    private static Function3 _lambda$_89367055 = ComposableLambdaKt.composableLambdaInstance(-89367055, false, new RowSlotLambdas((byte) 0));
    private static Function2 lambda$542665818 = ComposableLambdaKt.composableLambdaInstance(542665818, false, new SlotLambdas((byte) 28));
    private static Function2 lambda$1141770831 = ComposableLambdaKt.composableLambdaInstance(1141770831, false, new SlotLambdas((byte) 29));

    public static Unit emptyRowContent(RowScope scope, Composer composer, int changed) {
        return lambda__89367055$lambda$0(scope, composer, changed);
    }

    public static Unit emptyContent(Composer composer, int changed) {
        return lambda_542665818$lambda$0(composer, changed);
    }

    /**
     * emptyContent and emptyOtherContent have bodies with the same effect, but their fields are
     * distinct objects with distinct keys.
     */
    public static Unit emptyOtherContent(Composer composer, int changed) {
        return lambda_1141770831$lambda$0(composer, changed);
    }

    private static final Unit lambda_1141770831$lambda$0(Composer composer, int changed) {
        Composer composerImpl = composer;
        // The mask is 3 against 2 because no receiver is taken: changed = 2 leads to
        // skipToGroupEnd, and 3 or 0 go straight to the return.
        if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_542665818$lambda$0(Composer composer, int changed) {
        Composer composerImpl = composer;
        if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__89367055$lambda$0(RowScope scope, Composer composer, int changed) {
        // Throws NullPointerException for a null scope; nothing else reads scope.
        scope.getClass();
        Composer composerImpl = composer;
        // Receiver bodies use 17 against 16, so changed = 16 leads to skipToGroupEnd and 17 does
        // not.
        if (!composerImpl.shouldExecute((changed & 17) != 16, changed & 1)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the row-scoped field as built at class load; the other two getters likewise return
     * fields that are never reassigned.
     */
    public final Function3 getLambda$_89367055$app() {
        return _lambda$_89367055;
    }

    public final Function2 getLambda$1141770831$app() {
        return lambda$1141770831;
    }

    public final Function2 getLambda$542665818$app() {
        return lambda$542665818;
    }
}
