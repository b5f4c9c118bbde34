/*
 * Loads an icon for a URL as a Compose ImageBitmap, looking first in an in-memory map, then in a
 * PNG file under the app's search_icons directory, then over HTTP. A source's result is used only
 * if it decodes to a bitmap. A downloaded image that decodes is written to the file cache and put
 * in the map, so later calls for the same URL are answered from memory. Failures at any stage are
 * swallowed, and the call then ends with null.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ComposableLambdaFactory;
import kotlin.Result;
import unnamed.RadixChecks;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.ResultKt;
import unnamed.CardUtils;

public final class SearchIconStore {
   /**
    * URL to decoded icon; entries are only added, never removed, and the map is shared across
    * threads.
    */
   private static final ConcurrentHashMap<String, ImageBitmap> memory;
   public static final SearchIconStore INSTANCE;

   private SearchIconStore() {
   }

   // Memory cache first, then the file cache, then the network.
   public final Object load(Context context, String url, Continuation completion) {
      // A blank URL returns null before any cache or network access.
      if (StringsKt.isBlank(url)) {
         return null;
      } else {
         ImageBitmap cached = memory.get(url);
         if (cached != null) {
            return cached;
         } else {
            File dir = new File(context.getFilesDir(), "search_icons");

            // File name: the URL's hash code as unsigned hex
            int hashCode = url.hashCode();
            RadixChecks.checkRadix(16);
            // Masking with 0xFFFFFFFF reads the int hash as unsigned, so a hash of -1 becomes
            // 4294967295 and the name ffffffff, with no minus sign.
            long unsignedHash = (long) hashCode & 4294967295L;
            String name;
            if (unsignedHash >= 0L) {
               RadixChecks.checkRadix(16);
               name = Long.toString(unsignedHash, 16);
            } else {
               long quotient = (unsignedHash >>> 1) / 16L;
               long high = quotient << 1;
               long low = unsignedHash - (quotient << 5);
               if (low >= 16L) {
                  low -= 16L;
                  high += 1L;
               }

               RadixChecks.checkRadix(16);
               String highText = Long.toString(high, 16);
               RadixChecks.checkRadix(16);
               String lowText = Long.toString(low, 16);
               name = highText.concat(lowText);
            }

            File iconFile = new File(dir, name.concat(".png"));
            // A file that exists but fails to decode is ignored; the icon is downloaded again and
            // overwrites it if that succeeds.
            if (iconFile.exists()) {
               Object decoded;
               try {
                  Bitmap bitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
                  if (bitmap != null) {
                     decoded = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                  } else {
                     decoded = null;
                  }
               } catch (Throwable e) {
                  decoded = ResultKt.createFailure(e);
               }

               ImageBitmap stored = (ImageBitmap) (decoded instanceof Result.Failure ? null : decoded);
               if (stored != null) {
                  memory.put(url, stored);
                  return stored;
               }
            }

            Object downloaded;
            try {
               URLConnection connection = (new URL(url)).openConnection();
               HttpURLConnection conn = (HttpURLConnection) connection;
               conn.setConnectTimeout(5000);
               conn.setReadTimeout(5000);
               // HttpURLConnection follows redirects itself here, with 5-second connect and read
               // timeouts.
               conn.setInstanceFollowRedirects(true);
               conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) mafari");

               try {
                  int responseCode = conn.getResponseCode();
                  // A non-2xx status gives null bytes; an exception from connecting or reading
                  // becomes a Result failure and also ends as null.
                  if (200 <= responseCode && responseCode < 300) {
                     InputStream input = conn.getInputStream();
                     try {
                        downloaded = CardUtils.readBytes(input);
                     } catch (Throwable e) {
                        ComposableLambdaFactory.closeFinally(input, e);
                        throw e;
                     }
                     input.close();
                  } else {
                     downloaded = null;
                  }
               } finally {
                  conn.disconnect();
               }
            } catch (Throwable e) {
               downloaded = ResultKt.createFailure(e);
            }

            byte[] bytes = (byte[]) (downloaded instanceof Result.Failure ? null : downloaded);
            if (bytes != null) {
               Object decoded;
               try {
                  Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                  if (bitmap != null) {
                     decoded = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                  } else {
                     decoded = null;
                  }
               } catch (Throwable e) {
                  decoded = ResultKt.createFailure(e);
               }

               ImageBitmap image = (ImageBitmap) (decoded instanceof Result.Failure ? null : decoded);
               // Bytes are written to disk only after they decode, so the file cache holds only
               // images that decoded once.
               if (image != null) {
                  // Writing the file cache is best effort
                  try {
                     dir.mkdirs();
                     FileOutputStream out = new FileOutputStream(iconFile);
                     try {
                        out.write(bytes);
                     } catch (Throwable e) {
                        ComposableLambdaFactory.closeFinally(out, e);
                        throw e;
                     }
                     out.close();
                  } catch (Throwable e) {
                     // A failed write is discarded; the image is still cached in memory and
                     // returned.
                     ResultKt.createFailure(e);
                  }

                  memory.put(url, image);
                  return image;
               }
            }
         }

         return null;
      }
   }

   /**
    * SearchIconStore.load(context, url) as the Kotlin files call it. load never suspends and never
    * uses its continuation, so this runs it to the end on the calling thread (the callers are on IO).
    */
   public static ImageBitmap load(Context context, String url) {
      return (ImageBitmap) INSTANCE.load(context, url, null);
   }

   static {
      INSTANCE = new SearchIconStore();
      memory = new ConcurrentHashMap<>();
   }
}
