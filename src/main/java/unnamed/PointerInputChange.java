/*
 * Records one pointer's current and previous sample (time, packed position, pressed flag) together
 * with type, pressure, scroll, scale and pan data, plus mutable consumption flags. Consumption can
 * be redirected: when consumedDelegate is set, both marking and querying follow the delegate chain
 * to the change at its end. Historical samples are optional and are read through getHistorical,
 * which substitutes a shared empty list for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {

    /** When set, consumption is read from and written to this change instead. */
    public PointerInputChange consumedDelegate;
    /**
     * Null unless the second constructor supplies a list. Read it through getHistorical so callers
     * never see null.
     */
    public ArrayList historical;
    public long originalPosition;
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Narrowed from the constructor's int argument, so only the low eight bits are kept.
     */
    public final byte type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * Both flags start equal to the constructor's consumed argument. isConsumed reports true if
     * either one is set.
     */
    public boolean downConsumed;
    public boolean positionConsumed;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type,
            long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = (byte) type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        // Zero here; only the second constructor overwrites it.
        this.originalPosition = 0L;
        this.downConsumed = consumed;
        this.positionConsumed = consumed;
    }

    /**
     * Sets both flags, or recurses into the delegate so that the change at the end of the chain is
     * the one marked. When a delegate is present, this object's own flags stay as they were.
     */
    public final void setConsumedSet() {
        if (this.consumedDelegate == null) {
            this.downConsumed = true;
            this.positionConsumed = true;
        } else {
            this.consumedDelegate.setConsumedSet();
        }
    }

    public final List getHistorical() {
        List list = this.historical;
        if (list == null) {
            list = EmptyListHolder.instance;
        }
        return list;
    }

    /**
     * With a delegate present, the delegate's answer wins even if this change's own flags are
     * true.
     */
    public final boolean isConsumed() {
        if (this.consumedDelegate != null) {
            return this.consumedDelegate.isConsumed();
        }
        return this.downConsumed || this.positionConsumed;
    }

    @Override
    public final String toString() {
        // Positions and deltas are packed longs, so they are formatted through OffsetText rather
        // than printed as raw numbers.
        String idText = PointerIdText.format(id);
        String positionText = OffsetText.format(position);
        String previousPositionText = OffsetText.format(previousPosition);
        boolean consumed = isConsumed();
        String typeText = PointerTypeText.format(type);
        List list = getHistorical();
        String scrollDeltaText = OffsetText.format(scrollDelta);
        String panOffsetText = OffsetText.format(panOffset);
        return "PointerInputChange(id=" + idText + ", uptimeMillis=" + uptimeMillis + ", position=" + positionText
                + ", pressed=" + pressed + ", pressure=" + pressure + ", previousUptimeMillis=" + previousUptimeMillis
                + ", previousPosition=" + previousPositionText + ", previousPressed=" + previousPressed
                + ", isConsumed=" + consumed + ", type=" + typeText + ", historical=" + list + ", scrollDelta="
                + scrollDeltaText + ", scaleFactor=" + scaleFactor + ", panOffset=" + panOffsetText + ")";
    }

    /**
     * Always starts unconsumed, because false is passed as consumed to the main constructor. It
     * then attaches the historical list and the original position.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical,
            long scrollDelta, float scaleFactor, long panOffset, long originalPosition) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed,
                false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.originalPosition = originalPosition;
    }

}
