package unnamed;

import android.view.View;

import dev.dsh.miuixbrowser.MainActivity;

/** The side effect (index 2) that sets the system bar icons for the dark flag. */
public final class WindowLambda implements ComposeStringCallback {
    public final byte index;
    public MainActivity activity;
    public View view;
    public boolean flag;

    public WindowLambda(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return MainActivity.invokeBarAppearance(activity, view, flag);
    }
}
