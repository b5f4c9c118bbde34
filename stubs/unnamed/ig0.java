// Stands for kotlin.jvm.functions.Function1: the one-argument callback WebAppActivity passes between its own methods.
package unnamed;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public interface ig0 extends Function1 {
}
