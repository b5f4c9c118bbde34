package dev.dsh.miuixbrowser;

import unnamed.OnValueChange;

/**
 * Whether a PermEvent happened at or after the captured since time.
 */
public final class PrivacyEventInvoker implements OnValueChange {
    public long since;

    @Override
    public final Object invoke(Object obj) {
        return ((PrivacyStats.PermEvent) obj).getTime() >= this.since;
    }
}
