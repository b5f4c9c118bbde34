/*
 * Lists whole-screen RouteKey destinations. Each is a singleton object except Library, whose
 * data-class equality also compares its tab index.
 */
package dev.dsh.miuixbrowser

import unnamed.RouteKey

/** A whole-screen destination. */
sealed interface AppRoute : RouteKey {
    data object Browser : AppRoute
    data object Settings : AppRoute
    data object About : AppRoute
    data object Downloads : AppRoute
    data object Extensions : AppRoute
    data object AdBlockPage : AppRoute
    data object FingerprintPage : AppRoute
    data class Library(val tab: Int) : AppRoute
}
