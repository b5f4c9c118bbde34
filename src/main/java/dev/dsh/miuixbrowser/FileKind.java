/*
 * Lists the file categories the browser tells apart. Each category pairs a drawable icon resource
 * with an accent value that ColorPacker.fromArgb builds from a literal ARGB number, and both are
 * exposed through getters.
 */
package dev.dsh.miuixbrowser;

import unnamed.ColorPacker;
import kotlin.enums.EnumEntries;
import unnamed.EnumEntryFactory;

enum FileKind {
    IMAGE(R.drawable.ic_file_image, ColorPacker.fromArgb(4280723098L)),
    VIDEO(R.drawable.ic_file_video, ColorPacker.fromArgb(4287517929L)),
    AUDIO(R.drawable.ic_file_audio, ColorPacker.fromArgb(4293673082L)),
    ARCHIVE(R.drawable.ic_file_archive, ColorPacker.fromArgb(4294286859L)),
    APK(R.drawable.ic_file_apk, ColorPacker.fromArgb(4282244228L)),
    PDF(R.drawable.ic_file_pdf, ColorPacker.fromArgb(4293216333L)),
    DOC(R.drawable.ic_file_doc, ColorPacker.fromArgb(4281035993L)),
    SHEET(R.drawable.ic_file_sheet, ColorPacker.fromArgb(4280261973L)),
    SLIDE(R.drawable.ic_file_slide, ColorPacker.fromArgb(4293954084L)),
    TEXT(R.drawable.ic_file_text, ColorPacker.fromArgb(4286285716L)),
    CODE(R.drawable.ic_file_code, ColorPacker.fromArgb(4284182241L)),
    OTHER(R.drawable.ic_file_other, ColorPacker.fromArgb(4285233808L));

    /**
     * Built once from values(), so getEntries hands back the same list every time, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntryFactory.of(values());
    private final int iconRes;
    private final long accent;

    FileKind(int iconRes, long accent) {
        this.iconRes = iconRes;
        this.accent = accent;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the packed accent as a long, exactly as the constructor received it from
     * ColorPacker.fromArgb.
     */
    public final long getAccent_0d7_KjU() {
        return accent;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
