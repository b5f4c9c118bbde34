// Names the tabs overview's Kotlin uses: jp0 = kotlin.collections.IndexedValue (stdlib), a its index.
package unnamed

typealias jp0 = IndexedValue<*>

val jp0.a: Int get() = index
