// Invented names of the script sheet and the tab bar's close button: SearchTextState is Kyant's
// backdrop (com.kyant.backdrop.Backdrop) the sheet's glass would draw from. (x31.s, the close icon, is in x31.java.)
package unnamed

import com.kyant.backdrop.Backdrop

typealias SearchTextState = Backdrop
