/*
 * Composable entry for one script card. It takes the composer and change flags and forwards them
 * to scriptCard with the captured script, info, enabled flag, four callbacks and list index.
 */
package dev.dsh.miuixbrowser;

import unnamed.BiInvoker;
import unnamed.ComposeStringCallback;
import androidx.compose.runtime.Composer;
import unnamed.OnValueChange;

public final class ExtensionListInvoker implements BiInvoker {
    public UserScript script;
    public ScriptListInfo info;
    public boolean enabled;
    public ComposeStringCallback onToggle;
    public OnValueChange onUpdate;
    public ComposeStringCallback onDelete;
    public ComposeStringCallback onEdit;
    public int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The change flags arrive boxed, and unboxing a null throws NullPointerException.
        int changed = ((Integer) obj2).intValue();

        // Here enabled sits third, before the callbacks, unlike in the card-content call.
        return ExtensionsScreenKt.scriptCard(this.script, this.info, this.enabled, this.onToggle, this.onUpdate, this.onDelete, this.onEdit, this.index, composer, changed);
    }
}
