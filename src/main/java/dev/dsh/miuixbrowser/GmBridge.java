package dev.dsh.miuixbrowser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComposableLambdaFactory;
import unnamed.CollectionUtils;
import unnamed.SwitchUtil;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import unnamed.ResultUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * userscript의 GM API를 WebView에 노출하는 JS 인터페이스 브리지.
 *
 * xhr은 xhrStart로 백그라운드에서 실행하고, 결과는 id로 xhrPoll을 통해 꺼낸다.
 */
public final class GmBridge {
    private final Context context;
    private final Function0 webViewProvider;
    private final Function1 onOpenTab;
    private final Function2 onDownload;
    private final SharedPreferences prefs;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler mainHandler;
    private final ConcurrentHashMap<String, String> results = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, HttpURLConnection> connections = new ConcurrentHashMap<>();
    private final ConcurrentHashMap.KeySetView<String, Boolean> aborted = ConcurrentHashMap.newKeySet();

    /** streams 맵의 항목: MediaStore 항목 uri와 그 uri의 쓰기 스트림. */
    private static final class FileStream {
        private final Uri uri;
        private final OutputStream out;

        public FileStream(Uri uri, OutputStream out) {
            this.uri = uri;
            this.out = out;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public final OutputStream getOut() {
            return this.out;
        }
    }

    private final ConcurrentHashMap<String, FileStream> streams = new ConcurrentHashMap<>();

    public GmBridge(
            Context context,
            Function0 webViewProvider,
            Function1 onOpenTab,
            Function2 onDownload) {
        this.context = context;
        this.webViewProvider = webViewProvider;
        this.onOpenTab = onOpenTab;
        this.onDownload = onDownload;
        this.prefs = context.getSharedPreferences("userscript_gm", Context.MODE_PRIVATE);
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /** mask의 bit 8이 서 있으면 onDownload 대신 아무것도 하지 않는 기본값을 쓴다. */
    public GmBridge(
            Context context,
            Function0 webViewProvider,
            Function1 onOpenTab,
            Function2 onDownload,
            int mask,
            DefaultConstructorMarker marker) {
        this(context, webViewProvider, onOpenTab,
                (mask & 8) != 0
                        ? (Function2) (first, second) -> noOpLambda((String) first, (String) second)
                        : onDownload);
    }

    /** URL을 새 탭으로 연다. JS 인터페이스 스레드에서 불리므로 메인 스레드로 전환한다 */
    @JavascriptInterface
    public final void openTab(String url) {
        this.mainHandler.post(() -> openTabImpl(this, url));
    }

    /** 호스트에 파일 다운로드 요청을 넘긴다 — JS 인터페이스 스레드에서 불리므로 메인 스레드로 전환한다 */
    @JavascriptInterface
    public final void download(String url, String fileName) {
        this.mainHandler.post(() -> downloadFileImpl(this, url, fileName));
    }

    @JavascriptInterface
    public final String getValue(String script, String key) {
        return this.prefs.getString(script + "::" + key, null);
    }

    @JavascriptInterface
    public final void setValue(String script, String key, String value) {
        this.prefs.edit().putString(script + "::" + key, value).apply();
    }

    @JavascriptInterface
    public final void deleteValue(String script, String key) {
        this.prefs.edit().remove(script + "::" + key).apply();
    }

    @JavascriptInterface
    public final String listValues(String script) {
        String prefix = script + "::";
        List<String> keys = new ArrayList<>();
        for (String k : this.prefs.getAll().keySet()) {
            if (k.startsWith(prefix)) {
                keys.add(k);
            }
        }
        List<String> names = new ArrayList<>(CollectionUtils.V(keys));
        for (String kStr : keys) {
            names.add(StringsKt.removePrefix(kStr, prefix));
        }
        String string = new JSONArray(names).toString();
        return string;
    }

    @JavascriptInterface
    public final void copy(String text) {
        this.mainHandler.post(() -> copyTextImpl(this, text));
    }

    @JavascriptInterface
    public final String cookies(String url) {
        try {
            if (!isPageHost(url)) {
                return "";
            }
            String cookie = CookieManager.getInstance().getCookie(url);
            return cookie != null ? cookie : "";
        } catch (Throwable t) {
            ResultKt.createFailure(t);
            return "";
        }
    }

    /** Whether url is on the host of the page that the WebView shows, read on the main thread. */
    private boolean isPageHost(String url) throws Exception {
        FutureTask<String> pageUrl = new FutureTask<>(() -> {
            WebView webView = (WebView) this.webViewProvider.invoke();
            return webView != null ? webView.getUrl() : null;
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageUrl.run();
        } else {
            this.mainHandler.post(pageUrl);
        }
        String page = pageUrl.get();
        String pageHost = page != null ? BrowserStateKt.hostOf(page) : "";
        return !pageHost.isEmpty() && pageHost.equals(BrowserStateKt.hostOf(url));
    }

    @JavascriptInterface
    public final void toast(String message) {
        this.mainHandler.post(() -> showToastImpl(this, message));
    }

    @JavascriptInterface
    public final void setCookie(String url, String cookie) {
        try {
            if (!isPageHost(url)) {
                return;
            }
            CookieManager.getInstance().setCookie(url, cookie);
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
    }

    // --- Download/mafari로의 스트리밍 쓰기 ---

    /** Download/mafari에 항목을 만들고 쓰기 스트림을 열어 둔다 → {id,name}. 실패하면 {error}. */
    @JavascriptInterface
    public final String streamOpen(String name, String mime) throws JSONException {
        Object obj;
        try {
            String safe = Pattern.compile("[\\\\/:*?\"<>|\\u0000-\\u001F]")
                    .matcher(name)
                    .replaceAll("_");
            String cleaned = StringsKt.trim(StringsKt.trim(safe).toString(), '.');
            String file = StringsKt.take(cleaned, 120);
            if (StringsKt.isBlank(file)) {
                file = "download_" + System.currentTimeMillis();
            }
            ContentValues cv = new ContentValues();
            cv.put("_display_name", file);
            cv.put("mime_type", StringsKt.isBlank(mime) ? "application/octet-stream" : mime);
            cv.put("relative_path", "Download/mafari");
            cv.put("is_pending", 1);
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);

            if (uri == null) {
                throw new IllegalStateException("insert failed");
            }
            OutputStream stream = resolver.openOutputStream(uri, "w");
            if (stream == null) {
                resolver.delete(uri, null, null);
                throw new IllegalStateException("open failed");
            }
            OutputStream bufferStream = stream instanceof BufferedOutputStream
                    ? (BufferedOutputStream) stream
                    : new BufferedOutputStream(stream, 262144);
            String streamId = UUID.randomUUID().toString();
            this.streams.put(streamId, new FileStream(uri, bufferStream));
            Cursor cursor = resolver.query(
                    uri, new String[]{"_display_name"}, null, null, null);

            // 저장소가 이름을 바꿨을 수 있으므로 실제 표시 이름을 다시 읽는다
            String displayName = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(0);
                    }
                } catch (Throwable th2) {
                    ComposableLambdaFactory.s(cursor, th2);
                    throw th2;
                }
                cursor.close();
            }
            return new JSONObject()
                    .put("id", streamId)
                    .put("name", displayName != null ? displayName : file)
                    .toString();
        } catch (Throwable th4) {
            obj = ResultKt.createFailure(th4);
        }
        Throwable th = ResultUtils.exceptionOrNull(obj);
        if (th != null) {
            obj = new JSONObject()
                    .put("error", th.getMessage() != null ? th.getMessage() : "error")
                    .toString();
        }
        return (String) obj;
    }

