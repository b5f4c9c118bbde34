/*
 * Frees disk space in the app's cache directories, either once per process at cold start or on
 * demand. runOnColdStart renames each entry of the internal cache dir into a trash directory under
 * the data dir, then starts a ColdStartCleanup thread; clearOnColdStart empties that trash
 * directory and every external cache dir and logs how long it took. cleanNow measures the
 * reclaimable size, runs a caller callback, deletes top-level cache entries and returns the bytes
 * freed. Sizing and manual deletion apply the same filter, isProtected plus the WebView exclusion,
 * so the before and after sizes cover the same set of entries.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import unnamed.ArrayUtils;
import unnamed.ColdStartCleanup;
import unnamed.CollectionFactory;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import unnamed.FileTreeWalk;
import unnamed.ItemList;
import unnamed.ListSizing;
import unnamed.MatchGroups;
import unnamed.MatchHolder;
import unnamed.PatternHolder;
import kotlin.Result;
import unnamed.StateListReader;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import unnamed.WalkDirection;
import kotlin.ResultKt;

public final class CacheCleaner {
   public static final int $stable = 0;
   public static final CacheCleaner INSTANCE = new CacheCleaner();
   /**
    * 600000 ms is ten minutes; a "mafari_" file modified within that window is never counted or
    * deleted by a manual clean.
    */
   private static final long MANUAL_MIN_AGE_MS = 600000L;
   // Download part/segment files; group 1 is the download task id.
   private static final PatternHolder dlPattern = new PatternHolder("^mafari_dl_(\\d+)\\.(part|seg)$");
   /**
    * Directory under the app data dir that holds cache entries moved aside at cold start.
    */
   private static final String TRASH_DIR = "cache_trash";
   // WebView data directories inside the internal cache dir that a manual clean leaves alone.
   private static final Set<String> webViewDirs = ArrayUtils.setOf(new String[]{"WebView", "org.chromium.android_webview"});
   /**
    * Volatile so that a call on another thread sees that the cold-start pass has already begun.
    */
   private static volatile boolean coldStartDone;

   private CacheCleaner() {
   }

   /**
    * Runs the trash phase first and the external-cache phase second.
    */
   public static void clearOnColdStart(long startTime, File trashDir, Context context) {
      clearColdStartDirs(startTime, trashDir, context);
   }

   private final void deleteRecursively(File target) {
      try {
         FileTreeWalk walk = new FileTreeWalk((byte) 1);
         walk.start = target;
         walk.direction = WalkDirection.BOTTOM_UP;
         Iterator iterator = walk.iterator();
         // Children come before their parent, so directories are empty when deleted.
         while (iterator.hasNext()) {
            File file = (File) iterator.next();
            // A failed delete is not checked; that file stays and its parent directory then cannot
            // be removed.
            file.delete();
         }
      } catch (Throwable e) {
         // Any exception ends the walk and is discarded; files already deleted stay deleted.
         ResultKt.createFailure(e);
      }
   }

   // Keeps recently touched "mafari_" files and the part files of downloads that still exist.
   private final boolean isProtected(File f) {
      String name = f.getName();
      if (StringsKt.startsWith(name, "mafari_", false)) {
         // Example: a file modified 300000 ms ago gives 300000 < 600000 and is kept.
         if (System.currentTimeMillis() - f.lastModified() < MANUAL_MIN_AGE_MS) {
            return true;
         }
         String fileName = f.getName();
         // The whole name must match: "mafari_dl_42.part" yields id 42, while "mafari_dl_42.tmp"
         // does not match and is not protected once it is old enough.
         Matcher matcher = dlPattern.pattern.matcher(fileName);
         MatchHolder match;
         if (!matcher.matches()) {
            match = null;
         } else {
            match = new MatchHolder();
            match.matcher = matcher;
            match.input = fileName;
         }
         if (match != null) {
            String idText = (String) ((MatchGroups) match.getGroupValues()).get(1);
            if (idText != null) {
               Long id = StringsKt.toLongOrNull(idText);
               if (id != null) {
                  Object taskIds;
                  try {
                     // If reading the task list throws, the ids are treated as empty, so the part
                     // file is not protected.
                     SnapshotStateList<DownloadTask> tasks = Downloader.INSTANCE.getTasks();
                     ItemList items = StateListReader.read(tasks).items;
                     ArrayList<Long> ids = new ArrayList<>(ListSizing.collectionSizeOrDefault(items));
                     taskIds = ids;
                     Iterator iterator = items.listIterator(0);
                     while (iterator.hasNext()) {
                        ids.add(Long.valueOf(((DownloadTask) iterator.next()).getId()));
                     }
                  } catch (Throwable e) {
                     taskIds = ResultKt.createFailure(e);
                  }
                  // A download fragment is kept only while a task with the same id is still
                  // listed.
                  return ((List) (taskIds instanceof Result.Failure ? CollectionsKt.emptyList() : taskIds)).contains(id);
               }
            }
         }
      }
      // Names without the "mafari_" prefix are never protected.
      return false;
   }

   private final long lengthOf(File file) {
      // Sums file sizes recursively; when listFiles returns null (unreadable directory), that
      // directory counts as 0 bytes.
      if (file.isDirectory()) {
         File[] children = file.listFiles();
         long total = 0L;
         if (children != null) {
            for (File child : children) {
               total += INSTANCE.lengthOf(child);
            }
         }
         return total;
      }
      return file.length();
   }

   private final List<File> roots(Context ctx) {
      List cacheDirs = CollectionFactory.listOf(ctx.getCacheDir());
      File[] externalCacheDirs = ctx.getExternalCacheDirs();
      ArrayList<File> all = new ArrayList<>(CollectionsKt.toList(CollectionsKt.plus(cacheDirs, ArrayUtils.toArrayList(externalCacheDirs))));
      // getExternalCacheDirs can contain null entries for storage that is not available, so these
      // are dropped.
      all.removeIf(f -> f == null);
      return all;
   }

   private static final void clearColdStartDirs(long startTime, File trashDir, Context ctx) {
      CacheCleaner cleaner = INSTANCE;
      // Each phase has its own try, so a failure while emptying the trash does not skip the
      // external cache dirs.
      try {
         File[] children = trashDir.listFiles();
         if (children != null) {
            for (File child : children) {
               cleaner.deleteRecursively(child);
            }
         }
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }
      CacheCleaner externalCleaner = INSTANCE;
      try {
         File[] externalCacheDirs = ctx.getExternalCacheDirs();
         ArrayList dirs = ArrayUtils.toArrayList(externalCacheDirs);
         dirs.removeIf(f -> f == null);
         int size = dirs.size();
         for (int i = 0; i < size; i++) {
            File[] children = ((File) dirs.get(i)).listFiles();
            if (children != null) {
               for (File child : children) {
                  externalCleaner.deleteRecursively(child);
               }
            }
         }
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }
      // startTime is taken in runOnColdStart, so the logged time includes the rename phase as
      // well.
      Diag.INSTANCE.log("cache cleanup on cold start done in " + (System.currentTimeMillis() - startTime) + "ms");
   }

   /**
    * Counts only top-level entries of each root that isProtected lets through, leaving out the
    * WebView directories of the internal cache dir.
    */
   private final long sizeOf(Context ctx, boolean applyAgeGuard) {
      long total = 0L;
      for (File root : roots(ctx)) {
         File[] children = root.listFiles();
         if (children != null) {
            for (File child : children) {
               CacheCleaner cleaner = INSTANCE;
               // WebView directories are skipped only in the internal cache dir; a directory with
               // the same name in an external cache dir is counted.
               if (!cleaner.isProtected(child) && (!webViewDirs.contains(child.getName()) || !root.equals(ctx.getCacheDir()))) {
                  total += cleaner.lengthOf(child);
               }
            }
         }
      }
      return total;
   }

   public final long cleanNow(Context context, Function0<?> beforeClean) {
      Context ctx = context.getApplicationContext();
      // Measured before beforeClean runs, so whatever the callback frees is included in the
      // result.
      long before = sizeOf(ctx, true);

      try {
         beforeClean.invoke();
      } catch (Throwable e) {
         // An exception from the callback is discarded and cleaning continues.
         ResultKt.createFailure(e);
      }

      for (File root : roots(ctx)) {
         File[] children = root.listFiles();
         if (children != null) {
            for (File child : children) {
               // Same filter as sizeOf, so the size difference reflects only the entries this loop
               // could delete.
               if (!webViewDirs.contains(child.getName()) || !root.equals(ctx.getCacheDir())) {
                  CacheCleaner cleaner = INSTANCE;
                  if (!cleaner.isProtected(child)) {
                     cleaner.deleteRecursively(child);
                  }
               }
            }
         }
      }

      // Clamped at zero when the cache grew meanwhile: 5000000 before and 5200000 after gives
      // -200000, returned as 0.
      long freed = before - sizeOf(ctx, true);
      if (freed < 0L) {
         freed = 0L;
      }

      return freed;
   }

   public final long reclaimableBytes(Context context) {
      return sizeOf(context.getApplicationContext(), true);
   }

   public final void runOnColdStart(Context context) {
      // The flag is set before any work starts, so later calls in this process return immediately.
      if (!coldStartDone) {
         coldStartDone = true;
         Context ctx = context.getApplicationContext();
         File trashDir = new File(ctx.getDataDir(), TRASH_DIR);
         long startTime = System.currentTimeMillis();

         // Move cache entries aside quickly; the actual deletion runs on a background thread.
         try {
            trashDir.mkdirs();
            File[] children = ctx.getCacheDir().listFiles();
            if (children != null) {
               for (File child : children) {
                  // The nanoTime prefix gives each entry a distinct name in the trash even when
                  // older entries with the same name are still waiting there.
                  String trashName = System.nanoTime() + "_" + child.getName();
                  if (!child.renameTo(new File(trashDir, trashName))) {
                     // If the rename fails, the entry is deleted on the calling thread instead.
                     deleteRecursively(child);
                  }
               }
            }
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         ColdStartCleanup cleanup = new ColdStartCleanup();
         cleanup.startTime = startTime;
         cleanup.trashDir = trashDir;
         cleanup.context = ctx;
         // Actual deletion of the trash and external caches happens on this new thread, off the
         // caller's thread.
         new Thread(cleanup).start();
      }
   }
}
