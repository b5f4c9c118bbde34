// Stands for kotlin.jvm.internal.Ref.FloatRef (kotlin-stdlib), as vp1 does: a float a touch listener keeps between
// events, d = element. A vp1, so the pull handlers that take either name share one kind of holder.
package unnamed;

public final class FloatHolder extends vp1 {
}
