package unnamed;

/**
 * Calls its superclass constructor with all null or zero arguments, so subclasses need none.
 */
public abstract class GmsClientBridge extends com.google.android.gms.common.internal.a {

    protected GmsClientBridge() {
        super(null, null, 0, null, null, null);
    }
}
