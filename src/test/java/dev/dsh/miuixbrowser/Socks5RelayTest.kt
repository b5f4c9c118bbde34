package dev.dsh.miuixbrowser

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A SOCKS5 server with user/password login and an echo server, both on 127.0.0.1, served by the test. */
class Socks5RelayTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val echo = ServerSocket(0, 8, loopback)
    private val upstream = ServerSocket(0, 8, loopback)
    private val relays = mutableListOf<Socks5Relay>()

    init {
        thread(isDaemon = true) {
            while (true) {
                val s = runCatching { echo.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { s.use { it.getInputStream().copyTo(it.getOutputStream()) } }
            }
        }
        thread(isDaemon = true) {
            while (true) {
                val s = runCatching { upstream.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { serveSocks(s) }
            }
        }
    }

    private fun serveSocks(s: Socket): Unit = s.use {
        val input = DataInputStream(s.getInputStream())
        val out = s.getOutputStream()
        input.readUnsignedByte()
        val methods = ByteArray(input.readUnsignedByte()).also { input.readFully(it) }
        if (2.toByte() !in methods) { out.write(byteArrayOf(5, 0xFF.toByte())); return }
        out.write(byteArrayOf(5, 2))
        input.readUnsignedByte()
        val user = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
        val pass = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
        val ok = user == "alice" && pass == "s3cret"
        out.write(byteArrayOf(1, if (ok) 0 else 1))
        if (!ok) return
        val head = ByteArray(4).also { input.readFully(it) }
        check(head[1] == 1.toByte() && head[3] == 1.toByte())
        val addr = ByteArray(4).also { input.readFully(it) }
        val port = input.readUnsignedShort()
        Socket(InetAddress.getByAddress(addr), port).use { target ->
            out.write(byteArrayOf(5, 0, 0, 1, 127, 0, 0, 1, 0, 0))
            thread(isDaemon = true) { runCatching { target.getInputStream().copyTo(out) } }
            input.copyTo(target.getOutputStream())
            Unit
        }
    }

    /** Opens a CONNECT to the echo server through the relay; returns the reply code and the socket. */
    private fun connectThrough(relay: Socks5Relay): Pair<Int, Socket> {
        val s = Socket(loopback, relay.port).apply { soTimeout = 5000 }
        val out: OutputStream = s.getOutputStream()
        val input = DataInputStream(s.getInputStream())
        out.write(byteArrayOf(5, 1, 0))
        assertEquals(5, input.readUnsignedByte())
        assertEquals(0, input.readUnsignedByte())
        out.write(byteArrayOf(5, 1, 0, 1, 127, 0, 0, 1, (echo.localPort shr 8).toByte(), echo.localPort.toByte()))
        val reply = ByteArray(10).also { input.readFully(it) }
        return reply[1].toInt() to s
    }

    private fun relay(user: String, pass: String) =
        Socks5Relay("127.0.0.1", upstream.localPort, user, pass).also { it.start(); relays += it }

    @Test fun relayLogsInUpstreamAndCarriesTraffic() {
        val (code, s) = connectThrough(relay("alice", "s3cret"))
        s.use {
            assertEquals(0, code)
            s.getOutputStream().write("ping".toByteArray())
            val back = ByteArray(4).also { DataInputStream(s.getInputStream()).readFully(it) }
            assertEquals("ping", String(back))
        }
    }

    @Test fun wrongCredentialsFailTheConnect() {
        val (code, s) = connectThrough(relay("alice", "wrong"))
        s.close()
        assertNotEquals(0, code)
    }

    @After fun tearDown() {
        relays.forEach { it.close() }
        echo.close()
        upstream.close()
    }
}
