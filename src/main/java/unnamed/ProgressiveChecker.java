package unnamed;

public final class ProgressiveChecker implements StepCondition {

    public Object source;

    public Object cursor;

    /**
     * Once the target is done this keeps returning true; otherwise the cursor offset
     * is realigned and the target decides whether it is done now.
     */
    @Override
    public final boolean hasNext() {
        final ProgressTarget target = (ProgressTarget) source;
        final ProgressCursor progression = (ProgressCursor) cursor;

        if (target.done) {
            return true;
        }

        target.refresh();
        // Realignment uses the origin produced by refresh, so it has to follow it.
        progression.offset = ProgressCursor.align(target.origin, progression.offset);

        // done latches: after one true result, later calls return early without refreshing.
        return target.done = (!target.accepts(target.limit, progression.offset
                + progression.extent));
    }
}
