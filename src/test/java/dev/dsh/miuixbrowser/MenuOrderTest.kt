/*
 * Checks that MenuOrderStore keeps its changes across instances. A fresh store lists every
 * MenuAction in declaration order. The place calls hide Downloads, ask to hide Settings and move
 * Tabs to index 99. A reopened store must show only Downloads hidden, Settings still in the order
 * and Tabs last.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuOrderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun hiddenAndMovedActionsPersistButSettingsStays() {
        val store = MenuOrderStore(context)
        assertEquals(MenuAction.entries, store.order.toList())
        store.place(MenuAction.Downloads, true, 0)
        store.place(MenuAction.Settings, true, 0)
        // 99 is past the end of the list, and the assertions below expect Tabs to land in the last
        // slot.
        store.place(MenuAction.Tabs, false, 99)
        val reopened = MenuOrderStore(context)
        assertEquals(listOf(MenuAction.Downloads), reopened.hidden.toList())
        assertTrue(MenuAction.Settings in reopened.order)
        assertFalse(MenuAction.Downloads in reopened.order)
        assertEquals(MenuAction.Tabs, reopened.order.last())
        // One fewer than all entries shows that the hidden action leaves order rather than staying
        // in it.
        assertEquals(MenuAction.entries.size - 1, reopened.order.size)
    }
}
