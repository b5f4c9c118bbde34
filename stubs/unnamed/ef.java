// Stands for miuix's bottom-sheet state (top.yukonga.miuix.kmp.extra, not served here): the sheet the
// stand-in shows has no state of its own, so this holds nothing.
package unnamed;

public final class ef {
}
