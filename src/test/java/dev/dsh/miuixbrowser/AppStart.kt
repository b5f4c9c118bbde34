/*
 * Launches MainActivity under Robolectric with native graphics and saves what its first screen
 * shows. Once the address node exists, the test writes a text dump of the whole semantics tree and
 * a PNG capture of the root. A change to the start screen then shows up as a difference in those
 * two outputs.
 */
package dev.dsh.miuixbrowser

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches MainActivity as the launcher does and writes what the first
 * screen shows to target/start/screen.txt (its semantics tree) and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun firstScreen() {
        // assertExists fails the test when the tagged node is absent, so the files are only
        // written after the start screen has composed its address field.
        rule.onNodeWithTag("address").assertExists()
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(rule.onRoot().printToString(maxDepth = Int.MAX_VALUE) + "\n")
        val image = rule.onRoot().captureToImage().asAndroidBitmap()
        // PNG is lossless, so the quality argument of 100 has no effect; use closes the file
        // stream even if compress throws.
        File(out, "screen.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
