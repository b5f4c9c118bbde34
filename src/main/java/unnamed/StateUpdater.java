/*
 * Callback that copies its captured color scheme, shape, alpha and enabled flag into the four
 * states of the stored holder. It does nothing when the holder is null, and both paths return
 * Unit.
 */
package unnamed;

public final class StateUpdater implements ComposeStringCallback {

    public StateHolder state;
    public ColorSchemeHolder colorScheme;
    public ShapeValue shape;
    public float alpha;
    public boolean enabled;

    @Override
    public final Object invoke() {

        StateHolder holder = state;
        ColorSchemeHolder scheme = colorScheme;
        ShapeValue shapeValue = shape;

        float alphaValue = alpha;
        boolean enabledValue = enabled;

        Unit unit = Unit.INSTANCE;
        if (holder == null) {
            return unit;
        }

        holder.colorSchemeState.setValue(scheme);
        holder.shapeState.setValue(shapeValue);
        holder.alphaState.setFloat(alphaValue);
        holder.enabledState.setValue(enabledValue);

        return unit;
    }
}
