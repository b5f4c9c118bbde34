/*
 * Fetches site icons for a host name and keeps successes in an in-memory map shared by all
 * callers. load returns a cached image when one exists. Otherwise it tries the host's /favicon.ico
 * over HTTPS, then Google's favicon service, stopping at the first URL whose body decodes to a
 * bitmap. Only found icons are cached, so a host without an icon is fetched again on every call.
 * The start and the outcome of each uncached load are logged through Diag.
 */
package dev.dsh.miuixbrowser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CloseableUtils;
import unnamed.CollectionFactory;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineUtils;
import kotlin.Result;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class FaviconLoader {
    public static final int $stable = 0;
    public static final FaviconLoader INSTANCE = new FaviconLoader();
    /**
     * Keyed by the exact host string; a ConcurrentHashMap lets parallel loads read and write it,
     * although two loads of the same host can both fetch before either stores a result.
     */
    private static final ConcurrentHashMap<String, ImageBitmap> cache = new ConcurrentHashMap<>();

    private FaviconLoader() {
    }

    private final Bitmap fetch(String str) throws IOException {
        URLConnection openConnection = new URL(str).openConnection();
        openConnection.getClass();
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
        // Connect and read limits are both 4000 ms and apply to each URL separately.
        httpURLConnection.setConnectTimeout(4000);
        httpURLConnection.setReadTimeout(4000);
        httpURLConnection.setInstanceFollowRedirects(true);
        httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) mafari");
        Bitmap bitmap = null;
        try {
            int responseCode = httpURLConnection.getResponseCode();
            // Only 2xx responses are decoded. A 404, for example, returns null so that load moves
            // on to the next URL, and a body that BitmapFactory cannot decode also yields null.
            if (200 <= responseCode && responseCode < 300) {
                InputStream inputStream = httpURLConnection.getInputStream();
                Bitmap decoded;
                try {
                    decoded = BitmapFactory.decodeStream(inputStream);
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(inputStream, th);
                    throw th;
                }
                CloseableUtils.closeFinally(inputStream, null);
                bitmap = decoded;
            }
        } catch (Exception e) {
            // Any failure while reading means no icon from this URL
        } finally {
            httpURLConnection.disconnect();
        }
        return bitmap;
    }

    public final Object load(String str, Continuation<? super ImageBitmap> continuation) {
        ImageBitmap failure;
        // A blank host returns null at once, without logging or touching the cache.
        if (StringsKt.isBlank(str)) {
            return null;
        }
        Diag.INSTANCE.log("favicon start " + str);
        ImageBitmap imageState = cache.get(str);
        if (imageState != null) {
            return imageState;
        }
        Object result;
        try {
            Iterator iterator = CollectionFactory.listOf(new String[]{"https://" + str + "/favicon.ico", "https://www.google.com/s2/favicons?sz=64&domain=" + str}).iterator();
            result = null;
            while (iterator.hasNext()) {
                result = fetch((String) iterator.next());
                if (result != null) {
                    break;
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure wrapped by ResultKt.createFailure is a Result.Failure and becomes no bitmap here.
        Bitmap bitmap = (Bitmap) (result instanceof Result.Failure ? null : result);
        Diag.INSTANCE.log("favicon done " + str + " -> " + (bitmap != null));
        if (bitmap != null) {
            failure = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        } else {
            failure = null;
        }
        // A null result is not stored, so a later call for the same host retries both URLs.
        if (failure != null) {
            cache.put(str, failure);
        }
        return failure;
    }

    /**
     * FaviconLoader.load(host) as the Kotlin files call it. load never suspends and never uses its
     * continuation, so this runs it to the end on the calling thread (the callers are on IO).
     */
    public static ImageBitmap load(String host) {
        return (ImageBitmap) INSTANCE.load(host, null);
    }
}
