// Stands for Spacer (foundation-layout): j;
// a = miuix's Button (stand-in); O = the ad-block page's 更多 icon (material-icons Rounded.MoreVert).
package unnamed;

public final class n70 {
    private n70() {}

    public static androidx.compose.ui.graphics.vector.ImageVector O() {
        return androidx.compose.material.icons.rounded.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** Stands for Spacer(modifier) (foundation-layout). */
    public static void j(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Stands for miuix's Button (stand-in); bit 8 of defaults leaves the style Normal. */
    public static void a(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, di0 style, float cornerRadius, float minWidth, Object minHeight, long color, Object insideMargin, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        UiCalls.button(onClick, modifier, (defaults & 4) != 0 || enabled, (defaults & 8) == 0 && style == di0.Primary, content, composer, 0);
    }
}
