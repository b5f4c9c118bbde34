/*
 * Bridges page scripts to the app through a WebView message listener named MafariTrusted. install
 * registers the listener, and each message goes through onWebMessage to dispatch$app. dispatch$app
 * accepts only small JSON strings from the main frame. It either counts fingerprinting reads in
 * AdBlock or asks the Host to exempt the sending origin.
 */
package dev.dsh.miuixbrowser;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Set;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import unnamed.ResultUtils;
import androidx.webkit.WebViewFeature;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import kotlin.ranges.RangesKt;
import kotlin.collections.SetsKt;
import androidx.webkit.JavaScriptReplyProxy;

public final class TrustedChannel {
   public static final int $stable = 0;
   public static final String NAME = "MafariTrusted";
   private static final int MAX_MESSAGE_CHARS = 256;
   private static final long MAX_STATS_PER_REPORT = 100000L;
   public static final TrustedChannel INSTANCE = new TrustedChannel();

   private TrustedChannel() {
   }

   /**
    * Returns false without registering when the WebView lacks the listener feature or the feature
    * check itself throws. The listener accepts messages from every origin ("*"), so filtering
    * happens in dispatch$app. Registration errors are logged to Diag and also give false.
    */
   public final boolean install(WebView view, Host host) {
      Object supported;
      try {
         supported = WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER");
      } catch (Throwable e) {
         supported = ResultKt.createFailure(e);
      }

      if (!(Boolean)(supported instanceof Result.Failure ? Boolean.FALSE : supported)) {
         return false;
      }

      Object result;
      try {
         Set allowedOriginRules = SetsKt.setOf("*");
         WebViewCompat.addWebMessageListener(view, NAME, allowedOriginRules, (webView, message, sourceOrigin, isMainFrame, replyProxy) ->
                 onWebMessage(this, host, webView, message, sourceOrigin, isMainFrame, replyProxy));
         result = Boolean.TRUE;
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      Throwable failure = ResultUtils.exceptionOrNull(result);
      if (failure != null) {
         Diag.INSTANCE.log("trusted channel install failed " + failure.getMessage());
      }

      return (Boolean)(result instanceof Result.Failure ? Boolean.FALSE : result);
   }

   /**
    * Drops messages from subframes, with an unparseable origin, of ArrayBuffer type, null, or
    * longer than 256 characters.
    */
   public final void dispatch$app(Host host, WebMessageCompat message, String sourceOrigin, boolean isMainFrame) {
      if (isMainFrame) {
         WebOrigin origin = WebOrigin.Companion.parse(sourceOrigin);
         if (origin != null) {
            boolean isArrayBuffer = message.getType() == WebMessageCompat.TYPE_ARRAY_BUFFER;
            if (!isArrayBuffer) {
               if (isArrayBuffer) {
                  throw new IllegalStateException("Wrong data accessor type detected. " + (isArrayBuffer ? !isArrayBuffer ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got String");
               }

               String data = message.getData();
               if (data != null && data.length() <= MAX_MESSAGE_CHARS) {
                  Object parsed;
                  try {
                     parsed = new JSONObject(data);
                  } catch (Throwable e) {
                     parsed = ResultKt.createFailure(e);
                  }

                  // Invalid JSON becomes null and the message is ignored; unknown types fall
                  // through both branches with no effect.
                  JSONObject json = (JSONObject)(parsed instanceof Result.Failure ? null : parsed);
                  if (json == null) {
                     return;
                  }

                  String type = json.optString("type");
                  if (Intrinsics.areEqual(type, "fp.stats")) {
                     // A missing count reads as 0 and is not recorded; other values are clamped,
                     // so 250000 counts as 100000 and -5 as 0.
                     long count = RangesKt.coerceIn(json.optLong("count", 0L), 0L, MAX_STATS_PER_REPORT);
                     if (count > 0L) {
                        AdBlock.INSTANCE.recordFingerprintReads(count);
                     }
                  } else if (Intrinsics.areEqual(type, "fp.exempt.request")) {
                     host.onFingerprintExemptRequested(origin);
                  }
               }
            }
         }
      }
   }

   /**
    * Turns the Uri origin into a string so dispatch$app can parse it with WebOrigin.
    */
   private static final void onWebMessage(TrustedChannel channel, Host host, WebView webView, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
      String origin = sourceOrigin.toString();
      channel.dispatch$app(host, message, origin, isMainFrame);
   }

   /**
    * Implemented by the caller of install to react when a page asks for a fingerprint exemption
    * for its origin.
    */
   public interface Host {
      void onFingerprintExemptRequested(WebOrigin origin);
   }
}
