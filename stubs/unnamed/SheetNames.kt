// Invented names of the script sheet and the tab bar's close button: SearchTextState is Kyant's
// backdrop (com.kyant.backdrop.Backdrop) the sheet's glass would draw from; x31.s is the close icon
// (material-icons Close).
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector
import com.kyant.backdrop.Backdrop

typealias SearchTextState = Backdrop

object x31 {
    @JvmStatic fun s(): ImageVector = Icons.Rounded.Close
}
