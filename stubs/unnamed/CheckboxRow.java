// Stands for kotlin.io file helpers (kotlin-stdlib): writeText = FilesKt.writeText, writeString = write(text.toByteArray(charset)).
// Also FilesKt.readBytes and readText.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class CheckboxRow {
    private CheckboxRow() {}

    public static void writeText(File file, String text) { FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8); }

    public static void writeString(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }

    public static byte[] readBytes(File file) { return FilesKt.readBytes(file); }

    public static String readText(File file, Charset charset) { return FilesKt.readText(file, charset); }
}
