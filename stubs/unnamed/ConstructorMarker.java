// Stands for kotlin.jvm.internal.DefaultConstructorMarker: the unused marker of a synthetic constructor.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
