/*
 * Wraps FingerprintScreenKt.statusCardContent as a column-scoped composable: each call passes the
 * stored master switch flag and active count, plus the column scope, composer and mask, and
 * returns the result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The fingerprint page's status card body: FingerprintScreenKt.statusCardContent. */
public final class StatusCardLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public boolean masterEnabled;
    public int activeCount;

    @Override
    public final Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        return FingerprintScreenKt.statusCardContent(masterEnabled, activeCount, scope, composer, changed);
    }
}
