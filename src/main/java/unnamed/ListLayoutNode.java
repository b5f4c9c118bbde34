/*
 * Final layout node that passes its config and items array to LayoutNodeBase.
 */
package unnamed;

public final class ListLayoutNode extends LayoutNodeBase {

    public ListLayoutNode(LayoutConfig config, LayoutItem[] items) {
        super(config, items);
    }
}
