package unnamed;

import kotlin.jvm.functions.Function2;

/** Merged two-argument lambdas; kind 26 folds a modifier chain down to its last ButtonInteraction. */
public final class BiFunctionLambda implements Function2 {
    public final byte kind;

    public BiFunctionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (kind) {
            case 26: return element instanceof ButtonInteraction ? element : acc;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
