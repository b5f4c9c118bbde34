package dev.dsh.miuixbrowser

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

private suspend fun Animatable<Float, AnimationVector1D>.animateHomeReorderItem(
    prevDelta: Float,
    top: Float,
) {
    // Shifts the offset by prevDelta minus top so the item holds its on-screen spot, then springs
    // that offset back to 0.
    snapTo(value + prevDelta - top)
    animateTo(0f, spring(stiffness = 400f))
}

// Decode-and-default wallpaper load; never throws (null → no wallpaper).
private fun decodeWallpaper(context: Context, uri: String): ImageBitmap? = runCatching {
    context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        ?.asImageBitmap()
}.getOrNull()
