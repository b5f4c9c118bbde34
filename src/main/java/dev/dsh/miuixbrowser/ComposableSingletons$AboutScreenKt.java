/*
 * Builds two composable bodies once, when the class loads, and returns them through getters whose
 * names carry each body's integer key. Each public method passes its arguments unchanged to a
 * private body. That body reads flag bits from its int argument and passes them to U on the
 * composer. It then either emits one fixed label styled from the text styles read through cb2.a,
 * or calls X.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposableLambda3;
import unnamed.bb2;
import unnamed.cb2;
import unnamed.eu;
import unnamed.fh0;
import unnamed.ga2;
import unnamed.jv;
import unnamed.ne2;
import unnamed.ng0;
import unnamed.os1;

public final class ComposableSingletons$AboutScreenKt {
    public static final ComposableSingletons$AboutScreenKt INSTANCE = new ComposableSingletons$AboutScreenKt();
    private static ng0 cancelLambda;
    private static ng0 downloadLambda;

    static {
        // Each field wraps a ComposableLambda3, made with its own byte (4 here, 5 below), together
        // with a fixed int key. The key -730461468 reappears in the matching getter name, with the
        // minus sign written as an underscore.
        ComposableLambda3 body = new ComposableLambda3((byte) 4);
        eu composable = new eu(-730461468, false, body);
        cancelLambda = composable;
        ComposableLambda3 body2 = new ComposableLambda3((byte) 5);
        eu composable2 = new eu(-1271556261, false, body2);
        downloadLambda = composable2;
    }

    public final ng0 getLambda$_730461468$app() { return this.cancelLambda; }
    public final ng0 getLambda$_1271556261$app() { return this.downloadLambda; }

    public static ne2 cancelContent(os1 dp, jv composer, int i) {
        return cancelContentBody(dp, composer, i);
    }

    public static ne2 downloadContent(os1 dp, jv composer, int i) {
        return downloadContentBody(dp, composer, i);
    }

    private static final ne2 downloadContentBody(os1 dp, jv composer, int i) {
        // A null scope throws NullPointerException here, before the composer is read. The scope is
        // not used after this check.
        dp.getClass();
        // With i = 16, 16 & 17 is 16, so the flag is false. With i = 0 or i = 17 it is true. The
        // lowest bit and this flag both go to U, and its result chooses between emitting the label
        // and calling X.
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(defaultBit, shouldSkip)) {
            ga2.c("\u4e0b\u8f7d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 cancelContentBody(os1 dp, jv composer, int i) {
        dp.getClass();
        boolean shouldSkip = (i & 17) != 16;
        int defaultBit = i & 1;
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(defaultBit, shouldSkip)) {
            ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }
}
