/*
 * Checks the start page's favorites and section ordering in the running MainActivity. Before the
 * activity starts, a rule chain saves a favorite and routes its host to a local server that serves
 * a PNG favicon. After each test, even a failing one, the chain clears the routes and stops the
 * server. Tests click through Compose nodes by test tag, then check the WebView's last loaded URL,
 * the stored favorites and the stored section order.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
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

    /** The favorite is saved before the app starts, as a person would have saved it earlier; its site serves an icon. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                FavoritesStore(ApplicationProvider.getApplicationContext<Context>()).add("示例", "https://fav.example/")
                // A blank 16×16 PNG, enough to be decoded as an icon.
                val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", it) }
                val icons = serveBytes("/favicon.ico", png.toByteArray())
                HttpsRoutes.route("fav.example", icons)
                // The finally block undoes the routing and stops the server even when the test
                // fails.
                try { base.evaluate() } finally { HttpsRoutes.clear(); icons.stop(0) }
            }
        }
    }).around(compose)

    private fun shownWebView(view: View = compose.activity.window.decorView): WebView? = webViewIn(view)

    @Test fun savedFavoriteOpensFromTheStartPage() {
        compose.onNodeWithTag("fav-https://fav.example/").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("https://fav.example/", shadowOf(shownWebView()).lastLoadedUrl)
        // Once a page is loaded, the start page and its sections are gone.
        compose.onNodeWithTag("section-0").assertDoesNotExist()
    }

    @Test fun favoriteShowsItsSiteIcon() {
        // The icon loads asynchronously, so the test waits up to ten seconds; it searches the
        // unmerged tree, where nodes merged into a parent are still separate.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("icon-https://fav.example/", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun shownPageIsAddedToFavoritesFromTheMenu() {
        val view = shownWebView()!!
        compose.onNodeWithTag("address").performTextInput("https://news.example/a")
        compose.onNodeWithTag("address").performImeAction()
        compose.runOnUiThread { shadowOf(view).webChromeClient.onReceivedTitle(view, "新闻") }
        // The count before saving, used to prove that an empty URL adds nothing.
        val saved = FavoritesStore(compose.activity).items.size
        fun openEditor() {
            compose.onNodeWithTag("menu").performClick()
            compose.onNodeWithTag("menu-add_favorite").performClick()
        }
        openEditor()
        // With the URL cleared, save must be refused and the list left unchanged.
        compose.onNodeWithTag("favorite-url").performTextClearance()
        compose.onNodeWithText("保存").performClick()
        assertEquals(saved, FavoritesStore(compose.activity).items.size)
        compose.onNodeWithText("取消").performClick()
        openEditor()
        // The editor fills in the page's received title as the name.
        compose.onNodeWithTag("favorite-name").assertTextContains("新闻")
        compose.onNodeWithTag("favorite-name").performTextReplacement("我的新闻")
        compose.onNodeWithText("保存").performClick()
        // The favorite is saved at the end of the list, with the edited name and the page's URL.
        assertEquals(Favorite("我的新闻", "https://news.example/a"), FavoritesStore(compose.activity).items.last())
        compose.onNodeWithTag("tabs").performClick()
        compose.onNodeWithTag("new-tab").performClick()
        // A new tab shows the start page, where the favorite appears under its edited name.
        compose.onNodeWithTag("fav-https://news.example/a").performScrollTo().assertTextEquals("我的新闻")
    }

    @Test fun movedSectionIsStoredAndShownInItsNewPlace() {
        // Reorder mode must be on before sections can be dragged.
        compose.onNodeWithTag("reorder").performScrollTo().performClick()
        val favorites = compose.onNodeWithTag("section-0").performScrollTo()
        // Favorites is dragged down until its middle passes the privacy section's middle.
        val privacy = compose.onNodeWithTag("section-1").getUnclippedBoundsInRoot()
        val from = favorites.getUnclippedBoundsInRoot()
        // Bounds are in dp: the gap between the two middles plus 24 dp, so the middle passes by a
        // margin. For example, favorites at 100–300 and privacy at 320–520 give (840 − 400) / 2 +
        // 24 = 244 dp, which is then converted to pixels.
        val distance = with(compose.density) { ((privacy.top + privacy.bottom - from.top - from.bottom) / 2 + 24.dp).toPx() }
        favorites.performTouchInput {
            down(center)
            // Ten equal steps make the drag pass through intermediate positions rather than jump.
            repeat(10) { moveBy(Offset(0f, distance / 10)) }
            up()
        }
        compose.waitForIdle()
        // Only the first two sections swap; the other two keep their places.
        assertEquals(listOf(1, 0, 2, 3), AppSettings(compose.activity).homeOrder)
        val privacyTop = compose.onNodeWithTag("section-1").getUnclippedBoundsInRoot().top
        val favoritesTop = compose.onNodeWithTag("section-0").getUnclippedBoundsInRoot().top
        // The tags follow the sections rather than their positions, so favorites, still tagged
        // section-0, now lies below privacy.
        assertTrue(privacyTop < favoritesTop)
    }
}
