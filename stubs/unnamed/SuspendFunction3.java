// Stands for kotlin.jvm.functions.Function3: a three-argument block the Java hands to Kotlin and Compose code.
package unnamed;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public interface SuspendFunction3 extends Function3 {
}
