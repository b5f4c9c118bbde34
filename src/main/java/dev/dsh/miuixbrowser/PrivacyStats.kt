/*
 * Keeps a rolling log of which sites asked for camera, microphone or location access and reports
 * the ones that ask often. recordPermission appends an event to an in-memory Compose state list,
 * prunes it by age and size, and rewrites the whole list to shared preferences as JSON. frequent
 * counts events per host inside the last day. Both call ensureLoaded first, so the saved log is
 * read once, lazily, before the list is used.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import org.json.JSONArray
import org.json.JSONObject

object PrivacyStats {

    /** ✅ A single permission request event */
    internal data class PermEvent(val host: String, val kinds: List<String>, val time: Long)

    /** Radar entry for “frequently requested” sites */
    class Frequent(val host: String, val count: Int, val kinds: List<String>)

    private const val PREFS = "mafari_privacy"
    private const val KEY = "perm_events"

    /** Frequency statistics window */
    const val WINDOW_MS = 24L * 60 * 60 * 1000

    /** Requests within the window reaching this value mark a site as frequent */
    const val THRESHOLD = 3

    private const val KEEP_MS = 7L * 24 * 60 * 60 * 1000
    private const val MAX_EVENTS = 200

    /**
     * Events are held in arrival order, so index 0 is the oldest; the size trim in
     * recordPermission relies on that.
     */
    private val events = mutableStateListOf<PermEvent>()
    private var loaded = false

    private fun ensureLoaded(context: Context) {
        if (loaded) return
        // This is set before reading, so a missing key or unparsable JSON is never retried. A
        // parse failure keeps the events added before it, and events older than seven days are
        // dropped on load.
        loaded = true
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null) ?: return
        runCatching {
            val array = JSONArray(raw)
            val cutoff = System.currentTimeMillis() - KEEP_MS
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val time = item.optLong("t")
                if (time < cutoff) continue
                val kindArray = item.optJSONArray("k")
                val kinds = if (kindArray != null) (0 until kindArray.length()).map { kindArray.getString(it) } else emptyList()
                events += PermEvent(item.optString("h"), kinds, time)
            }
        }
    }

    /** Sites that requested permissions a threshold number of times within the last window, sorted by count descending */
    fun frequent(context: Context): List<Frequent> {
        ensureLoaded(context)
        // Example: a host with events 1 h, 5 h and 20 h ago reaches THRESHOLD and yields count 3
        // with the union of their kinds; an event 30 h old is ignored.
        val cutoff = System.currentTimeMillis() - WINDOW_MS
        return events
            .filter { it.time >= cutoff }
            .groupBy { it.host }
            .filter { it.value.size >= THRESHOLD }
            .map { (host, list) -> Frequent(host, list.size, list.flatMap { it.kinds }.distinct()) }
            .sortedByDescending { it.count }
    }

    /** ✅ 记录“谁在要什么权限” */
    fun recordPermission(context: Context, host: String, resources: String) {
        val hostName = host.trim().lowercase()
        if (hostName.isEmpty()) return
        // Only the three recognised labels count, and both location wordings map to one kind; text
        // naming none of them is not recorded.
        val kinds = buildList {
            if (resources.contains("摄像头")) add("摄像头")
            if (resources.contains("麦克风")) add("麦克风")
            if (resources.contains("位置") || resources.contains("定位")) add("定位")
        }
        if (kinds.isEmpty()) return
        ensureLoaded(context)
        events += PermEvent(hostName, kinds, System.currentTimeMillis())
        val cutoff = System.currentTimeMillis() - KEEP_MS
        events.removeAll { it.time < cutoff }
        // Age pruning runs first, so the oldest entries are dropped only while more than
        // MAX_EVENTS remain, e.g. 201 becomes 200.
        while (events.size > MAX_EVENTS) events.removeAt(0)
        val array = JSONArray()
        events.forEach { array.put(JSONObject().put("h", it.host).put("t", it.time).put("k", JSONArray(it.kinds))) }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).apply()
    }
}
