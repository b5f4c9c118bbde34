// Invented names of the icon loaders (Compose ui-graphics): ImageState is ImageBitmap, and LoadedImage
// wraps a decoded Bitmap as one (asImageBitmap).
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

typealias ImageState = ImageBitmap

fun LoadedImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
