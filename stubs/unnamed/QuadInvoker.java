// Stands for kotlin.jvm.functions.Function4: a four-argument callback the Java hands to Kotlin code.
package unnamed;

import kotlin.jvm.functions.Function4;

@SuppressWarnings("rawtypes")
public interface QuadInvoker extends Function4 {
}
