// Stands for kotlin.sequences.SequencesKt (kotlin-stdlib): V = toList.
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class zy1 {
    private zy1() {}

    public static <T> List<T> V(Sequence<? extends T> sequence) { return SequencesKt.toList(sequence); }
}
