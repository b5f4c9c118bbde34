/*
 * Drives the action menu of MainActivity through its test tags. Opening settings replaces the
 * browser screen. The incognito entry swaps in a separate WebView and then back. An action hidden
 * in the editor, toggled with menu-edit, stays hidden after the activity is recreated. Dragging
 * Settings up a row moves it within MenuOrderStore.
 */
package dev.dsh.miuixbrowser

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun settingsEntryOpensTheSettingsRoute() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-settings").performClick()
        rule.onNodeWithText("设置").assertIsDisplayed()
        // The address node disappearing shows that the settings route replaced the browser screen
        // instead of opening over it.
        rule.onNodeWithTag("address").assertDoesNotExist()
    }

    @Test fun incognitoEntryOpensAPrivateTabAndLeavingItReturnsToTheNormalOne() {
        rule.waitForIdle()
        val normal = webViewIn(rule.activity.window.decorView)
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-incognito").performClick()
        rule.waitForIdle()
        val private = webViewIn(rule.activity.window.decorView)
        // === and !== compare instances, so the private tab has its own WebView, and leaving it
        // brings back the very same normal one.
        assertTrue(private !== normal)
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-incognito").performClick()
        rule.waitForIdle()
        assertTrue(webViewIn(rule.activity.window.decorView) === normal)
        // A null parent shows that the private tab's WebView was detached from the view hierarchy
        // when the tab was left.
        assertTrue(private!!.parent == null)
    }

    @Test fun actionHiddenInTheEditorStaysHiddenAfterARestart() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-edit").performClick()
        // In the editor, tapping an action toggles it hidden, and "已隐藏" confirms the change; the
        // next menu-edit tap closes the editor.
        rule.onNodeWithTag("menu-about").performClick()
        rule.onNodeWithText("已隐藏").assertIsDisplayed()
        rule.onNodeWithTag("menu-edit").performClick()
        rule.onNodeWithTag("menu-about").assertDoesNotExist()

        // recreate rebuilds the activity, so the hidden action can only stay hidden if it was
        // stored.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-settings").assertIsDisplayed()
        rule.onNodeWithTag("menu-about").assertDoesNotExist()
    }

    @Test fun actionDraggedInTheEditorTakesItsNewPlace() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-edit").performClick()
        // The horizontal distance between the incognito and tabs items is used as the distance
        // between rows; 8 dp is added to pass the touch slop.
        val pitch = rule.onNodeWithTag("menu-incognito").getUnclippedBoundsInRoot().left -
            rule.onNodeWithTag("menu-tabs").getUnclippedBoundsInRoot().left
        // Settings, last on the last row, is dragged up one row (plus the touch slop).
        val distance = with(rule.density) { (pitch + 8.dp).toPx() }
        rule.onNodeWithTag("menu-settings").performTouchInput {
            down(center)
            // Ten small moves make a gradual drag through the positions in between, rather than a
            // jump from the start point to the end point.
            repeat(10) { moveBy(Offset(0f, -distance / 10)) }
            up()
        }
        rule.onNodeWithTag("menu-edit").performClick()
        val settings = rule.onNodeWithTag("menu-settings").getUnclippedBoundsInRoot()
        val about = rule.onNodeWithTag("menu-about").getUnclippedBoundsInRoot()
        assertTrue(settings.top < about.top)
        // After the drag, Settings is expected at index 10 of the stored order, which puts it
        // above About on screen.
        assertEquals(MenuAction.Settings, MenuOrderStore(rule.activity).order[10])
    }
}
