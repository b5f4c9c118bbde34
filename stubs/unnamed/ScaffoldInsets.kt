// Stands for WindowInsets(0, 0, 0, 0) (foundation-layout), the scaffold content insets the pages pass.
package unnamed

import androidx.compose.foundation.layout.WindowInsets

class ScaffoldInsets : WindowInsets by WindowInsets(0, 0, 0, 0)
