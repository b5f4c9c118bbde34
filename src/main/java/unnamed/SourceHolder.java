/*
 * Mutable holder of a single SourceNode reference, which may be replaced or left null.
 */
package unnamed;

public final class SourceHolder {

    public SourceNode source;
}
