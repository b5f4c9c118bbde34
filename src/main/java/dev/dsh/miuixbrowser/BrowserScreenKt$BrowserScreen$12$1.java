package dev.dsh.miuixbrowser;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * The long-press handlers longPressSetup gives a tab (BrowserTabRouteInvoker kinds 0, 1, 2): each
 * stores what was pressed, then opens its sheet, so the sheet opens with its value already set.
 */
final class BrowserScreenKt$BrowserScreen$12$1 {
    private BrowserScreenKt$BrowserScreen$12$1() {
    }

    /** A link was long-pressed: the link sheet. */
    static Object openInCurrentTab(MutableState linkUrl, MutableState sheet, String url) {
        linkUrl.setValue(url);
        sheet.setValue(Sheet.Link);
        return Unit.INSTANCE;
    }

    /** An image was long-pressed: the image sheet. */
    static Object openInNewTab(MutableState imageUrl, MutableState sheet, String url) {
        imageUrl.setValue(url);
        sheet.setValue(Sheet.Image);
        return Unit.INSTANCE;
    }

    /** Any other element, as ElementBridge reported it: the element sheet. */
    static Object onElementHit(MutableState elementHit, MutableState sheet, BrowserTab.ElementHit hit) {
        elementHit.setValue(hit);
        sheet.setValue(Sheet.Element);
        return Unit.INSTANCE;
    }
}
