/*
 * Walks the entries of a LinkedValueSet in link order and emits each value to a ValueCollector. It
 * suspends after every emit, and the collector must resume it to advance. The walk starts at
 * storage.head, follows the next index stored in each entry's link word, and stops at
 * Int.MAX_VALUE. Between resumptions the next index, the links array, the set and the cursor are
 * saved in fields. Before each emit, cursor.current is set to the entry about to be emitted.
 */
package unnamed

class LongArrayCollector(
    @JvmField val source: LinkedValueSet,
    @JvmField val cursor: LinkCursor,
    completion: CoroutineContinuation,
) : SuspendContinuation(completion), TwoArgFunction {
    @JvmField
    var savedCursor: LinkCursor? = null

    @JvmField
    var savedSource: LinkedValueSet? = null

    @JvmField
    var links: LongArray? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var resumed: Boolean = false

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val collector = LongArrayCollector(source, cursor, completion)
        // The collector passed to invoke is kept in scope and read back on every step.
        collector.scope = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ValueCollector, p2 as CoroutineContinuation) as LongArrayCollector)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val current: Int
        val entryLinks: LongArray
        val set: LinkedValueSet
        val target: LinkCursor
        val collector: ValueCollector
        if (resumed) {
            if (!resumed) {
                IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            current = index
            entryLinks = links!!
            set = savedSource!!
            target = savedCursor!!
            collector = scope as ValueCollector
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            collector = scope as ValueCollector
            set = source
            val storage = set.storage
            entryLinks = storage.links
            current = storage.head
            target = cursor
        }
        // The mask keeps 31 bits, so an all-ones field equals Int.MAX_VALUE and ends the walk. For
        // example, a link word of (4L shl 31) gives a next index of 4.
        if (current != Int.MAX_VALUE) {
            // The upper link bits hold the index of the next entry
            val next = (entryLinks[current] shr 31 and 0x7fffffffL).toInt()
            target.current = current
            val value = set.storage.values[current]
            scope = collector
            savedCursor = target
            savedSource = set
            links = entryLinks
            index = next
            resumed = true
            collector.emit(this, value)
            // The method always suspends after an emit. Each resume reads the saved index, emits
            // at most one more value, and returns Unit once the sentinel is reached.
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
