// Stands for kotlin.jvm.internal.Ref.FloatRef (kotlin-stdlib): a float a lambda shares with its creator, d = element.
package unnamed;

public class vp1 {
    public float d;
}
