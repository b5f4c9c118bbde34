package dev.dsh.miuixbrowser;

import unnamed.ScopedSlotLambdas;
import unnamed.bb2;
import unnamed.cb2;
import unnamed.eu;
import unnamed.fh0;
import unnamed.ga2;
import unnamed.jv;
import unnamed.ne2;
import unnamed.ng0;
import unnamed.os1;

/**
 * Composable lambdas of the fingerprint screen that capture no state, created once and shared.
 */
public final class ComposableSingletons$FingerprintScreenKt {
    /**
     * Tags 27 and 28 continue after the ScopedSlotLambdas tags used by the extensions screen. A
     * new tag must not reuse any of them.
     */
    public static final ComposableSingletons$FingerprintScreenKt INSTANCE = new ComposableSingletons$FingerprintScreenKt();
    private static ng0 _lambda$_1303780803 = new eu(-1303780803, false, new ScopedSlotLambdas((byte) 27));
    private static ng0 _lambda$_1660851276 = new eu(-1660851276, false, new ScopedSlotLambdas((byte) 28));

    public static ne2 enableAnywayLabel(os1 scope, jv composer, int changed) {
        return lambda__1660851276$lambda$0(scope, composer, changed);
    }

    public static ne2 cancelLabel(os1 scope, jv composer, int changed) {
        return lambda__1303780803$lambda$0(scope, composer, changed);
    }

    private static final ne2 lambda__1303780803$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Draws the same 取消 label as the extensions dialogs, but in a separate body, so a
            // change here stays local.
            ga2.c("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__1660851276$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // 仍要开启 uses the same arguments as the cancel label; only the string differs.
            ga2.c("仍要开启", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    public final ng0 getLambda$_1303780803$app() {
        return _lambda$_1303780803;
    }

    public final ng0 getLambda$_1660851276$app() {
        return _lambda$_1660851276;
    }
}
