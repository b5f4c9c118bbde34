/*
 * Enum of six sheet kinds with None first; getEntries returns one entries list built once at class
 * load.
 */
package dev.dsh.miuixbrowser;

import kotlin.enums.EnumEntries;
import unnamed.MutableStateFactory;

public enum Sheet {
   None,
   Tabs,
   Menu,
   Link,
   Image,
   Element;

   private static final EnumEntries<Sheet> ENTRIES = MutableStateFactory.entriesOf(values());

   public static EnumEntries<Sheet> getEntries() {
      return ENTRIES;
   }
}
