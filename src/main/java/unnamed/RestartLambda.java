package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs FingerprintScreenKt.FingerprintScreen with the caller's arguments and masks. */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public Function0 onBack;
    public boolean glassEnabled;
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return FingerprintScreenKt.restartFingerprintScreen(onBack, glassEnabled, changed, defaults, composer, force);
    }
}
