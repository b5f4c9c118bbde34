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
class MenuTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun settingsEntryOpensTheSettingsRoute() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-settings").performClick()
        rule.onNodeWithText("设置").assertIsDisplayed()
        rule.onNodeWithTag("address").assertDoesNotExist()
    }

    @Test fun actionHiddenInTheEditorStaysHiddenAfterARestart() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-edit").performClick()
        rule.onNodeWithTag("menu-about").performClick()
        rule.onNodeWithText("已隐藏").assertIsDisplayed()
        rule.onNodeWithTag("menu-edit").performClick()
        rule.onNodeWithTag("menu-about").assertDoesNotExist()

        rule.activityRule.scenario.recreate()
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-settings").assertIsDisplayed()
        rule.onNodeWithTag("menu-about").assertDoesNotExist()
    }
}
