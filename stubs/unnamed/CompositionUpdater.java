package unnamed;

/** Stands for the compiler's string concatenation outline (concat). */
public final class CompositionUpdater {
    private CompositionUpdater() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
