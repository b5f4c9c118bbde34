/*
 * Time ranges offered for clearing data, each with a display label and a span in milliseconds; All
 * carries null, meaning no time limit.
 */
package dev.dsh.miuixbrowser;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntryLists;

enum ClearRange {
   /**
    * 86400000 = 24 × 60 × 60 × 1000; Week is 7 days and Month 30.
    */
   Day("清除最近 1 天", 86400000L),
   Week("清除最近一周", 604800000L),
   Month("清除最近一月", 2592000000L),
   All("全部清除", (Long)null);

   private static final EnumEntries $entries = EnumEntryLists.of(values());
   private final String label;
   private final Long millis;

   private ClearRange(String label, Long millis) {
      this.label = label;
      this.millis = millis;
   }

   public static EnumEntries getEntries() {
      return $entries;
   }

   public final String getLabel() {
      return this.label;
   }

   public final Long getMillis() {
      return this.millis;
   }
}
