/*
 * Remembers one DialogTextButton call so it can be composed again. invoke passes text, onClick,
 * modifier, both colour flags and the two masks to GlassKitKt.updateDialogTextButton, then the
 * composer and the Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 2: restart of GlassKitKt.DialogTextButton. */
public final class DialogTextButtonCapture implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public String text;
    public Function0<Unit> onClick;
    public Modifier modifier;
    /**
     * Primary and destructive are separate flags, so both may be true; the stored pair is passed
     * on untouched.
     */
    public boolean primary;
    public boolean destructive;
    public int changed;
    public int defaults;

    public DialogTextButtonCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return GlassKitKt.updateDialogTextButton(text, onClick, modifier, primary, destructive, changed, defaults, composer, force);
    }
}
