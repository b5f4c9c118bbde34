// Stands for androidx.browser.customtabs.CustomTabsIntent.Builder as MainActivity fills it field by field;
// build() hands on to the served builder, keeping the extras already put on the intent.
package unnamed;

import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsBuilder {
    public Intent intent;
    public ColorParamsHolder colorSchemeParams;
    public boolean instantAppsEnabled;

    public TabIntent build() {
        CustomTabsIntent built = new CustomTabsIntent.Builder()
                .setInstantAppsEnabled(instantAppsEnabled)
                .setColorScheme(colorSchemeParams == null ? CustomTabsIntent.COLOR_SCHEME_SYSTEM : colorSchemeParams.scheme)
                .build();
        if (intent != null && intent.getExtras() != null) built.intent.putExtras(intent.getExtras());
        TabIntent tab = new TabIntent();
        tab.intent = built.intent;
        tab.options = built.startAnimationBundle;
        return tab;
    }
}
