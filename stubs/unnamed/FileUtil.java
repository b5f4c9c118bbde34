// Stands for kotlin.io.FilesKt.writeText (kotlin-stdlib), UTF-8.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtil {
    private FileUtil() {
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
