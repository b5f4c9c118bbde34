// Stands for kotlin.jvm.internal.Ref.IntRef (kotlin-stdlib): an int a lambda shares with its creator, d = element.
package unnamed;

public final class wp1 {
    public int d;
}
