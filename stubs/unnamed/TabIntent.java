// Stands for androidx.browser.customtabs.CustomTabsIntent: the built intent and its start options.
package unnamed;

public final class TabIntent {
    public Object intent;
    public Object options;
}
