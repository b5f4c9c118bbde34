/*
 * Suspends until the pager finishes its animated scroll to the given page, so call it from a
 * coroutine.
 */
package dev.dsh.miuixbrowser

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun animateToLibraryPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
