/*
 * Three roles, and getEntries returns a list of values() that is built once at class load.
 */
package dev.dsh.miuixbrowser;

import kotlin.enums.EnumEntries;
import unnamed.MutableStateFactory;

public enum LiquidRole {
   Normal,
   Primary,
   Destructive;

   private static final EnumEntries $ENTRIES = MutableStateFactory.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
