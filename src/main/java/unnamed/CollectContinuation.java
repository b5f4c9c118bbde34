/*
 * Resumption frame for a suspended Collector.collect call. It stores the resumed value, sets the
 * sign bit of label, and calls collect again with itself so collect can recognise a resumption.
 */
package unnamed;

public final class CollectContinuation extends ContinuationFrame {

    public Object result;
    public int label;
    public final Collector owner;

    public CollectContinuation(Collector collector, ContinuationFrame continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
