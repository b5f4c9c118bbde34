/*
 * Writes tabs_style 1 before MainActivity starts, so the overview shows tabs as a grid. The empty
 * compose rule allows the setting to be saved before launch. The test then uses the UI alone: it
 * opens two tabs, switches back to the first through its card, and closes that tab with its close
 * icon.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The overview in the grid style: its cards switch tabs and close through their small close icon. */
@RunWith(RobolectricTestRunner::class)
class TabsGridTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun open(url: String) {
        compose.onNodeWithTag("address").performTextInput(url)
        compose.onNodeWithTag("address").performImeAction()
        compose.waitForIdle()
    }

    @Test fun gridCardSwitchesAndItsIconClosesTheTab() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mafari_settings", 0)
            .edit().putInt("tabs_style", 1).commit()
        var activity: MainActivity? = null
        // The launch comes after the commit, so the activity reads the grid style when it is
        // created.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        open("https://a.example/")
        compose.onNodeWithTag("tabs").performClick()
        compose.onNodeWithTag("new-tab").performClick()
        open("https://b.example/")

        compose.onNodeWithTag("tabs").performClick()
        compose.onNodeWithText("https://a.example/").performClick()
        compose.waitForIdle()
        assertEquals("https://a.example/", shadowOf(webViewIn(activity!!.window.decorView)).lastLoadedUrl)

        // Closing the active first tab hands over to the tab it opened.
        compose.onNodeWithTag("tabs").performClick()
        // close-N tags count from 0, so close-0 is the first tab; the 完成 button then leaves the
        // overview.
        compose.onNodeWithTag("close-0").performClick()
        compose.onNodeWithText("完成").performClick()
        compose.waitForIdle()
        // The tabs button's text is the number of open tabs.
        compose.onNodeWithTag("tabs").assertTextEquals("1")
        assertEquals("https://b.example/", shadowOf(webViewIn(activity!!.window.decorView)).lastLoadedUrl)
    }
}
