package unnamed

/**
 * The block's shape depends on state, and invokeSuspend casts it to match. A mismatched state and
 * block fail only when invoked.
 */
class SuspendingBoolTask(private  val state:Byte, private val started:Boolean, private val block: Function1<*, *>) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        if (state==3.toByte()){
            // In this variant the block is a plain callback taking a Boolean
            if (!started) {
                (block as (Boolean) -> Any?).invoke(false)
            }
        } else {
            // In every other variant the block is a suspending action
            (block as suspend () -> Any?).invoke()
        }
    }
}
