/*
 * Marker TagValue with no state; instances differ only by identity.
 */
package unnamed;

public final class EmptyTag implements TagValue {
}
