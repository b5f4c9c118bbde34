/*
 * Graphics-layer block for one start page item. It passes the reorder state, item index and
 * Animatable, together with the GraphicsLayerScope, to startPageReorderTranslate.
 */
package dev.dsh.miuixbrowser;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.animation.core.Animatable;
import unnamed.OnValueChange;

public final class ReorderTranslateInvoker implements OnValueChange {
    public HomeReorderState reorderState;
    public int index;
    public Animatable animator;

    @Override
    public final Object invoke(Object obj) {
        return BrowserScreenKt.startPageReorderTranslate(this.reorderState, this.index, this.animator, (GraphicsLayerScope) obj);
    }
}
