package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument block the glass kit hands to Compose: a layer, effects or draw block. */
@SuppressWarnings("rawtypes")
public interface OnValueChange extends Function1 {
}
