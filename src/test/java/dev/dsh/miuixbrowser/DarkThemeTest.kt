/*
 * Stores theme_mode 2 in the mafari_settings preferences before launching MainActivity. It then
 * reads the background colour of the first start-page section and the text colour of its "收藏"
 * entry. Reading the card colour needs Compose debug inspector info, which the test switches on
 * only for its run and switches off in finally, so later tests in the same process are unaffected.
 * The assertion passes only for a dark card (luminance under 0.3) under light text (luminance over
 * 0.7).
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With 深色 chosen in the settings, the start page draws light text on a dark card. */
@RunWith(RobolectricTestRunner::class)
class DarkThemeTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun startPageReadsInTheDarkTheme() {
        // commit writes synchronously, so the value is stored before ActivityScenario launches the
        // activity; an apply could still be pending at that point.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mafari_settings", 0)
            .edit().putInt("theme_mode", 2).commit()
        // Modifiers then carry what they draw with, so the card's background colour can be read.
        isDebugInspectorInfoEnabled = true
        try {
            ActivityScenario.launch(MainActivity::class.java)
            val section = compose.onNodeWithTag("section-0")
            // Picks the first modifier on the section node whose inspector name is "background"
            // and casts its value to Color; first throws if no such modifier is found, and the
            // cast throws if the value is not a Color.
            val card = section.fetchSemanticsNode().layoutInfo.getModifierInfo().map { it.modifier }
                .filterIsInstance<InspectableValue>().first { it.nameFallback == "background" }.valueOverride as Color
            val layouts = mutableListOf<TextLayoutResult>()
            // GetTextLayoutResult adds the entry's laid-out text to the list, and its layout input
            // style carries the colour the text is actually drawn with; single then demands
            // exactly one result.
            section.onChildren().filterToOne(hasText("收藏")).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
            val text = layouts.single().layoutInput.style.color
            assertTrue("card $card, text $text", card.luminance() < 0.3f && text.luminance() > 0.7f)
        } finally {
            isDebugInspectorInfoEnabled = false
        }
    }
}
