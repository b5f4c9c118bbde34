// Stands for miuix's bottom sheet (stand-in): a; g = miuix's SmallTitle (stand-in) as the ad-block page's
// singletons call it.
package unnamed;

public final class m70 {
    private m70() {}

    public static void g(String text, androidx.compose.runtime.Composer composer, int changed) { SectionHeader.Header(text, composer, changed); }

    /** Stands for miuix's bottom sheet (stand-in): onDismiss, show, the title and the content; the rest is styling. */
    public static void a(kotlin.jvm.functions.Function0 onDismiss, boolean show, ef state, Object a3, boolean a4, boolean a5, boolean a6, boolean a7, boolean a8, String title, Object a10, float a11, float a12, long a13, long a14, long a15, Object a16, Object a17, long a18, long a19, Object a20, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int changed1, int changed2, int defaults) {
        UiCalls.sheet(show, title, onDismiss, content, composer, 0);
    }
}
