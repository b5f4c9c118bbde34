// Stands for the boolean holder (kotlin.jvm.internal.Ref.BooleanRef-like) that CreateWindowClient shares with
// BrowserTab.handleCreateWindow: set once the new window's URL is taken.
package unnamed

typealias HandledFlag = java.util.concurrent.atomic.AtomicBoolean
