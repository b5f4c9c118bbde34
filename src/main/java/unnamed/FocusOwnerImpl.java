/*
 * Final focus owner that passes its node and settings straight to FocusOwnerBase.
 */
package unnamed;

public final class FocusOwnerImpl extends FocusOwnerBase {
    public FocusOwnerImpl(FocusModifierNode node, FocusSettings settings) {
        super(node, settings);
    }
}
