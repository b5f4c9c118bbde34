/*
 * One-argument callback whose four untyped fields are read differently per kind. Kind 0 sets a
 * graphics layer's alpha and blur from three animated states and a progress value. Kind 1 handles
 * a DragPosition on a text field: it first makes sure the field has focus or its keyboard is
 * shown, then, when enabled and not in selection mode, moves the cursor to the offset under that
 * position.
 */
package unnamed;

/* loaded from: classes.dex */
public final class EditorDrawAction implements OnValueChange {
    public boolean enabled;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final byte kind;

    public EditorDrawAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                boolean enabled = this.enabled;
                AnimatedState state = (AnimatedState) this.first;
                ProgressState edgeEffect = (ProgressState) this.fourth;
                AnimatedState innerState = (AnimatedState) this.second;
                AnimatedState outerState = (AnimatedState) this.third;
                LayerScope layerScope = (LayerScope) obj;
                float topPadding;
                // When enabled and the gap between state and progress is at most 0.1 the layer is
                // fully transparent; otherwise alpha is the inner value scaled by one minus the
                // clamped progress, so inner 1.0 and progress 0.25 give 0.75.
                if (enabled && NodeUtils.progressGap(state, edgeEffect) <= 0.1f) {
                    topPadding = 0.0f;
                } else {
                    float lensAlpha = ((Number) innerState.value.getValue()).floatValue();
                    topPadding = lensAlpha * (1.0f - MutableStateFactory.coerceIn(((Number) edgeEffect.progress.getValue()).floatValue(), 0.0f, 1.0f));
                }
                layerScope.setAlpha(topPadding);
                float glassAlpha = ((Number) outerState.value.getValue()).floatValue();
                // Worked case: outer 1.0 and progress 0.25 give 30 × (1 − 0.75) = 7.5, which at
                // density 2 becomes a blur of 15.
                float widthRatio = 30.0f * (1.0f - ((1.0f - MutableStateFactory.coerceIn(((Number) edgeEffect.progress.getValue()).floatValue(), 0.0f, 1.0f)) * glassAlpha));
                float shadowWidth = layerScope.getDensity() * widthRatio;
                // Widths of 0.5 or less remove the render effect rather than creating a barely
                // visible blur.
                BlurEffect shadowPainter = shadowWidth > 0.5f ? new BlurEffect(null, shadowWidth, shadowWidth, 3) : null;
                layerScope.setRenderEffect(shadowPainter);
                return Unit.INSTANCE;
            case 1:
            default:
                DragPosition finalDragEvent = (DragPosition) obj;
                TextFieldController deviceType = (TextFieldController) this.first;
                // An unfocused field requests focus; an already focused one only shows its
                // keyboard, and only when a keyboard controller is attached.
                if (!deviceType.hasFocus()) {
                    FocusHelper.requestFocus((FocusHelper) this.second);
                } else {
                    KeyboardController editState = deviceType.keyboardController;
                    if (editState != null) {
                        ((DelegatingKeyboardController) editState).show();
                    }
                }
                // Focus is checked again because the request above may not have granted it yet.
                if (deviceType.hasFocus()) {
                    if (this.enabled) {
                        // Outside selection mode the cursor moves to the character offset under
                        // the drag position; in selection mode the drag observer is started
                        // instead.
                        if (deviceType.handleState() != HandleState.Selection) {
                            TextLayoutHolder textStyle = deviceType.layoutResult();
                            if (textStyle != null) {
                                long dragTarget = finalDragEvent.offset;
                                StateRef textState = deviceType.valueState;
                                ValueCallback textToolbarConfig = deviceType.onValueChange;
                                int offset = textStyle.offsetForPosition(dragTarget, true);
                                OffsetTracker textSelectionManager = (OffsetTracker) this.fourth;
                                textSelectionManager.update(offset);
                                // The copy keeps the current text and sets an empty range at
                                // offset, so offset 5 gives 5 to 5.
                                EditorValue update = EditorValue.copy((EditorValue) textState.value, null, TypographyHolder.range(offset, offset), 5);
                                textToolbarConfig.invoke(update);
                                // The cursor handle state is set only when the text is non-empty.
                                if (((AnnotatedText) deviceType.textHolder.content).text.length() > 0) {
                                    HandleState newToolbarConfig = HandleState.Cursor;
                                    deviceType.handleStateValue.setValue(newToolbarConfig);
                                }
                            }
                        } else {
                            DragObserver textDragObserver = (DragObserver) this.third;
                            textDragObserver.onStart(finalDragEvent);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
