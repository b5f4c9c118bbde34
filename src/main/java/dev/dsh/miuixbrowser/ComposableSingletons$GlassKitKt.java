package dev.dsh.miuixbrowser;

import unnamed.ScopedSlotLambdas;
import unnamed.SlotLambdas;
import unnamed.eu;
import unnamed.fh0;
import unnamed.jv;
import unnamed.ks;
import unnamed.mg0;
import unnamed.ms;
import unnamed.ne2;
import unnamed.ng0;
import unnamed.oo0;
import unnamed.os1;
import unnamed.w02;
import unnamed.wz;
import unnamed.x51;

/**
 * Composable lambdas of the glass kit that capture no state, created once and shared.
 */
public final class ComposableSingletons$GlassKitKt {
    /**
     * Tag 29 for ScopedSlotLambdas and tags 26 and 27 for SlotLambdas follow on from the other
     * screens; keep them unique.
     */
    public static final ComposableSingletons$GlassKitKt INSTANCE = new ComposableSingletons$GlassKitKt();
    private static mg0 lambda$525795374 = new eu(525795374, false, new SlotLambdas((byte) 26));
    private static ng0 _lambda$_1098914320 = new eu(-1098914320, false, new ScopedSlotLambdas((byte) 29));
    private static mg0 _lambda$_1573023527 = new eu(-1573023527, false, new SlotLambdas((byte) 27));

    public static ne2 backIcon(jv composer, int changed) {
        return lambda_525795374$lambda$0(composer, changed);
    }

    public static ne2 emptyContent(jv composer, int changed) {
        return lambda__1573023527$lambda$0(composer, changed);
    }

    public static ne2 emptyRowContent(os1 scope, jv composer, int changed) {
        return lambda__1098914320$lambda$0(scope, composer, changed);
    }

    private static final ne2 lambda_525795374$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // 返回 is passed the same way as 更多 on the extensions screen, but with 24 against 22.
            oo0.a(wz.E(), "返回", w02.h(x51.a, 24.0F), ((ks) composerImpl.j(ms.a)).f(), composerImpl, 432, 0);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__1098914320$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        // Empty slot: when the test passes the method draws nothing and returns, and when it fails
        // its only effect is X. For example, changed = 16 fails and 17 passes.
        if (!composerImpl.U(changed & 1, (changed & 17) != 16)) {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__1573023527$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        // Unscoped empty slot. For example, changed = 2 fails and runs X, while 3 returns at once.
        if (!composerImpl.U(changed & 1, (changed & 3) != 2)) {
            composerImpl.X();
        }
        return ne2.a;
    }

    public final ng0 getLambda$_1098914320$app() {
        return _lambda$_1098914320;
    }

    public final mg0 getLambda$_1573023527$app() {
        return _lambda$_1573023527;
    }

    public final mg0 getLambda$525795374$app() {
        return lambda$525795374;
    }
}
