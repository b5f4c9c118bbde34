/*
 * Keeps the user-script list in SharedPreferences as one JSON array and exposes it as a Compose
 * snapshot list, so UI reading items sees every change. The list is loaded once at construction.
 * Each mutating method replaces an entry in items and then calls persist, which rewrites the whole
 * array. Remote scripts flow from install or refresh (fetch the text) into installText or
 * applyRemote, which match entries by sourceUrl and start a background resource prefetch. Legacy
 * ad subscriptions found while loading wait in legacyAdSubs until commitLegacyMigration rewrites
 * storage without them, and the auto-update and bootstrap paths keep their own preference keys.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import org.json.JSONArray
import org.json.JSONObject

/** 注入项持久化仓库（SharedPreferences → JSON）。 */
class ExtensionStore(context: Context) {
    private val appContext = context.applicationContext
    private val prefs = context.getSharedPreferences("mafari_ext", Context.MODE_PRIVATE)
    /** 旧版广告规则订阅，仅用于迁移读取，迁移完成后清空。 */
    val legacyAdSubs = mutableListOf<LegacyAdSub>()

    /**
     * Must stay below legacyAdSubs, because load() adds to that list while this initializer runs;
     * declared earlier, the list would not exist yet.
     */
    val items = mutableStateListOf<UserScript>().apply { addAll(load()) }

    /** 自动更新间隔：0=关闭 1=每天 2=每三天 3=每周（仅对带 sourceUrl 的脚本生效） */
    var autoUpdate by mutableIntStateOf(prefs.getInt("auto_update", 2).coerceIn(0, 3))
        private set

