package dev.dsh.miuixbrowser;

import unnamed.RowSlotLambdas;
import unnamed.SlotLambdas;
import unnamed.eu;
import unnamed.fh0;
import unnamed.jv;
import unnamed.mg0;
import unnamed.ne2;
import unnamed.ng0;
import unnamed.os1;

/**
 * Composable lambdas of the glass page top bar that capture no state, created once and shared.
 */
public final class ComposableSingletons$GlassPageTopBarKt {
    public static final ComposableSingletons$GlassPageTopBarKt INSTANCE = new ComposableSingletons$GlassPageTopBarKt();
    /**
     * RowSlotLambdas has its own tag range starting at 0, and the SlotLambdas tags 28 and 29 come
     * after those of the glass kit.
     */
    private static ng0 _lambda$_89367055 = new eu(-89367055, false, new RowSlotLambdas((byte) 0));
    private static mg0 lambda$542665818 = new eu(542665818, false, new SlotLambdas((byte) 28));
    private static mg0 lambda$1141770831 = new eu(1141770831, false, new SlotLambdas((byte) 29));

    public static ne2 emptyRowContent(os1 scope, jv composer, int changed) {
        return lambda__89367055$lambda$0(scope, composer, changed);
    }

    public static ne2 emptyContent(jv composer, int changed) {
        return lambda_542665818$lambda$0(composer, changed);
    }

    /**
     * The body matches emptyContent, but it has its own field, so the two are distinct objects.
     */
    public static ne2 emptyOtherContent(jv composer, int changed) {
        return lambda_1141770831$lambda$0(composer, changed);
    }

    private static final ne2 lambda_1141770831$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda_542665818$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__89367055$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        // The scoped test reads bit 4 as well. For example, changed = 16 takes the X branch, while
        // 17 or 0 return without drawing.
        if (!composerImpl.U(changed & 1, (changed & 17) != 16)) {
            composerImpl.X();
        }
        return ne2.a;
    }

    public final ng0 getLambda$_89367055$app() {
        return _lambda$_89367055;
    }

    public final mg0 getLambda$1141770831$app() {
        return lambda$1141770831;
    }

    public final mg0 getLambda$542665818$app() {
        return lambda$542665818;
    }
}
