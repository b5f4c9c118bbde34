package unnamed;

/**
 * Draw callback that paints the node's content and then, when its computed width is visible, draws
 * a border stroke and a rim on top using the captured shapes and brushes.
 */
public final class EffectDrawLambda implements OnValueChange {

    public float borderWidth;
    public float alpha;
    public State progressState;
    public BorderBrush borderBrush;
    public BorderShape borderShape;
    public FillBrush fillBrush;
    public State fillShapeState;
    public boolean isRtl;
    public FillShape fillShape;

    @Override
    public final Object invoke(Object obj) {
        float baseWidth = borderWidth;
        float alphaVal = alpha;
        State progress = progressState;
        BorderBrush brush = borderBrush;
        BorderShape shape2 = borderShape;
        FillBrush fillBrush2 = fillBrush;
        State fillShapeRef = fillShapeState;
        boolean rtl = isRtl;
        FillShape fillShape2 = fillShape;
        DrawScope drawScope = (DrawScope) obj;
        LayoutDrawContext drawContext = (LayoutDrawContext) drawScope;
        // Content is drawn first so the stroke and rim land above it.
        drawContext.drawContent();
        // The width is progress * (1 - alpha) * borderWidth; with borderWidth 2, alpha 0.25 and
        // progress 1 it is 1.5, and alpha 1 gives 0.
        float strokeWidth = ((Number) progress.getValue()).floatValue() * ((1.0f - alphaVal) * baseWidth);
        // A width of 0.001 or less draws nothing beyond the content.
        if (strokeWidth > 0.001f) {
            if (brush != null) {
                ShaderEffects.drawStroke(drawScope, shape2, drawContext.getLayoutDirection(), brush, strokeWidth);
            }
            ShaderEffects.drawRim(
                    drawScope,
                    shape2,
                    drawContext.getLayoutDirection(),
                    fillBrush2,
                    BoxUtil.computeFill(fillShapeRef, rtl, fillShape2, alphaVal),
                    strokeWidth);
        }
        return Unit.INSTANCE;
    }
}
