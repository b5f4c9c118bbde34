// Stands for kotlin.jvm.functions.Function3: a composable body with a scope (scope, composer, changed flags)
// the Java hands to Compose.
package unnamed;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public interface ng0 extends Function3 {
}
