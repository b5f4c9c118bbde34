/*
 * Concrete RequestBase with no members of its own, built either empty or from a RequestSource.
 */
package unnamed;

/* loaded from: classes.dex */
public class BaseRequest extends RequestBase {
    public BaseRequest() {
        super();
    }

    public BaseRequest(RequestSource to) {
        super(to);
    }
}
