/*
 * Checks through the UI that the about page, opened from the main menu, shows the build's version
 * name and the update-check entry.
 */
package dev.dsh.miuixbrowser

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun aboutPageFromTheMenuShowsTheVersion() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-about").performClick()
        // substring = true lets the version sit inside longer text. assertExists only needs the
        // node in the tree, while the next line also requires it on screen.
        rule.onNodeWithText("版本 " + BuildConfig.VERSION_NAME, substring = true).assertExists()
        rule.onNodeWithText("检查更新").assertIsDisplayed()
    }
}
