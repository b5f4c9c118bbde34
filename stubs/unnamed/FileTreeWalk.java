package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

/** Stands for kotlin.io.FileTreeWalk: a walk over start in the given direction (FilesKt.walk). */
public final class FileTreeWalk implements Iterable<File> {
    public File start;
    public FileWalkDirection direction = FileWalkDirection.TOP_DOWN;

    public FileTreeWalk(byte kind) {
    }

    @Override
    public Iterator<File> iterator() {
        return FilesKt.walk(start, direction).iterator();
    }
}
