/*
 * Snapshot source that holds one SnapshotState in a final field.
 */
package unnamed;

public final class WrappedState implements SnapshotSource {
    public final SnapshotState source;

    public WrappedState(SnapshotState source) {
        this.source = source;
    }
}
