// Stands for kotlin.jvm.functions.Function2: a composable body (composer, changed flags) the Java hands to Compose.
package unnamed;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public interface mg0 extends Function2 {
}
