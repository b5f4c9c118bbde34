/*
 * Checks RemoteIconLoader.load against a local server whose first path answers 302 with a relative
 * Location, and whose second path serves a 48×32 PNG written with ImageIO. The icon path is given
 * as relative with a page URL beside it, so the loader must resolve it against the page, follow
 * the redirect and decode the image. Distinct width and height make a swapped dimension fail.
 */
package dev.dsh.miuixbrowser

import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IconsTest {
    @Test fun remoteIconFollowsRedirectAndDecodes() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 32, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/old.png") { ex ->
            ex.responseHeaders.add("Location", "/icons/new.png")
            // A length of -1 tells HttpServer there is no response body; close ends the exchange
            // without one.
            ex.sendResponseHeaders(302, -1)
            ex.close()
        }
        server.createContext("/icons/new.png") { ex ->
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            // !! fails the test with an exception if the loader returns null.
            val icon = runBlocking { RemoteIconLoader.load("/old.png", "http://127.0.0.1:${server.address.port}/page") }!!
            assertEquals(48, icon.width)
            assertEquals(32, icon.height)
        } finally {
            // finally stops the server even when an assertion fails.
            server.stop(0)
        }
    }
}
