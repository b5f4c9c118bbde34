/*
 * Cancels a WebView file chooser by passing null to its callback, ignoring the params.
 */
package dev.dsh.miuixbrowser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

internal fun cancelFileChooser(params: WebChromeClient.FileChooserParams, callback: ValueCallback<Array<Uri>>): Unit = callback.onReceiveValue(null)
