// Stands for kotlin.jvm.functions.Function0: a no-argument callback the Java hands to Compose and Kotlin code.
package unnamed;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public interface ComposeStringCallback extends Function0 {
}