    private fun load(): List<UserScript> {
        // A missing key means a fresh install, so the list starts empty.
        val json = prefs.getString(KEY, null) ?: return emptyList()
        return try {
            val arr = JSONArray(json)
            buildList {
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    // 有 subscriptionUrl = 旧版广告规则订阅 → 迁移对象
                    val legacyUrl = o.optString("subscriptionUrl")
                    // Legacy entries are diverted and never enter items, so the next persist drops
                    // them from storage.
                    if (legacyUrl.isNotBlank()) {
                        legacyAdSubs.add(LegacyAdSub(o.optString("name"), legacyUrl, o.optBoolean("enabled", true)))
                        continue
                    }
                    add(
                        UserScript(
                            id = o.optString("id"),
                            name = o.optString("name"),
                            code = o.optString("code"),
                            enabled = o.optBoolean("enabled", true),
                            match = o.optString("match"),
                            sourceUrl = o.optString("sourceUrl"),
                            runAt = o.optString("runAt", "document-end"),
                            icon = o.optString("icon"),
                            updatedAt = o.optLong("updatedAt", 0),
                            error = o.optString("error"),
                        ),
                    )
                }
            }
        } catch (t: Throwable) {
            // Any malformed JSON yields an empty list, but legacy entries collected before the
            // failure stay in legacyAdSubs.
            emptyList()
        }
    }

    /** 迁移完成后清空旧订阅并重写存储，旧订阅形态随之从存储中移除。 */
    fun commitLegacyMigration() {
        // persist writes only items, so this rewrite is what removes the legacy records still held
        // in storage.
        if (legacyAdSubs.isEmpty()) return
        legacyAdSubs.clear()
        persist()
    }

    private fun persist() {
        val arr = JSONArray()
        items.forEach { s ->
            arr.put(
                JSONObject()
                    .put("id", s.id)
                    .put("name", s.name)
                    .put("code", s.code)
                    .put("enabled", s.enabled)
                    .put("match", s.match)
                    .put("sourceUrl", s.sourceUrl)
                    .put("runAt", s.runAt)
                    .put("icon", s.icon)
                    .put("updatedAt", s.updatedAt)
                    .put("error", s.error),
            )
        }
        // apply() writes asynchronously; the in-memory items list is already current when it
        // returns.
        prefs.edit().putString(KEY, arr.toString()).apply()
    }

    fun add(name: String, code: String, match: String = "", sourceUrl: String = "") {
        val (mName, mMatch, runAt) = parseUserScript(code)
        // Fallback order is argument, then metadata name, then the fixed label; e.g. name "" with
        // metadata "Foo" gives "Foo".
        val finalName = name.ifBlank { mName.ifBlank { "未命名脚本" } }
        val finalMatch = match.ifBlank { mMatch }
        val icon = UserscriptEngine.parse(code).icon
        items.add(
            UserScript(
                name = finalName, code = code,
                match = finalMatch, sourceUrl = sourceUrl,
                runAt = runAt, icon = icon,
                updatedAt = if (sourceUrl.isNotBlank()) System.currentTimeMillis() else 0L,
            ),
        )
        persist()
        // Started after persist, so a slow or failing prefetch never blocks or undoes the import.
        prefetchResources(code)
    }

    /** 后台线程预取脚本资源，不阻塞导入。 */
    private fun prefetchResources(code: String) {
        // runCatching swallows prefetch errors, so a bad resource cannot crash the thread.
        Thread { runCatching { ScriptResources.INSTANCE.prefetch(appContext, code) } }.start()
    }

    fun update(id: String, name: String, code: String, enabled: Boolean, match: String = "") {
        // An unknown id is a silent no-op; nothing is persisted.
        val idx = items.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return
        val (mName, mMatch, runAt) = parseUserScript(code)
        val icon = UserscriptEngine.parse(code).icon
        // Unlike add, a blank name falls back only to metadata and may stay blank; a blank parsed
        // icon keeps the previous one.
        items[idx] =
            items[idx].copy(
                name = name.ifBlank { mName },
                code = code, enabled = enabled, match = match.ifBlank { mMatch },
                runAt = runAt, icon = icon.ifBlank { items[idx].icon },
            )
        persist()
        prefetchResources(code)
    }

    fun setEnabled(id: String, enabled: Boolean) {
        val idx = items.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return
        items[idx] = items[idx].copy(enabled = enabled)
        persist()
    }

    fun setAllEnabled(enabled: Boolean) {
        // Tracks whether any entry flipped, so calling with the current state skips the write.
        var changed = false
        for (i in items.indices) {
            if (items[i].enabled != enabled) {
                items[i] = items[i].copy(enabled = enabled)
                changed = true
            }
        }
        if (changed) persist()
    }

    fun remove(id: String) {
        // Persists even when no entry matched the id.
        items.removeAll { it.id == id }
        persist()
    }

    fun updateAutoUpdate(days: Int) {
        // Out-of-range input is clamped, e.g. 5 becomes 3 (weekly) and -1 becomes 0 (off).
        autoUpdate = days.coerceIn(0, 3)
        prefs.edit().putInt("auto_update", autoUpdate).apply()
    }

    /**
     * 按间隔自动更新：到点才拉，防抖（last_auto 记录上次触发时刻）。
     * 间隔=关闭，或距上次触发未满间隔 → 什么都不做。
     */
    suspend fun autoUpdateIfDue() {
        // Setting to interval in days; e.g. setting 2 gives 3 days, so the threshold below is
        // 259,200,000 ms.
        val days = when (autoUpdate) {
            1 -> 1; 2 -> 3; 3 -> 7; else -> return
        }
        val now = System.currentTimeMillis()
        // With no stored last_auto the difference is the full clock value, so the first call is
        // always due.
        if (now - prefs.getLong("last_auto", 0L) < days * 86_400_000L) return
        // Returns before recording the timestamp, so adding a remote script later lets the next
        // call run at once.
        if (items.isEmpty() || items.all { it.sourceUrl.isBlank() }) return
        // Stamped before refreshing, so a run whose fetches all fail still waits a full interval
        // before retrying.
        prefs.edit().putLong("last_auto", now).apply()
        refreshAll()
    }

    /**
     * 安装内置推荐脚本：每个地址只处理一次（已处理集合持久化），已装过的按 sourceUrl 跳过，
     * 并记入已处理集合——用户之后手删的脚本不会被"复活"。
     */
    suspend fun bootstrapRecommended() {
        // Copied into a new mutable set, so the set returned by SharedPreferences is not modified
        // in place.
        val done = (prefs.getStringSet("bootstrapped", emptySet()) ?: emptySet()).toMutableSet()
        var changed = false
        BUILTIN_SCRIPTS.forEach { b ->
            val url = b.userScriptUrl
            if (url.isBlank() || url in done) return@forEach
            // A script the user already has counts as processed, so it is never installed twice.
            if (items.any { it.sourceUrl == url }) { done.add(url); changed = true; return@forEach }
            // Failed installs are not recorded and are retried on the next call.
            if (install(url).isSuccess) { done.add(url); changed = true }
        }
        if (changed) prefs.edit().putStringSet("bootstrapped", done).apply()
    }

    /**
     * 安装/更新一条 .user.js 订阅（按 sourceUrl 去重）：已装则覆盖内容，未装则新增。
     */
    suspend fun install(url: String): Result<UserScript> {
        // A fetch failure returns early and leaves items untouched.
        val text = fetchUserScriptText(url).getOrElse { return Result.failure(it) }
        return Result.success(installText(url, text))
    }

    /** 用已下载的 .user.js 文本安装/更新一条（按 sourceUrl 去重，逻辑同 [install]）。 */
    fun installText(url: String, text: String): UserScript {
        val existing = items.firstOrNull { it.sourceUrl == url }
        if (existing != null) {
            applyRemote(existing.id, text) // 覆盖内容并更新时间戳
            // Re-read by id because applyRemote replaced the entry with a copy.
            return items.first { it.id == existing.id }
        }
        add(name = "", code = text, sourceUrl = url) // add 内部从头解析 meta
        // add appends, so the last element is the entry just created.
        return items.last()
    }

    /** 单条刷新。成功返回是否内容有变化；失败记入 error（不影响其它条），返回 Result。 */
    suspend fun refresh(id: String): Result<Boolean> {
        val cur = items.firstOrNull { it.id == id } ?: return Result.failure(IllegalStateException("脚本不存在"))
        if (cur.sourceUrl.isBlank()) return Result.failure(IllegalStateException("本地脚本没有更新地址"))
        // The failure is stored on the entry itself, leaving other scripts' state alone.
        val text = fetchUserScriptText(cur.sourceUrl).getOrElse { err ->
            markError(id, err.message ?: "更新失败")
            return Result.failure(err)
        }
        return Result.success(applyRemote(id, text))
    }

    /** 刷新全部带 sourceUrl 的脚本。enabledOnly=true 时只刷新已启用的。返回 (成功数, 总数)。 */
    suspend fun refreshAll(enabledOnly: Boolean = false): Pair<Int, Int> {
        // Ids are captured first because each refresh replaces entries in items.
        val targets = items.filter { it.sourceUrl.isNotBlank() && (!enabledOnly || it.enabled) }.map { it.id }
        // Refreshes run one after another; e.g. 3 targets with one failure returns (2, 3).
        val ok = targets.count { refresh(it).isSuccess }
        return ok to targets.size
    }

    /**
     * 把拉下来的新内容写回某条脚本，不改动开关。
     * 返回内容是否变化；没变只刷新时间戳并清除错误。
     */
    private fun applyRemote(id: String, text: String): Boolean {
        val idx = items.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return false
        val cur = items[idx]
        // Exact text comparison; any byte difference counts as changed.
        val changed = cur.code != text
        val (_, _, runAt) = parseUserScript(text)
        val updated = if (changed) {
            cur.copy(
                code = text, runAt = runAt,
                icon = UserscriptEngine.parse(text).icon.ifBlank { cur.icon },
                updatedAt = System.currentTimeMillis(), error = "",
            )
        } else {
            // Identical text only bumps the timestamp and clears a previous error.
            cur.copy(updatedAt = System.currentTimeMillis(), error = "")
        }
        // enabled 原样保留。
        items[idx] = updated
        persist()
        // Resources are fetched again only when the code differs.
        if (changed) prefetchResources(text)
        return changed
    }

    private fun markError(id: String, err: String) {
        // If the entry was removed during the fetch, the error is dropped.
        val idx = items.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return
        items[idx] = items[idx].copy(error = err)
        persist()
    }

    private companion object {
        /**
         * Preference key holding the JSON array of scripts.
         */
        const val KEY = "scripts"
    }
}
