/*
 * Resumption frame for FloatAnimator.animateTo. It stores the resumed value, sets the sign bit of
 * label, and calls animateTo again with target 0.0f and itself so the call can recognise a
 * resumption.
 */
package unnamed;

public final class FloatAnimContinuation extends ContinuationFrame {

    public Object result;
    public int label;
    public final FloatAnimator owner;

    public FloatAnimContinuation(FloatAnimator animator, ContinuationFrame continuation) {
        super(continuation);
        this.owner = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateTo(0.0f, this);
    }
}
