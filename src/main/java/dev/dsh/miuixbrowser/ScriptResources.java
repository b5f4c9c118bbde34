/*
 * Keeps a per-URL disk cache of the files a userscript pulls in through its require and resource
 * lists, and serves them back as bytes, text or a MIME type. Each URL maps to a pair of files
 * sharing a SHA-1 stem, one holding the body and one its MIME type, under one directory in the
 * app's files dir. prefetch asks missing for the uncached URLs, then fetch stores each through
 * download, which follows redirects by hand, caps the body size and decodes data: URLs locally. A
 * static map of failure times stops a URL from being retried within a minute of a failed download.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ComposableLambdaFactory;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import unnamed.CheckboxRow;
import kotlin.Result;
import unnamed.CollectionFactory;
import unnamed.StringUtils;
import unnamed.Tuple;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

// Disk cache for the files a userscript requires or lists as resources.
public final class ScriptResources {
   /**
    * Minimum gap in milliseconds before prefetch tries a URL again after a failed fetch.
    */
   private static final long RETRY_AFTER_MS = 60_000L;
   /**
    * 12 MiB, that is 12,582,912 bytes; download gives up on any body that grows past it.
    */
   private static final int MAX_BYTES = 12 * 1024 * 1024;
   /**
    * URL to the System.currentTimeMillis() of its last failed fetch; static and concurrent, so all
    * callers and threads share one backoff record.
    */
   private static final ConcurrentHashMap<String, Long> failedAt;
   public static final ScriptResources INSTANCE;

   private ScriptResources() {
   }

   /**
    * Resolved through the application context so every caller gets the same directory; mkdirs runs
    * on each call and its result is ignored, so any failure shows up later as a file error.
    */
   private final File dir(Context context) {
      File dir = new File(context.getApplicationContext().getFilesDir(), "userscript_cache");
      dir.mkdirs();
      return dir;
   }

   // File name stem: SHA-1 of the URL as lowercase hex.
   private final String key(String url) {
      try {
         // The 20-byte digest becomes 40 hex characters, so a URL of any length gives a
         // fixed-length file name stem.
         byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(Charsets.UTF_8));
         StringBuilder joined = new StringBuilder();
         for (byte b : digest) {
            joined.append(hexByte(b));
         }
         return joined.toString();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The .bin and .mime files share one stem, so a body and its MIME type are found from the same
    * URL.
    */
   private final File dataFile(Context context, String url) {
      return new File(dir(context), key(url) + ".bin");
   }

   private final File mimeFile(Context context, String url) {
      return new File(dir(context), key(url) + ".mime");
   }

   /**
    * Returns the cached body, or null when no data file exists; an exception while reading is
    * wrapped as a Result failure and also mapped to null instead of propagating.
    */
   public final byte[] bytes(Context context, String url) {
      Object result;
      try {
         File dataFile = this.dataFile(context, url);
         if (!dataFile.exists()) {
            dataFile = null;
         }

         if (dataFile != null) {
            result = CheckboxRow.readBytes(dataFile);
         } else {
            result = null;
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      return (byte[]) (result instanceof Result.Failure ? null : result);
   }

   public final String text(Context context, String url) {
      byte[] bytes = this.bytes(context, url);
      String text;
      if (bytes != null) {
         // Decodes as UTF-8 and drops one leading byte order mark U+FEFF, so a script saved with a
         // BOM starts at its first real character.
         text = StringsKt.removePrefix(new String(bytes, Charsets.UTF_8), "\uFEFF");
      } else {
         text = null;
      }

      return text;
   }

   /**
    * A stored non-blank type wins; a missing, unreadable or blank .mime file falls back to
    * guessMime, so this never returns null.
    */
   public final String mime(Context context, String url) {
      Object result;
      try {
         File mimeFile = this.mimeFile(context, url);
         if (!mimeFile.exists()) {
            mimeFile = null;
         }

         if (mimeFile != null) {
            result = CheckboxRow.readText(mimeFile, Charsets.UTF_8);
         } else {
            result = null;
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      String stored = (String) (result instanceof Result.Failure ? null : result);
      if (stored != null && !StringsKt.isBlank(stored)) {
         return stored;
      }

      return this.guessMime(url);
   }

   /**
    * Counts the distinct require and resource URLs whose body file exists; unlike missing, it does
    * not skip blank URLs.
    */
   public final int cachedCount(Context context, String script) {
      UserscriptMeta meta = UserscriptEngine.INSTANCE.parse(script);
      List urls = CollectionsKt.distinct(CollectionsKt.plus(meta.getRequires(), (Iterable) meta.getResources().values()));
      if (urls.isEmpty()) {
         return 0;
      } else {
         int count = 0;

         for (String url : (List<String>) urls) {
            // The ++count < 0 test throws only if the counter overflows int.
            if (INSTANCE.dataFile(context, url).exists() && ++count < 0) {
               CollectionFactory.throwIndexOverflow();
            }
         }

         return count;
      }
   }

   /**
    * Returns the distinct, non-blank URLs with no body file, requires first and then resource
    * values, each kept at its first position.
    */
   public final List<String> missing(Context context, String script) {
      UserscriptMeta meta = UserscriptEngine.INSTANCE.parse(script);
      Iterable urls = CollectionsKt.distinct(CollectionsKt.plus(meta.getRequires(), (Iterable) meta.getResources().values()));
      List<String> destination = new ArrayList<>();

      for (Object element : urls) {
         String it = (String) element;
         if (!StringsKt.isBlank(it) && !INSTANCE.dataFile(context, it).exists()) {
            destination.add(it);
         }
      }

      return destination;
   }

   // Downloads every missing resource, skipping URLs that failed within the last RETRY_AFTER_MS.
   public final boolean prefetch(Context context, String script) {
      boolean fetchedAny = false;
      for (String url : missing(context, script)) {
         Long lastFailure = failedAt.get(url);
         // Example: a failure stored at t=1,000,000 skips the URL for calls up to t=1,059,999; at
         // t=1,060,000 the gap equals RETRY_AFTER_MS and the fetch runs.
         if (lastFailure != null && System.currentTimeMillis() - lastFailure < RETRY_AFTER_MS) {
            continue;
         }

         if (INSTANCE.fetch(context, url)) {
            failedAt.remove(url);
            fetchedAny = true;
            continue;
         }

         failedAt.put(url, System.currentTimeMillis());
      }

      // True only if this call stored at least one URL; false when nothing was missing, everything
      // was in backoff or every fetch failed.
      return fetchedAny;
   }

   /**
    * Stores the body first, then the MIME type; any exception, such as a non-HTTP URL failing the
    * cast in download or malformed base64, becomes false. If the body is written but the MIME
    * write fails, the .bin file stays and mime falls back to guessing.
    */
   private final boolean fetch(Context context, String url) {
      Object result;
      try {
         Tuple downloaded = this.download(url);
         if (downloaded == null) {
            return false;
         }

         byte[] bytes = (byte[]) downloaded.first;
         String mime = (String) downloaded.second;
         FileOutputStream out = new FileOutputStream(this.dataFile(context, url));
         try {
            out.write(bytes);
         } catch (Throwable e) {
            ComposableLambdaFactory.closeFinally(out, e);
            throw e;
         }
         out.close();

         CheckboxRow.writeText(this.mimeFile(context, url), mime);
         result = Boolean.TRUE;
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
   }

   // Redirects are followed by hand, at most 6 times.
   private final Tuple download(String initialUrl) throws IOException {
      String url = initialUrl;
      // data: URLs, matched case-insensitively, are decoded in place and never touch the network.
      if (StringsKt.startsWith(url, "data:", true)) {
         return this.decodeDataUrl(url);
      }

      int attempt = 0;
      // attempt counts only redirects: at most six requests are made, and if the sixth is still a
      // redirect its target is not requested and null is returned.
      while (attempt < 6) {
         URLConnection connection = (new URL(url)).openConnection();
         HttpURLConnection conn = (HttpURLConnection) connection;
         conn.setConnectTimeout(10000);
         conn.setReadTimeout(15000);
         // Redirects are handled in this loop so each hop is counted and a relative Location can
         // be resolved.
         conn.setInstanceFollowRedirects(false);
         conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) Mafari");
         conn.setRequestProperty("Accept", "*/*");
         try {
            int responseCode = conn.getResponseCode();
            if (300 <= responseCode && responseCode < 400) {
               String loc = conn.getHeaderField("Location");
               if (loc == null) {
                  return null;
               }

               // Location is resolved against the current URL, so relative values such as
               // ../lib.js work.
               url = (new URL(new URL(url), loc)).toString();
               ++attempt;
               continue;
            }

            // Any status outside 200 to 299 gives up without caching anything.
            if (200 > responseCode || responseCode >= 300) {
               return null;
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream input = conn.getInputStream();
            boolean complete = false;
            try {
               byte[] buf = new byte[16384];
               // Reads 16 KiB chunks until end of stream; the loop also ends once the buffer holds
               // more than MAX_BYTES, leaving complete false. A body of exactly MAX_BYTES still
               // reaches the -1 read and is kept.
               do {
                  int n = input.read(buf);
                  if (n < 0) {
                     complete = true;
                     break;
                  }

                  out.write(buf, 0, n);
               } while (out.size() <= MAX_BYTES);
            } catch (Throwable e) {
               ComposableLambdaFactory.closeFinally(input, e);
               throw e;
            }
            input.close();

            // Larger than MAX_BYTES
            if (!complete) {
               return null;
            }

            String ct = conn.getContentType();
            if (ct == null) {
               ct = "";
            }

            // Keeps only the media type, so text/javascript; charset=utf-8 becomes
            // text/javascript; a blank or absent header falls back to the extension of the final,
            // post-redirect URL.
            String mime = StringsKt.trim(StringsKt.substringBefore(ct, ';', ct)).toString();
            if (StringsKt.isBlank(mime)) {
               mime = INSTANCE.guessMime(url);
            }

            return new Tuple(out.toByteArray(), mime);
         } finally {
            conn.disconnect();
         }
      }

      return null;
   }

   private final Tuple decodeDataUrl(String u) throws UnsupportedEncodingException {
      // Finds the comma that ends the data: header; without one the URL is rejected.
      int comma = StringUtils.indexOf(u, ',', 0, 6);
      if (comma < 0) {
         return null;
      } else {
         // Skips the five characters of data:, so for data:,hello%20world meta is empty, mime
         // becomes text/plain and the payload decodes to hello world.
         String meta = u.substring(5, comma);
         String payload = u.substring(comma + 1);
         byte[] data = null;
         String mime = StringsKt.substringBefore(meta, ';', meta);
         if (StringsKt.isBlank(mime)) {
            mime = "text/plain";
         }

         // Base64 uses the DEFAULT flags; malformed input throws, which fetch turns into false.
         if (StringsKt.contains(meta, ";base64", true)) {
            data = Base64.decode(payload, 0);
         } else {
            // Percent escapes become bytes; every other character, '+' included, is kept as UTF-8.
            data = percentDecode(payload);
         }

         return new Tuple(data, mime);
      }
   }

   /**
    * Matches on the part before the first ?, lowercased, so a.JS?v=2 gives text/javascript; an
    * unknown extension gives application/octet-stream.
    */
   private final String guessMime(String url) {
      String u = StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
      String mime;
      if (StringsKt.endsWith(u, ".js", false)) {
         mime = "text/javascript";
      } else if (StringsKt.endsWith(u, ".css", false)) {
         mime = "text/css";
      } else if (StringsKt.endsWith(u, ".json", false)) {
         mime = "application/json";
      } else if (StringsKt.endsWith(u, ".png", false)) {
         mime = "image/png";
      } else if (!StringsKt.endsWith(u, ".jpg", false) && !StringsKt.endsWith(u, ".jpeg", false)) {
         if (StringsKt.endsWith(u, ".gif", false)) {
            mime = "image/gif";
         } else if (StringsKt.endsWith(u, ".svg", false)) {
            mime = "image/svg+xml";
         } else if (StringsKt.endsWith(u, ".webp", false)) {
            mime = "image/webp";
         } else if (!StringsKt.endsWith(u, ".html", false) && !StringsKt.endsWith(u, ".htm", false)) {
            if (StringsKt.endsWith(u, ".txt", false)) {
               mime = "text/plain";
            } else {
               mime = "application/octet-stream";
            }
         } else {
            mime = "text/html";
         }
      } else {
         mime = "image/jpeg";
      }

      return mime;
   }

   /**
    * Works on UTF-8 bytes, so %2F becomes / and non-ASCII characters pass through as their own
    * bytes; a % without two hex digits after it, as in %zz or a trailing %4, is copied literally.
    */
   private static byte[] percentDecode(String s) {
      byte[] raw = s.getBytes(Charsets.UTF_8);
      ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length);
      for (int i = 0; i < raw.length; i++) {
         if (raw[i] == '%' && i + 2 < raw.length) {
            int hi = Character.digit(raw[i + 1], 16);
            int lo = Character.digit(raw[i + 2], 16);
            if (hi >= 0 && lo >= 0) {
               out.write((hi << 4) | lo);
               i += 2;
               continue;
            }
         }
         out.write(raw[i]);
      }
      return out.toByteArray();
   }

   /**
    * Formats one byte as two lowercase hex digits; %x treats a negative byte as unsigned, so -1
    * gives ff.
    */
   private static final CharSequence hexByte(byte it) {
      return String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the throwable is rethrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   static {
      INSTANCE = new ScriptResources();
      failedAt = new ConcurrentHashMap<>();
   }
}
