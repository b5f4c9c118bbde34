/*
 * Composes PageGlassTopBar on its own inside MiuixTheme on a plain ComponentActivity, with
 * glassActive false. It checks that the title shows and that tapping "返回" calls onBack exactly
 * once. The counter is read in runOnIdle, so the click's effects have been applied before it is
 * compared.
 */
package dev.dsh.miuixbrowser

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.theme.ColorSchemeMode
import top.yukonga.miuix.kmp.theme.MiuixTheme
import top.yukonga.miuix.kmp.theme.ThemeController
import top.yukonga.miuix.kmp.theme.lightColorScheme

@RunWith(RobolectricTestRunner::class)
class GlassKitTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun pageTopBarShowsTitleAndGoesBack() {
        var backs = 0
        compose.setContent {
            MiuixTheme(ThemeController(), null) {
                PageGlassTopBar(title = "脚本", glassActive = false, scrollBehavior = MiuixScrollBehavior(), onBack = { backs++ })
            }
        }
        compose.onNodeWithText("脚本").assertIsDisplayed()
        compose.onNodeWithContentDescription("返回").performClick()
        compose.runOnIdle { assertEquals(1, backs) }
    }
}
