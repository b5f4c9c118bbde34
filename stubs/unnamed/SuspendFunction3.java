// Stands for kotlin.jvm.functions.Function3: a three-argument block the invokers hand to Compose (a scoped
// composable body or an entry's content: argument, composer, changed flags).
package unnamed;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public interface SuspendFunction3 extends Function3 {
}
