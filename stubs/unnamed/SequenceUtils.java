package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stands for kotlin.sequences.SequencesKt.asSequence(Iterator). */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static <T> Sequence<T> S(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence((Iterator<T>) iterator);
    }
}
