package dev.dsh.miuixbrowser

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Opens [route] on top of the back stack. */
internal fun pushPage(backStack: SnapshotStateList<AppRoute>, route: AppRoute) {
    backStack.add(route)
}
