/*
 * Growable, reusable queue of render operations. Two side arrays hold the int and object slots
 * that each op reserves when it is appended. append records the op and grows all three arrays as
 * needed. execute walks the ops in order with a cursor whose int and object offsets advance by
 * each op's reserved sizes, and then empties the buffer through reset. An exception from an op
 * propagates before reset, so the contents stay in place.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

public final class OpBuffer extends SpacerUtil {

    // Appended ops, in order.
    public RenderOp[] ops = new RenderOp[16];
    /**
     * Number of valid entries at the front of ops; reset does not null out the entries past it.
     */
    public int count;

    // Int slots reserved by the appended ops.
    public int[] ints = new int[16];
    public int intCount;

    // Object slots reserved by the appended ops.
    public Object[] objects = new Object[16];
    public int objCount;

    // Resets the buffer without deallocating its internal arrays.
    public final void reset() {
        this.count = 0;
        // The int slots need no clearing because primitives hold no references.
        this.intCount = 0;
        Arrays.fill(this.objects, 0, this.objCount, null); // Clear object references to allow GC
        this.objCount = 0;
    }

    // Runs every op in order, advancing the cursor's slot offsets, then resets the buffer.
    public final void execute(DrawTarget target, LayoutInfo dims, Bounds state, Callbacks extra) {
        if (count != 0) {
            ExecCursor cursor = new ExecCursor((byte) 1);
            cursor.buffer = this;
            // The fence orders the store of the buffer into the cursor before the cursor is handed
            // to ops.
            VarHandle.storeStoreFence();
            RenderOp op;
            OpState opState;
            int nextIdx;
            int size;
            do {
                op = ((OpBuffer) cursor.buffer).ops[cursor.index];
                // The op's state is captured before apply so it can be attached to an error thrown
                // by apply.
                opState = op.state(cursor);
                try {
                    op.apply(cursor, target, dims, state, extra);
                } catch (Throwable e) {
                    // Context is attached only when callbacks are supplied; the original throwable
                    // is rethrown either way.
                    if (extra != null) {
                        CacheCapture ctx = new CacheCapture((byte) 24);
                        ctx.state = opState;
                        ctx.layout = dims;
                        ctx.extra = extra;
                        VarHandle.storeStoreFence();
                        ErrorReporter.attachContext(e, ctx);

                    }
                    throw e;
                }

                // Buffer and index are re-read from the cursor after apply. The executed op's slot
                // sizes are then added, so the next op starts at its own slots: sizes (2,1)
                // followed by any op put that second op at int offset 2 and object offset 1.
                OpBuffer buf = (OpBuffer) cursor.buffer;
                nextIdx = cursor.index;
                size = buf.count;
                if (nextIdx >= size)
                    break;

                RenderOp nextOp = buf.ops[nextIdx];
                cursor.intIndex += nextOp.intSize;
                cursor.objIndex += nextOp.objSize;
                cursor.index = nextIdx + 1;
            } while (nextIdx + 1 < size);
        }


        reset();

    }

    // True when no op has been appended since the last reset.
    public final boolean isEmpty() {
        return this.count == 0;
    }

    // Appends a new RenderOp to the buffer, growing arrays if necessary.
    public final void append(RenderOp op) {
        int count = this.count;
        RenderOp[] ops = this.ops;
        if (count == ops.length) {
            // ops doubles until it holds 1024 entries and then grows by 1024 at a time: 16 becomes
            // 32, and 2048 becomes 3072. append adds a single op, so no minimum-size check is
            // needed.
            RenderOp[] newOps = new RenderOp[count + (count > 1024 ? 1024 : count)];
            System.arraycopy(ops, 0, newOps, 0, count);
            this.ops = newOps;
        }
        int usedInts = this.intCount;
        int intSize = op.intSize;
        int intsNeeded = usedInts + intSize;
        int objSize = op.objSize;
        int[] ints = this.ints;
        int capacity = ints.length;
        if (intsNeeded > capacity) {
            int growth = capacity;
            if (capacity > 1024) {
                growth = 1024;
            }

            // Same growth rule, but raised to the needed count when one op reserves more than the
            // growth adds: with capacity 16, 14 used and an op of 40, 54 are needed and 32 is too
            // small, so the capacity becomes 54.
            capacity += growth;
            if (capacity < intsNeeded) {
                capacity = intsNeeded;
            }

            int[] newInts = new int[capacity];
            ArrayUtil.copy(ints, newInts, 0, 0, ints.length);
            this.ints = newInts;
        }

        int objNeeded = this.objCount + objSize;
        Object[] objects = this.objects;
        capacity = objects.length;
        if (objNeeded > capacity) {
            int objGrowth = capacity;
            if (capacity > 1024) {
                objGrowth = 1024;
            }

            capacity += objGrowth;
            if (capacity < objNeeded) {
                capacity = objNeeded;
            }

            Object[] newObjects = new Object[capacity];
            System.arraycopy(objects, 0, newObjects, 0, objects.length);
            this.objects = newObjects;
        }

        // The op array is re-read because it may have just been replaced by a larger one.
        RenderOp[] currentOps = this.ops;
        int slot = this.count++;
        currentOps[slot] = op;
        this.intCount += op.intSize;
        this.objCount += objSize;

    }

}
