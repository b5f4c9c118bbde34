package dev.dsh.miuixbrowser

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun historyKeepsVisitsNewestFirstAndClearsTheLastDay() {
        val history = HistoryStore(context)
        history.record("https://a.example/", "A")
        Thread.sleep(2)
        history.record("https://b.example/page", "")
        // reopened from storage, as after a restart
        val reopened = HistoryStore(context)
        assertEquals(listOf("https://b.example/page", "https://a.example/"), reopened.items.map { it.url })
        assertEquals("b.example", reopened.items[0].title)
        assertEquals(2, reopened.countWithin(ClearRange.Day.millis!!))
        reopened.clearWithin(ClearRange.Day.millis!!)
        assertEquals(0, HistoryStore(context).items.size)
    }

    @Test fun favoriteInGroupSurvivesNetscapeExportAndImport() {
        val store = FavoritesStore(context)
        store.add("Docs", "docs.example/start", "工作")
        val html = store.exportNetscapeHtml()
        store.reset()
        assertEquals(0, store.itemsIn("工作").size)
        assertEquals(1, FavoritesStore(context).importNetscapeHtml(html))
        assertEquals(listOf(Favorite("Docs", "https://docs.example/start", "工作")), FavoritesStore(context).itemsIn("工作"))
    }
}
