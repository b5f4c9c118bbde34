/*
 * Supplies the content block of a script card. The three arguments are column scope, composer and
 * change flags, and they are joined with the script, info, four callbacks and enabled flag held in
 * fields.
 */
package dev.dsh.miuixbrowser;

import androidx.compose.foundation.layout.ColumnScope;
import unnamed.ComposeStringCallback;
import androidx.compose.runtime.Composer;
import unnamed.OnValueChange;
import unnamed.SuspendFunction3;

public final class ExtensionItemInvoker implements SuspendFunction3 {
    public UserScript script;
    public ScriptListInfo info;
    public ComposeStringCallback onToggle;
    public OnValueChange onUpdate;
    public ComposeStringCallback onDelete;
    public ComposeStringCallback onEdit;
    public boolean enabled;

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // The third argument is unboxed from Integer, so a null there throws NullPointerException.
        // Here enabled is passed after the callbacks, not before them as in the list invoker.
        return ExtensionsScreenKt.scriptCardContent(this.script, this.info, this.onToggle, this.onUpdate, this.onDelete, this.onEdit, this.enabled, (ColumnScope) arg0, (Composer) arg1, ((Integer) arg2).intValue());
    }

}
