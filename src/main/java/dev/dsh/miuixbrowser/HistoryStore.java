/*
 * Keeps browsing history as a list in Compose snapshot state and mirrors it to one JSON string in
 * SharedPreferences. The constructor loads the stored array once into items. After that, each
 * mutator edits items first and then calls persist, which rewrites the whole array from the list.
 * Entries are ordered newest first because record inserts at index 0 and trims from the end.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import unnamed.CollectionFactory;
import unnamed.ConstructorMarker;
import kotlin.collections.CollectionsKt;
import unnamed.EqualityChecks;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import unnamed.TimeBeforePredicate;
import unnamed.UrlRecordPredicate;

public final class HistoryStore {
   public static final int $stable;
   @Deprecated
   public static final String KEY = "entries";
   /**
    * This is snapshot state, so composables that read it recompose on each add or remove.
    */
   private final SnapshotStateList<HistoryEntry> items;
   private final SharedPreferences prefs;
   private static final HistoryStore.Companion Companion = new HistoryStore.Companion((ConstructorMarker)null);

   static {
      $stable = 8;
   }

   public HistoryStore(final Context context) {
      super();
      // Mode 0 is Context.MODE_PRIVATE. The file name decides where history is stored, so renaming
      // it would leave existing history unread.
      this.prefs = context.getSharedPreferences("mafari_history", 0);
      SnapshotStateList list = new SnapshotStateList();
      // History is loaded only here and never reloaded, so this list is the working copy and prefs
      // hold a saved copy of it.
      list.addAll(this.load());
      this.items = list;
   }

   public final SnapshotStateList<HistoryEntry> getItems() {
      return this.items;
   }

   // Falls back to an empty history when the stored JSON cannot be read.
   private final List<HistoryEntry> load() {
      // A missing key gives null, which means an empty history on first run.
      String raw = this.prefs.getString(KEY, null);
      if (raw == null) {
         return CollectionsKt.emptyList();
      } else {
         Object result;
         try {
            JSONArray array = new JSONArray(raw);
            List<HistoryEntry> list = CollectionFactory.mutableListBuilder();
            int i = 0;

            for(int length = array.length(); i < length; ++i) {
               JSONObject o = array.getJSONObject(i);
               // optString and optLong fall back to defaults for missing fields, so an object with
               // some fields missing still becomes an entry instead of failing the load.
               list.add(new HistoryEntry(Objects.requireNonNull(o.optString("url")), Objects.requireNonNull(o.optString("title")), o.optLong("time")));
            }

            result = CollectionFactory.build(list);
         } catch (Throwable e) {
            // Any parse error, including an element that is not an object, ends up here, and the
            // whole stored history is replaced by an empty list.
            result = ResultKt.createFailure(e);
         }

         return (List)(!(result instanceof Result.Failure) ? result : CollectionsKt.emptyList());
      }
   }

   private final void persist() {
      try {
         JSONArray array = new JSONArray();

         for(HistoryEntry it : (Iterable<HistoryEntry>)this.items) {
            // These field names must match the ones read in load, or saved entries come back with
            // default values.
            array.put((new JSONObject()).put("url", it.getUrl()).put("title", it.getTitle()).put("time", it.getTime()));
         }

         SharedPreferences preferences = this.prefs;
         String json = array.toString();
         // apply writes asynchronously, so callers return before the disk write has finished.
         preferences.edit().putString(KEY, json).apply();
      } catch (Throwable e) {
         // The original throwable propagates to the caller of the mutator without being wrapped.
         throw sneakyThrow(e);
      }
   }

   public final void record(String url, String title) {
      // Blank URLs are ignored, and so are about: and data: URLs. The prefix test is
      // case-sensitive because ignoreCase is false. None of these cases write to prefs.
      if (!StringsKt.isBlank(url)) {
         if (!StringsKt.startsWith(url, "about:", false) && !StringsKt.startsWith(url, "data:", false)) {
            // Drop any earlier entry for the same URL before adding it on top.
            UrlRecordPredicate predicate = new UrlRecordPredicate((byte)3);
            predicate.url = url;
            VarHandle.storeStoreFence();
            CollectionsKt.removeAll(this.items, predicate);
            SnapshotStateList entries = this.items;
            String entryTitle;
            if (StringsKt.isBlank(title)) {
               // A page without a title is labelled from its URL instead of blank.
               entryTitle = BrowserStateKt.hostOf(url);
            } else {
               entryTitle = title;
            }

            entries.add(0, new HistoryEntry(url, entryTitle, System.currentTimeMillis()));

            // Keep only the newest 300 entries.
            while(this.items.size() > 300) {
               SnapshotStateList bounded = this.items;
               bounded.remove(CollectionFactory.getLastIndex((List)bounded));
            }

            this.persist();
         }
      }
   }

   /**
    * Static bridges that expose the private match lambdas outside the class.
    */
   public static boolean recordMatches(String url, HistoryEntry entry) {
      return record$lambda$0(url, entry);
   }

   public static boolean removeMatches(String url, HistoryEntry entry) {
      return remove$lambda$0(url, entry);
   }

   public static boolean clearWithinMatches(long cutoff, HistoryEntry entry) {
      return clearWithin$lambda$0(cutoff, entry);
   }

   private static final boolean record$lambda$0(String url, HistoryEntry it) {
      return EqualityChecks.areEqual(it.getUrl(), url);
   }

   public final void remove(String url) {
      UrlRecordPredicate predicate = new UrlRecordPredicate((byte)2);
      predicate.url = url;
      VarHandle.storeStoreFence();
      // removeAll returns true only when something was dropped, so an unknown URL causes no write.
      if (CollectionsKt.removeAll(this.items, predicate)) {
         this.persist();
      }

   }

   private static final boolean remove$lambda$0(String url, HistoryEntry it) {
      return EqualityChecks.areEqual(it.getUrl(), url);
   }

   public final void clear() {
      // This persists even when the list is already empty, storing an empty array.
      this.items.clear();
      this.persist();
   }

   public final int countWithin(long withinMs) {
      // Entries with a time at or after now minus withinMs are counted. For example, withinMs
      // 3600000 counts the last hour. A negative withinMs moves the cutoff into the future.
      long cutoff = System.currentTimeMillis() - withinMs;
      SnapshotStateList entries = this.items;
      int count = 0;
      if (entries.isEmpty()) {
         return 0;
      } else {
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            HistoryEntry it = (HistoryEntry)iterator.next();
            // The count grows only for matching entries, and the negative check catches int
            // overflow.
            if (it.getTime() >= cutoff && ++count < 0) {
               CollectionFactory.throwCountOverflow();
            }
         }

         return count;
      }
   }

   public final void clearWithin(long withinMs) {
      // The cutoff is computed as in countWithin. The predicate decides which entries are dropped,
      // and prefs are written only if removeAll dropped any.
      long cutoff = System.currentTimeMillis() - withinMs;
      TimeBeforePredicate predicate = new TimeBeforePredicate((byte)7);
      predicate.cutoff = cutoff;
      VarHandle.storeStoreFence();
      if (CollectionsKt.removeAll(this.items, predicate)) {
         this.persist();
      }

   }

   private static final boolean clearWithin$lambda$0(long cutoff, HistoryEntry it) {
      // True for entries at or after the cutoff, which is the same test countWithin uses.
      return it.getTime() >= cutoff;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a caught Throwable leave persist without a throws clause. The
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(final ConstructorMarker marker) {
         this();
      }
   }
}
