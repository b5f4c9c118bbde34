package unnamed;

import kotlin.io.FileWalkDirection;

/** Stands for kotlin.io.FileWalkDirection. */
public final class WalkDirection {
    private WalkDirection() {}

    public static final FileWalkDirection BOTTOM_UP = FileWalkDirection.BOTTOM_UP;
    public static final FileWalkDirection TOP_DOWN = FileWalkDirection.TOP_DOWN;
}
