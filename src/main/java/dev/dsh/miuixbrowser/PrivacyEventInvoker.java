package dev.dsh.miuixbrowser;

import unnamed.OnValueChange;

/**
 * Passes each PermEvent with the captured since value to isEventSince.
 */
public final class PrivacyEventInvoker implements OnValueChange {
    public long since;

    @Override
    public final Object invoke(Object obj) {
        return PrivacyStats.isEventSince(this.since, (PrivacyStats.PermEvent) obj);
    }
}
