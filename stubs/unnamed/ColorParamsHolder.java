// Stands for the colour scheme a CustomTabsIntent.Builder is given (index 1: follow the system).
package unnamed;

import androidx.browser.customtabs.CustomTabsIntent;

public final class ColorParamsHolder {
    public final int scheme;

    public ColorParamsHolder(byte index) {
        this.scheme = index == 1 ? CustomTabsIntent.COLOR_SCHEME_SYSTEM : index == 2 ? CustomTabsIntent.COLOR_SCHEME_LIGHT : CustomTabsIntent.COLOR_SCHEME_DARK;
    }
}
