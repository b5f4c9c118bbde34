/*
 * Holds a fixed set of tracking and analytics domains and answers whether a given host belongs to
 * one of them.
 */
package dev.dsh.miuixbrowser;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class TrackerList {
   public static final int $stable = 0;
   public static final TrackerList INSTANCE = new TrackerList();
   /**
    * Built once from the array; duplicate entries collapse into one in the set.
    */
   private static final Set<String> domains = CollectionsKt.toSet((Iterable)ArraysKt.toSet(new String[]{"google-analytics.com", "analytics.google.com", "googletagmanager.com", "googletagservices.com", "doubleclick.net", "googlesyndication.com", "googleadservices.com", "adservice.google.com", "connect.facebook.net", "graph.facebook.com", "pixel.facebook.com", "hotjar.com", "mixpanel.com", "segment.io", "segment.com", "amplitude.com", "fullstory.com", "clarity.ms", "scorecardresearch.com", "quantserve.com", "taboola.com", "outbrain.com", "criteo.com", "", "rubiconproject.com", "pubmatic.com", "openx.net", "moatads.com", "bugsnag.com", "sentry.io", "newrelic.com", "nr-data.net", "branch.io", "adjust.com", "appsflyer.com", "", "", "umeng.com", "", "growingio.com", "sensorsdata.cn", "mmstat.com", "", "cm.g.doubleclick.net", "", "", "analytics.twitter.com", "", "", "snap.licdn.com", "analytics.tiktok.com", "ads-api.tiktok.com", "log.byteoversea.com", ""}));

   private TrackerList() {
   }

   // true when the host is a listed domain or one of its subdomains
   public static boolean matches(String host) {
      // Lowercasing with Locale.ROOT keeps the comparison independent of the device language; a
      // null host throws here.
      String h = host.toLowerCase(Locale.ROOT);
      Iterable<String> domains = (Iterable)TrackerList.domains;
      if (!(domains instanceof Collection) || !((Collection)domains).isEmpty()) {
         for (String d : domains) {
            if (!h.equals(d) && !StringsKt.endsWith(h, "." + d, false)) {
               continue;
            }

            return true;
         }
      }

      return false;
   }
}
