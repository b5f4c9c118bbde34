// The invented names of BrowserScreenDisposeEffect.kt: DisposableEffectResult and MutableState stand for the
// compose runtime's own types.
package unnamed

typealias DisposableEffectResult = androidx.compose.runtime.DisposableEffectResult
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
