// Stands for the miuix button's colour style (top.yukonga.miuix.kmp.basic ButtonDefaults, stand-in):
// Primary takes buttonColorsPrimary, Normal buttonColors.
package unnamed;

public enum di0 {
    Normal, Primary
}
