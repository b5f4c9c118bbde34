/*
 * Handles one press gesture: it launches a press-start block in the captured scope, waits for
 * awaitRelease, and then launches a release block with the Boolean outcome. invoke builds a fresh
 * instance for each gesture, so the press scope and packed position belong to that call alone.
 * Between suspension and resumption, resumed is the only state that tells the two phases apart.
 */
package unnamed

class FlowCollectionJob(
    @JvmField val scope: TaskScope,
    @JvmField val state: ValueState<*>,
    @JvmField val tracker: PressTracker,
    completion: CoroutineContinuation,
) : ContinuationBase(3, completion), ThreeArgFunction {
    @JvmField
    var resumed: Boolean = false

    @JvmField
    var pressScope: PressScope? = null

    @JvmField
    var position: Long = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val press = p1 as PressScope
        val offset = (p2 as PackedOffset).packedValue
        val completion = p3 as CoroutineContinuation
        // A new instance per call keeps concurrent gestures from sharing pressScope or position.
        val job = FlowCollectionJob(scope, state, tracker, completion)
        job.pressScope = press
        job.position = offset
        return job.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var value = result
        if (resumed) {
            if (!resumed) {
                IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            val press = pressScope
            ScopeLauncher.launch(scope, null, PressLaunchBlock(state, position, tracker, null, 2.toByte()), 3)
            resumed = true
            // When this suspends, the Boolean arrives later as result on resumption.
            value = press!!.awaitRelease(this)
            if (value === suspended) {
                return suspended
            }
        }
        val released = value as Boolean
        // The release block is launched in both paths, with the Boolean from awaitRelease.
        ScopeLauncher.launch(scope, null, ReleaseLaunchBlock(null, tracker, state, released), 3)
        return UnitValue.INSTANCE
    }
}
