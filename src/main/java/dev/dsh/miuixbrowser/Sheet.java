package dev.dsh.miuixbrowser;

import unnamed.EnumEntryList;
import unnamed.MutableStateFactory;

enum Sheet {
   None,
   Tabs,
   Menu,
   Link,
   Image,
   Element;

   /**
    * Built once from values(), in declaration order.
    */
   private static final EnumEntryList ENTRIES = MutableStateFactory.entriesOf(values());

   public static EnumEntryList getEntries() {
      return ENTRIES;
   }
}
