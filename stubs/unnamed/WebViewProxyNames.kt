// Stands for the androidx.webkit proxy API and the Compose state factory under the names WebViewProxy.kt uses.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.WebViewFeatureInternal

typealias WebProxyController = ProxyController

typealias WebProxyControllerImpl = androidx.webkit.internal.ProxyControllerImpl

object ProxyControllerHolder {
    val INSTANCE: ProxyController get() = ProxyController.getInstance()
}

object WebFeatures {
    fun isFeatureSupported(feature: String): Boolean = WebViewFeature.isFeatureSupported(feature)

    val proxyOverride: ApiFeature.NoFramework get() = WebViewFeatureInternal.PROXY_OVERRIDE

    fun unsupportedOperation(): UnsupportedOperationException = WebViewFeatureInternal.getUnsupportedOperationException()
}

object StateUtils {
    fun <T> createMutableState(value: T): MutableState<T> = mutableStateOf(value)
}
