package unnamed;

import dev.dsh.miuixbrowser.MainActivity;


/**
 * The two clear callbacks MainActivity hands to the browser screen: index 0 clears the incoming
 * URL, index 1 the open-downloads flag.
 */
public final class ActivityCallback implements ComposeStringCallback {
    public final byte index;
    public MainActivity activity;

    public ActivityCallback(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return MainActivity.invokeClearIncomingUrl(activity);
            default:
                return MainActivity.invokeClearOpenDownloads(activity);
        }
    }
}
