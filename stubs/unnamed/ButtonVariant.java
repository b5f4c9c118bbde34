// Stands for miuix's primary button colours (ButtonDefaults.buttonColorsPrimary, stand-in), which the
// button forwarder (BasicWidgets.button) resolves while composing.
package unnamed;

public enum ButtonVariant {
    Primary
}