    /** base64 chunk 하나를 디코드해 기록한다. 빈 문자열이면 성공, 아니면 오류 메시지. */
    @JavascriptInterface
    public final String streamWrite(String streamId, String dataB64) {
        Object obj;
        try {
            FileStream st = this.streams.get(streamId);
            if (st == null) {
                throw new IllegalStateException("stream closed");
            }
            st.getOut()
                    .write(Base64.decode(dataB64, 0));
            obj = "";
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Throwable th = ResultUtils.exceptionOrNull(obj);
        if (th == null) {
            return (String) obj;
        }
        String message = th.getMessage();
        return message != null ? message : "write failed";
    }

    /** 스트림을 닫고(플러시·닫기) IS_PENDING을 내린다 → 보이게 한다. 빈 문자열이면 성공. */
    @JavascriptInterface
    public final String streamClose(String streamId) {
        Object obj;
        try {
            FileStream st = this.streams.get(streamId);
            if (st == null) {
                throw new IllegalStateException("stream closed");
            }
            st.getOut().flush();
            st.getOut().close();
            ContentResolver resolver = this.context.getContentResolver();
            ContentValues cv = new ContentValues();
            cv.put("is_pending", 0);
            resolver.update(st.getUri(), cv, null, null);
            this.streams.remove(streamId);
            obj = "";
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Throwable th = ResultUtils.exceptionOrNull(obj);
        if (th == null) {
            return (String) obj;
        }
        String message = th.getMessage();
        return message != null ? message : "close failed";
    }

    /** 스트림을 중단한다 — 닫고 항목을 지운다. */
    @JavascriptInterface
    public final void streamAbort(String streamId) {
        FileStream st = this.streams.remove(streamId);
        if (st != null) {
            try {
                st.getOut().close();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            try {
                this.context.getContentResolver().delete(st.getUri(), null, null);
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
    }

    /** headers에 name 머리글이 있는지 대소문자 구분 없이 확인한다. */
    private final boolean hasHeader(JSONObject headers, String name) {
        Iterator iterator = headers.keys();
        for (Iterator it = SequencesKt.asSequence(iterator).iterator(); it.hasNext();) {
            Object next = it.next();
            if (StringsKt.equals((String) next, name, true)) {
                return true;
            }
        }
        return false;
    }

    // --- GM_xmlhttpRequest ---

    /** xhr 요청을 백그라운드에서 실행하고 결과를 results에 id로 넣는다. JS가 xhrPoll로 폴링한다. */
    @JavascriptInterface
    public final void xhrStart(String id, String opJson, String bodyB64) {
        this.pool.execute(() -> xhrStartImpl(this, id, opJson, bodyB64));
    }

    /** 요청 결과 폴링. 결과가 준비됐으면 꺼내 준다(1회), 아니면 null */
    @JavascriptInterface
    public final String xhrPoll(String id) {
        return this.results.remove(id);
    }

    /** 요청을 중단 표시하고, 열린 연결이 있으면 백그라운드에서 끊는다 */
    @JavascriptInterface
    public final void xhrAbort(String id) {
        this.aborted.add(id);
        HttpURLConnection conn = this.connections.get(id);
        if (conn != null) {
            this.pool.execute(() -> abortConnectionImpl(this, conn));
        }
    }

    /** base64 본문을 디코드하고 Cookie/Set-Cookie를 다루며 리디렉션을 직접 따라가는 블로킹 실행기 */
    private final String runXhr(String id, String opJson, String bodyB64) throws IOException, JSONException {
        JSONObject op = new JSONObject(opJson);

        String method = op.optString("method", "GET");
        if (StringsKt.isBlank(method)) {
            method = "GET";
        }
        String method2 = method.toUpperCase(Locale.ROOT);
        JSONObject headers = op.optJSONObject("headers");
        if (headers == null) {
            headers = new JSONObject();
        }

        int optInt = op.optInt("timeout", 0);
        Integer num = optInt > 0 ? Integer.valueOf(optInt) : null;
        int timeout = num != null ? num.intValue() : 30000;

        boolean anonymous = op.optBoolean("anonymous", false);
        byte[] body = bodyB64.length() > 0
                ? Base64.decode(bodyB64, 0)
                : null;
        String current = op.getString("url");

        int redirects = 0;
        CookieManager cookieMgr = CookieManager.getInstance();
        while (true) {
            try {
                URLConnection openConnection = new URL(current).openConnection();
                HttpURLConnection conn2 = (HttpURLConnection) openConnection;
                conn2.setRequestMethod(method2);
                conn2.setConnectTimeout(timeout);
                conn2.setReadTimeout(timeout);
                conn2.setInstanceFollowRedirects(false);
                conn2.setUseCaches(false);
                this.connections.put(id, conn2);
                try {
                    if (this.aborted.contains(id)) {
                        conn2.disconnect();
                        String string = new JSONObject()
                                .put("state", "abort")
                                .toString();
                        return string;
                    }
                    Iterator iterator = headers.keys();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();

                        String key = (String) next;
                        if (!StringsKt.equals(key, "Accept-Encoding", true)) {
                            conn2.setRequestProperty(key, headers.optString(key));
                        }
                    }

                    if (!hasHeader(headers, "User-Agent")) {
                        conn2.setRequestProperty("User-Agent",
                                op.optString("ua", "Mozilla/5.0 Mafari"));
                    }
                    if (!hasHeader(headers, "Accept")) {
                        conn2.setRequestProperty("Accept", "*/*");
                    }

                    if (!hasHeader(headers, "Accept-Language")) {
                        String opt = op.optString("lang", "en-US");
                        if (StringsKt.isBlank(opt)) {
                            opt = "en-US";
                        }
                        conn2.setRequestProperty("Accept-Language", opt);
                    }

                    if (!anonymous && !hasHeader(headers, "Cookie")) {
                        String cookie = cookieMgr.getCookie(current);
                        if (cookie != null && !StringsKt.isBlank(cookie)) {
                            conn2.setRequestProperty("Cookie", cookie);
                        }
                    }

                    if (body != null && body.length != 0 && !method2.equals("GET") && !method2.equals("HEAD")) {
                        conn2.setDoOutput(true);
                        conn2.setFixedLengthStreamingMode(body.length);
                        OutputStream out = conn2.getOutputStream();
                        try {
                            out.write(body);
                        } catch (Throwable t) {
                            ComposableLambdaFactory.s(out, t);
                            throw t;
                        }
                        out.close();
                    }

                    int code = conn2.getResponseCode();

                    if (!anonymous) {
                        var headerFields = conn2.getHeaderFields();
                        if (headerFields != null) {
                            for (Object obj : headerFields.entrySet()) {
                                Map.Entry entry = (Map.Entry) obj;

                                String key = (String) entry.getKey();
                                Iterable iterable = (Iterable) entry.getValue();
                                if (key != null && key.equalsIgnoreCase("Set-Cookie")) {
                                    for (Object cookieStr : iterable) {
                                        cookieMgr.setCookie(current, (String) cookieStr);
                                    }
                                }
                            }
                        }
                    }

                    int[] redirectStatuses = {301, 302, 303, 307, 308};
                    int idx = -1;
                    for (int i = 0; i < 5; i++) {
                        if (code == redirectStatuses[i]) {
                            idx = i;
                            break;
                        }
                    }
                    boolean isRedirect = idx >= 0;

                    String redirectPolicy = op.optString("redirect", "follow");
                    boolean follow = !SwitchUtil.m(redirectPolicy, "manual");
                    if (isRedirect && redirects < 10 && follow) {
                        String location = conn2.getHeaderField("Location");
                        if (location != null && !StringsKt.isBlank(location)) {
                            redirects++;
                            current = new URL(new URL(current), location).toString();

                            if (code == 303
                                    || ((code == 301 || code == 302) && method2.equals("POST"))) {
                                method2 = "GET";
                                body = null;
                            }
                            conn2.disconnect();
                            continue;
                        }
                    }

                    InputStream inputStream = (200 <= code && code < 400)
                            ? conn2.getInputStream()
                            : conn2.getErrorStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    if (inputStream != null) {
                        try {
                            byte[] buf = new byte[32768];
                            while (true) {
                                int read = inputStream.read(buf);
                                if (read < 0) break;
                                buffer.write(buf, 0, read);
                            }
                        } catch (Throwable t) {
                            ComposableLambdaFactory.s(inputStream, t);
                            throw t;
                        }
                        inputStream.close();
                    }

                    StringBuilder headersBuilder = new StringBuilder();
                    var headerFields2 = conn2.getHeaderFields();
                    if (headerFields2 != null) {
                        for (Object obj : headerFields2.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;

                            String key = (String) entry.getKey();
                            Iterable iterable = (Iterable) entry.getValue();
                            if (key != null) {
                                for (Object value : iterable) {
                                    headersBuilder.append(key).append(": ").append((String) value).append("\r\n");
                                }
                            }
                        }
                    }

                    String statusText = conn2.getResponseMessage();
                    if (statusText == null) {
                        statusText = "";
                    }
                    String string = new JSONObject()
                            .put("state", "load")
                            .put("status", code)
                            .put("statusText", statusText)
                            .put("finalUrl", current)
                            .put("headers", headersBuilder.toString())
                            .put("body", Base64.encodeToString(buffer.toByteArray(), 2))
                            .toString();
                    conn2.disconnect();
                    return string;

                } catch (SocketTimeoutException e) {
                    String string2 = new JSONObject()
                            .put("state", "timeout")
                            .put("error", "timeout")
                            .toString();
                    return string2;
                }
            } catch (SocketTimeoutException e2) {
                String string3 = new JSONObject()
                        .put("state", "timeout")
                        .put("error", "timeout")
                        .toString();
                return string3;
            }
        }
    }

    private static final Unit noOpLambda(String s, String s2) {
        return Unit.INSTANCE;
    }

    private static final void copyTextImpl(GmBridge this$0, String text) {
        try {
            Object systemService = this$0.context.getSystemService("clipboard");
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Mafari", text));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    private static final void downloadFileImpl(GmBridge this$0, String url, String fileName) {
        this$0.onDownload.invoke(url, fileName);
    }

    private static final void openTabImpl(GmBridge this$0, String url) {
        this$0.onOpenTab.invoke(url);
    }

    private static final void showToastImpl(GmBridge this$0, String text) {
        try {
            Toast.makeText(this$0.context, text, 0).show();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    private static final void abortConnectionImpl(GmBridge this$0, HttpURLConnection connection) {
        try {
            connection.disconnect();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    private static final void xhrStartImpl(GmBridge this$0, String id, String opJson, String bodyB64) {
        try {
            Object runXhr;
            try {
                runXhr = this$0.runXhr(id, opJson, bodyB64);
            } catch (Throwable th) {
                runXhr = ResultKt.createFailure(th);
            }
            Throwable th2 = ResultUtils.exceptionOrNull(runXhr);
            if (th2 != null) {
                String string = new JSONObject()
                        .put("state", "error")
                        .put("error", th2.getMessage() != null ? th2.getMessage() : "request failed")
                        .toString();
                runXhr = string;
            }
            String resultJson = (String) runXhr;
            this$0.connections.remove(id);
            boolean wasAborted = this$0.aborted.remove(id);
            if (wasAborted) {
                this$0.results.put(id, new JSONObject().put("state", "abort").toString());
                return;
            }
            this$0.results.put(id, resultJson);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
