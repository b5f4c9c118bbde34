/*
 * Keeps the display order of menu actions and the set of hidden actions, stored as comma-separated
 * action ids in the mafari_menu preferences. The constructor loads both into snapshot state lists
 * that Compose can observe, and repairs them on the way. Settings is dropped from hidden, hidden
 * actions and duplicates are dropped from order, and any action in neither list is appended to
 * order. place moves one action into either list at a clamped index, then persist writes both
 * lists back.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import unnamed.CollectionsUtil;
import unnamed.ConstructorMarker;
import kotlin.collections.CollectionsKt;
import unnamed.MenuIdLambda;
import unnamed.MutableStateFactory;
import unnamed.StringUtils;
import unnamed.SwitchUtil;
import kotlin.text.StringsKt;

public final class MenuOrderStore {
    private final SharedPreferences prefs;
    /**
     * Visible actions in display order. After construction and after each place call, order and
     * hidden hold every MenuAction exactly once between them.
     */
    private final SnapshotStateList<MenuAction> order;
    private final SnapshotStateList<MenuAction> hidden;

    @Deprecated
    public static final String KEY = "order";
    @Deprecated
    public static final String KEY_HIDDEN = "hidden";

    private static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public MenuOrderStore(Context context) {
        this.prefs = context.getSharedPreferences("mafari_menu", 0);
        this.order = new SnapshotStateList();
        SnapshotStateList hd = new SnapshotStateList();
        this.hidden = hd;
        // 设置项不能被隐藏 → 读取时剔除
        ArrayList<MenuAction> hiddenActions = new ArrayList<>();
        for (MenuAction action : readActions(this, KEY_HIDDEN)) {
            if (action != MenuAction.Settings) {
                hiddenActions.add(action);
            }
        }
        // distinct keeps the first occurrence when an id was stored twice.
        hd.addAll(CollectionsKt.distinct(hiddenActions));
        // 按旧顺序，跳过隐藏项
        ArrayList<MenuAction> orderedActions = new ArrayList<>();
        for (MenuAction action : readActions(this, KEY)) {
            if (!hd.contains(action)) {
                orderedActions.add(action);
            }
        }
        this.order.addAll(CollectionsKt.distinct(orderedActions));
        // 追加既不在顺序里、也不在隐藏里的动作
        for (MenuAction action : (Iterable<MenuAction>) MenuAction.getEntries()) {
            if (!this.order.contains(action) && !hd.contains(action)) {
                this.order.add(action);
            }
        }
    }

    // 读取逗号分隔的动作 id，忽略空白项与未知 id
    private static final List<MenuAction> readActions(MenuOrderStore menuOrderStore, String key) {
        String raw = menuOrderStore.prefs.getString(key, null);
        Iterable ids;
        if (raw != null) {
            ArrayList<String> parts = new ArrayList<>();
            for (String part : (Iterable<String>) StringUtils.split(raw, new String[]{","})) {
                if (!StringsKt.isBlank(part)) {
                    parts.add(part);
                }
            }
            ids = parts;
        } else {
            ids = null;
        }
        if (ids == null) ids = CollectionsKt.emptyList();
        ArrayList<MenuAction> result = new ArrayList<>();
        for (Object id : ids) {
            MenuAction action = null;
            for (MenuAction entry : (Iterable<MenuAction>) MenuAction.getEntries()) {
                if (SwitchUtil.areEqual(entry.getId(), id)) {
                    action = entry;
                    break;
                }
            }
            if (action != null) result.add(action);
        }
        return result;
    }

    /**
     * Removes item from both lists, then inserts it into the chosen one at targetIndex clamped to
     * 0..size. For example, a target of 10 in a list of 3 appends at index 3. Hiding Settings
     * returns before anything changes or is saved.
     */
    public final void place(MenuAction item, boolean toHidden, int targetIndex) {
        SnapshotStateList targetList;
        if (toHidden) {
            if (item == MenuAction.Settings) return; // 保护：设置项不可隐藏
            targetList = hidden;
        } else {
            targetList = order;
        }
        order.remove(item);
        hidden.remove(item);
        targetList.add(MutableStateFactory.coerceIn(targetIndex, 0, targetList.size()), item);
        persist();
    }

    private final void persist() {
        // Both keys are written in one edit, so order and hidden are saved together; apply commits
        // asynchronously.
        prefs.edit()
                .putString(KEY, CollectionsUtil.joinToString(order, ",", null, null, new MenuIdLambda((byte) 16), 30))
                .putString(KEY_HIDDEN, CollectionsUtil.joinToString(hidden, ",", null, null, new MenuIdLambda((byte) 17), 30))
                .apply();
    }

    public final SnapshotStateList<MenuAction> getOrder() { return order; }
    public final SnapshotStateList<MenuAction> getHidden() { return hidden; }

    public static CharSequence orderId(MenuAction it) { return persist$lambda$0(it); }
    public static CharSequence hiddenId(MenuAction it) { return persist$lambda$1(it); }

    private static final CharSequence persist$lambda$0(MenuAction it) { return it.getId(); }
    private static final CharSequence persist$lambda$1(MenuAction it) { return it.getId(); }

    private static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
