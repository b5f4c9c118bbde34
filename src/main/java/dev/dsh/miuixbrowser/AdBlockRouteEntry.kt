/*
 * Creates the NavEntry for AppRoute.AdBlockPage from the route, a content key, the merged metadata
 * and the composable content. The metadata gets the transition first and then the swipe-dismiss
 * value, each only when it is non-null.
 */
package dev.dsh.miuixbrowser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import java.util.Collections
import unnamed.NavEntry
import unnamed.NavRoute
import unnamed.NavTransition
import unnamed.SwipeDismiss

class AdBlockRouteEntry(
    private val metadata: Map<String, Any>,
    private val transition: NavTransition?,
    private val swipeDismiss: SwipeDismiss?,
    private val contentKey: ((AppRoute) -> Any)?,
    private val content: @Composable (NavRoute, PaddingValues?) -> Unit,
) : (NavRoute) -> NavEntry<*> {
    override fun invoke(route: NavRoute): NavEntry<*> {
        route as AppRoute.AdBlockPage
        var md = metadata
        // Each merge builds a new map instead of writing into the caller's metadata, and a value
        // already stored under the same key is replaced.
        transition?.let {
            md =
                if (md.isEmpty()) Collections.singletonMap("top.yukonga.miuix.kmp.nav.transition", it)
                else LinkedHashMap(md).apply { put("top.yukonga.miuix.kmp.nav.transition", it) }
        }
        swipeDismiss?.let {
            md =
                if (md.isEmpty()) Collections.singletonMap("top.yukonga.miuix.kmp.nav.swipeDismiss", it)
                else LinkedHashMap(md).apply { put("top.yukonga.miuix.kmp.nav.swipeDismiss", it) }
        }
        return NavEntry(
            route,
            contentKey?.invoke(route) ?: route,
            md,
            content,
        )
    }
}
