@file:JvmName("FingerprintPageKt")

package dev.dsh.miuixbrowser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The fingerprint page (FingerprintScreenKt.java): a status card, the master and per-item switches, the
 * advanced card, the exempt-host dialog and a confirm dialog. Turning a protection on goes through the
 * confirm dialog first; turning one off applies at once.
 */
@Composable
fun FingerprintScreen(onBack: () -> Unit, glassEnabled: Boolean = true) {
    FingerprintScreenKt.FingerprintScreen(onBack, glassEnabled, currentComposer, 0, 0)
}
