package dev.dsh.miuixbrowser

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartPageTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The favorite is saved before the app starts, as a person would have saved it earlier. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                FavoritesStore(ApplicationProvider.getApplicationContext<Context>()).add("示例", "https://fav.example/")
                base.evaluate()
            }
        }
    }).around(compose)

    private fun shownWebView(view: View = compose.activity.window.decorView): WebView? = webViewIn(view)

    @Test fun savedFavoriteOpensFromTheStartPage() {
        compose.onNodeWithTag("fav-https://fav.example/").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("https://fav.example/", shadowOf(shownWebView()).lastLoadedUrl)
        compose.onNodeWithTag("section-0").assertDoesNotExist()
    }

    @Test fun movedSectionIsStoredAndShownInItsNewPlace() {
        compose.onNodeWithTag("reorder").performScrollTo().performClick()
        val favorites = compose.onNodeWithTag("section-0").performScrollTo()
        // Favorites is dragged down until its middle passes the privacy section's middle.
        val privacy = compose.onNodeWithTag("section-1").getUnclippedBoundsInRoot()
        val from = favorites.getUnclippedBoundsInRoot()
        val distance = with(compose.density) { ((privacy.top + privacy.bottom - from.top - from.bottom) / 2 + 24.dp).toPx() }
        favorites.performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, distance / 10)) }
            up()
        }
        compose.waitForIdle()
        assertEquals(listOf(1, 0, 2, 3), AppSettings(compose.activity).homeOrder)
        val privacyTop = compose.onNodeWithTag("section-1").getUnclippedBoundsInRoot().top
        val favoritesTop = compose.onNodeWithTag("section-0").getUnclippedBoundsInRoot().top
        assertTrue(privacyTop < favoritesTop)
    }
}
