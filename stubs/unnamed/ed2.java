// Stands for kotlin.sequences.TransformingSequence (kotlin-stdlib, internal): the sequence a with each
// element mapped through b.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ed2 implements Sequence {
    public Sequence a;
    public Function1 b;

    @Override
    public Iterator iterator() {
        return SequencesKt.map(a, b).iterator();
    }
}
