package dev.dsh.miuixbrowser

// Looks up a pending update for the configured channel, given the ignored update.
internal fun findPendingUpdate(settings: AppSettings): UpdRel? =
    UpdateChecker.findPending(settings.ignoredUpdate, settings.updateChannel)
