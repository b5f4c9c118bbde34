// Snapshot, press-state and dialog calls of the decompiled Java (compose runtime, foundation, miuix stand-in); playIcon
// holds the Downloads page's built play icon.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import com.kyant.backdrop.Backdrop;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** The Downloads page's play icon, built once by its singletons. */
    public static androidx.compose.ui.graphics.vector.ImageVector playIcon;

    public static Snapshot currentSnapshot() { return Snapshot.Companion.getCurrentThreadSnapshot(); }

    public static Snapshot enterSnapshot(Snapshot snapshot) { return Snapshot.Companion.makeCurrentNonObservable(snapshot); }

    public static void restoreSnapshot(Snapshot previous, Snapshot entered, Function1 readObserver) {
        Snapshot.Companion.restoreNonObservable(previous, entered, readObserver);
    }

    public static State<Boolean> collectIsPressedAsState(InteractionSource source, Composer composer) {
        return PressInteractionKt.collectIsPressedAsState(source, composer, 0);
    }

    /**
     * A miuix dialog shown while show is true, with title, summary (the message) and content; the
     * colours, margins and window flags the call leaves at 0 or null are the dialog's own.
     */
    public static void dialog(Function0<Unit> onDismiss, boolean show, Backdrop backdrop, Object modifier, boolean a, boolean b, boolean c, String title, long titleColor, String summary, long summaryColor, float cornerRadius, long backgroundColor, long dimColor, Object outsideMargin, Object insideMargin, long l1, long l2, Function2 content, Composer composer, int changed, int changed1, int changed2, int defaults) {
        MiuixCalls.dialog(show, title, summary, backdrop, onDismiss, content, composer, 0);
    }
}
