// Stands for TextUnitKt.getSp(Int) (ui-unit): a font size in sp, as its packed bits.
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class d92 {
    private d92() {}

    public static long c(int value) { return TextUnitKt.getSp(value); }
}
