// The invented names the route files (AppRoute.kt, the *RouteEntry.kt files) use for navigation types.
package unnamed

typealias RouteKey = androidx.navigation3.runtime.NavKey
typealias NavRoute = androidx.navigation3.runtime.NavKey
typealias NavEntry<T> = top.yukonga.miuix.kmp.nav.NavEntry<T>
typealias NavTransition = top.yukonga.miuix.kmp.nav.NavTransition
typealias SwipeDismiss = top.yukonga.miuix.kmp.nav.SwipeDismiss
