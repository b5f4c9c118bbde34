/*
 * Robolectric tests for web apps: pinning a desktop shortcut from a browser tab, and how
 * WebAppActivity loads its URL, titles its task, sends off-site links to the browser, refuses
 * addresses that are not http, and reloads when pulled down. openWebApp builds the same intent the
 * pinned shortcut carries, then drives the activity through setup. Tests idle the main looper
 * after each step, because work posted to it only runs when the test idles it.
 */
package dev.dsh.miuixbrowser

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WebAppTest {

    private fun openWebApp(url: String): WebAppActivity {
        // The action, the data URI and the title extra together make up the launch contract that
        // addToDesktopPinsAShortcutThatOpensTheWebApp checks on the pinned intent.
        val intent = Intent(ShortcutHelper.ACTION_OPEN_WEBAPP, Uri.parse(url))
            .setClass(ApplicationProvider.getApplicationContext(), WebAppActivity::class.java)
            .putExtra(ShortcutHelper.EXTRA_TITLE, "Example App")
        val activity = Robolectric.buildActivity(WebAppActivity::class.java, intent).setup().get()
        // Runs what the activity posted during setup, so the WebView has been given its URL before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test fun addToDesktopPinsAShortcutThatOpensTheWebApp() {
        // A blank 64 by 64 PNG, served as the page's declared icon.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()
        // Counts icon fetches; the test ends by requiring exactly one.
        val iconRequests = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/icon.png") { ex ->
            iconRequests.incrementAndGet()
            ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val base = "http://127.0.0.1:${server.address.port}"
            // Its title "Notes - Home" is expected to become the short label "Notes", while the
            // full title travels in the intent's title extra.
            val tab = BrowserTab(context).apply { url = "$base/notes"; title = "Notes - Home" }
            val shortcuts = context.getSystemService(ShortcutManager::class.java)
            ShortcutHelper.addToDesktop(context, MainScope(), tab)
            shadowOf(Looper.getMainLooper()).idle()
            // The page answers the icon query with the icon it declares; the loader tries https first, which this
            // plain server leaves to time out.
            shadowOf(tab.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"$base/icon.png\"")
            // Waits up to 800 rounds of 25 ms while the icon loads off the main thread, idling
            // each round so that main-thread follow-ups run. It stops as soon as a shortcut is
            // pinned.
            for (i in 0 until 800) {
                shadowOf(Looper.getMainLooper()).idle()
                if (shortcuts.pinnedShortcuts.isNotEmpty()) break
                Thread.sleep(25)
            }

            val pinned = shortcuts.pinnedShortcuts.single()
            assertEquals("Notes", pinned.shortLabel)
            val open = pinned.intent!!
            assertEquals(ShortcutHelper.ACTION_OPEN_WEBAPP, open.action)
            assertEquals(Uri.parse("$base/notes"), open.data)
            assertEquals(ComponentName(context, WebAppActivity::class.java), open.component)
            assertEquals("Notes - Home", open.getStringExtra(ShortcutHelper.EXTRA_TITLE))
            // The icon extra holds a key that readSavedIcon must resolve to a stored image.
            assertTrue(ShortcutHelper.readSavedIcon(context, open.getStringExtra(ShortcutHelper.EXTRA_ICON)) != null)
            assertEquals(1, iconRequests.get())
        } finally {
            server.stop(0)
        }
    }

    @Test fun webAppLoadsItsUrlUnderItsTitle() {
        val activity = openWebApp("https://example.com/app")
        assertEquals("https://example.com/app", shadowOf(webViewIn(activity.window.decorView)).lastLoadedUrl)
        // The task label is read by reflection from the activity's mTaskDescription field, where
        // Robolectric keeps the value set through setTaskDescription.
        val task = ReflectionHelpers.getField<ActivityManager.TaskDescription>(activity, "mTaskDescription")
        assertEquals("Example App", task.label)
    }

    @Test fun offSiteLinkTapGoesToTheBrowser() {
        val activity = openWebApp("https://example.com/app")
        val webView = webViewIn(activity.window.decorView)!!
        val request = webRequest("https://other.org/news", mainFrame = true)
        // Returning true means the WebView does not load the link itself; the activity starts
        // MainActivity with the link instead.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(activity, MainActivity::class.java), started.component)
        assertEquals(Uri.parse("https://other.org/news"), started.data)
    }

    @Test fun nonHttpAddressIsRefused() {
        val activity = openWebApp("file:///sdcard/page.html")
        // A file: address ends the activity during setup.
        assertTrue(activity.isFinishing)
    }

    @Test fun pullingTheWebAppDownReloadsIt() {
        val web = webViewIn(openWebApp("https://app.example/").window.decorView)!!
        // Down at y 10, then a move and an up at y 2000, make one long downward pull starting near
        // the top.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 2000f, MotionEvent.ACTION_UP to 2000f)) {
            // Arguments are down time 0, event time 0, the action, x 50, the y, and meta state 0.
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
