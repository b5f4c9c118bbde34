package unnamed;

import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The update sheet's buttons: kind 0 ignores the release, kind 1 takes the update; both hand release to callback. */
public final class UpdateSheetButtonAction implements Function0<Object> {
    public final byte kind;
    public Function1 callback;
    public AppRelease release;

    public UpdateSheetButtonAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 0 ? UpdateCheckerKt.invokeIgnoreRelease(callback, release) : UpdateCheckerKt.invokeTakeUpdate(callback, release);
    }
}
