package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument block of the app: a composable body or restart (composer, changed flags). */
@SuppressWarnings("rawtypes")
public interface BiInvoker extends Function2 {
}
