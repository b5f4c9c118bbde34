/*
 * Implements eleven different suspend-lambda bodies in one class, with the kind byte choosing
 * which body runs. create builds a fresh instance with the same kind and subject for a new
 * completion, invoke calls create and then invokeSuspend, and invokeSuspend switches on kind. For
 * most kinds, resumed marks that the body has already suspended once, so the next invokeSuspend
 * only checks the result for failure and finishes. subject holds the per-kind target, such as a
 * queue node, an animated pair, a snapshot source, a scope or a text selection manager. Kind 3
 * instead uses resumed as the boolean argument it passes to FlagHolder.update.
 */
package unnamed

class BranchingSuspendLambda : ContinuationBase, TwoArgFunction {
    /**
     * Values 0 to 9 pick specific bodies. Any other value runs the text-cut body, and create maps
     * such a value to 10.
     */
    @JvmField
    val kind: Byte

    /**
     * Kind 8 receives its TaskScope here from create's value, and the other kinds receive it
     * through a constructor.
     */
    @JvmField
    var subject: Any? = null

    /**
     * For kind 3 this is not a progress marker but the flag passed to FlagHolder.update.
     */
    @JvmField
    var resumed: Boolean = false

    constructor(target: FlagHolder, flag: Boolean, completion: CoroutineContinuation) : super(2, completion) {
        kind = 3
        subject = target
        resumed = flag
    }

    /**
     * Kind 8 only; its subject is filled in later by create.
     */
    constructor(arity: Int, completion: CoroutineContinuation) : super(arity, completion) {
        kind = 8
    }

    constructor(subject: Any?, completion: CoroutineContinuation, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.subject = subject
    }

    /**
     * Only kind 8 takes value as its subject. The other kinds copy the current subject, and kind 3
     * also copies its flag.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> BranchingSuspendLambda(subject as RefQueueNode, completion, 0.toByte())
            1 -> BranchingSuspendLambda(subject as TaskQueueNode, completion, 1.toByte())
            2 -> BranchingSuspendLambda(subject as AwaitTarget, completion, 2.toByte())
            3 -> BranchingSuspendLambda(subject as FlagHolder, resumed, completion)
            4 -> BranchingSuspendLambda(subject as SlotPair, completion, 4.toByte())
            5 -> BranchingSuspendLambda(subject as SnapshotSource, completion, 5.toByte())
            6 -> BranchingSuspendLambda(subject as QueueItemNode, completion, 6.toByte())
            7 -> BranchingSuspendLambda(subject as PayloadOwner, completion, 7.toByte())
            8 -> {
                val lambda = BranchingSuspendLambda(2, completion)
                lambda.subject = value
                lambda
            }
            9 -> BranchingSuspendLambda(subject as BlockOwner, completion, 9.toByte())
            else -> BranchingSuspendLambda(subject as TextSelectionManager, completion, 10.toByte())
        }
    }

    /**
     * For kind 3 the body's return value is dropped and Unit is returned. That body never suspends
     * and always yields Unit anyway.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val scope = p1 as TaskScope
        val completion = p2 as CoroutineContinuation
        if (kind.toInt() == 3) {
            (create(scope, completion) as BranchingSuspendLambda).invokeSuspend(unit)
            return unit
        }
        return (create(scope, completion) as BranchingSuspendLambda).invokeSuspend(unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        return when (kind.toInt()) {
            // Kind 0 enqueues a QueueBlock that carries three fresh ValueRef holders and the node,
            // and then always suspends. The queue must resume this continuation, and the resumed
            // branch then returns Unit.
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val first = ValueRef()
                val second = ValueRef()
                val third = ValueRef()
                val node = subject as RefQueueNode
                val queue = node.runner.queue
                val block = QueueBlock(2.toByte())
                block.first = first
                block.second = second
                block.third = third
                block.owner = node
                // The flag is set before enqueueing, so a resume that happens during enqueue still
                // takes the completion path.
                resumed = true
                TaskQueue.enqueue(queue, block, this)
                suspended
            }
            // Same pattern as kind 0, but it enqueues an OwnerTask of kind 1 that carries the
            // node.
            1 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val node = subject as TaskQueueNode
                val queue = node.runner.queue
                val task = OwnerTask(1.toByte())
                task.owner = node
                resumed = true
                TaskQueue.enqueue(queue, task, this)
                suspended
            }
            // Kind 2 returns Unit straight away when await completes without suspending.
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val target = subject as AwaitTarget
                resumed = true
                if (CoreUtils.await(target, null, this) === suspended) {
                    return suspended
                }
                unit
            }
            // Kind 3 never suspends: it checks the result, passes the stored flag to update and
            // finishes.
            3 -> {
                CoroutineUtils.throwOnFailure(result)
                (subject as FlagHolder).update(resumed)
                unit
            }
            // Kind 4 animates the second element of the subject to 0f with a spring spec, and
            // finishes when the animation returns.
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val animation = (subject as SlotPair).second as FloatAnimation
                val target = 0.0f
                val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                resumed = true
                if (AnimationOps.animateTo(animation, target, spec, true, null, this, 8) === suspended) {
                    return suspended
                }
                unit
            }
            // Kind 5 collects a snapshot flow over the source with SourceCollector, and finishes
            // only when that collection ends.
            5 -> {
                val source = subject as SnapshotSource
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val reader = SnapshotReader(25.toByte())
                reader.source = source
                val flow = FlowUtils.snapshotFlow(reader)
                val collector = SourceCollector(source, null)
                resumed = true
                if (FlowOps.collect(flow, collector, this) === suspended) {
                    return suspended
                }
                unit
            }
            // Same pattern as kind 1, but it uses an OwnerTask of kind 3.
            6 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val node = subject as QueueItemNode
                val queue = node.runner.queue
                val task = OwnerTask(3.toByte())
                task.owner = node
                resumed = true
                TaskQueue.enqueue(queue, task, this)
                suspended
            }
            // Unlike the other kinds, kind 7 returns runScoped's result directly, and after
            // resuming it returns the resumed value instead of Unit.
            7 -> {
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return result
                }
                CoroutineUtils.throwOnFailure(result)
                val payload = (subject as PayloadOwner).payload
                resumed = true
                CoreUtils.runScoped(PayloadBlock(payload, null, 20.toByte()), this)
            }
            // Kind 8 runs the same loop on first entry and after every resume. isActive is checked
            // again each time, so the body ends with Unit only once the scope stops being active.
            8 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val scope: TaskScope
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = subject as TaskScope
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = subject as TaskScope
                }
                // Waits for frames until the scope is no longer active
                while (JobUtils.isActive(scope.scopeContext())) {
                    val frame = FrameBlock(26.toByte())
                    // The scope is stored back into subject before each suspension so that the
                    // resumed path can read it again.
                    subject = scope
                    resumed = true
                    if (ClockUtils.frameClockOf(context).awaitFrame(frame, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 9 runs an OwnerBlock for the subject in a nested scope and completes with Unit
            // unless that call suspends.
            9 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                val owner = subject as BlockOwner
                resumed = true
                val outcome = CoreUtils.runScoped(OwnerBlock(owner, null, 0.toByte()), this)
                if (outcome === suspended) {
                    return suspended
                }
                unit
            }
            else -> {
                // When the selection is collapsed or the field is not editable, nothing is removed
                // and the clipboard is left untouched.
                val manager = subject as TextSelectionManager
                if (resumed) {
                    if (!resumed) {
                        IllegalStateHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                CoroutineUtils.throwOnFailure(result)
                // Removes the selected text from the field and keeps it for the clipboard
                val cutText = if (!RangeUtils.isCollapsed(manager.currentValue().selection) && manager.isEditable()) {
                    val selected = SelectionText.selectedText(manager.currentValue())
                    val before = SelectionText.textBefore(
                        manager.currentValue(),
                        manager.currentValue().annotated.plainText.length,
                    )
                    val after = SelectionText.textAfter(
                        manager.currentValue(),
                        manager.currentValue().annotated.plainText.length,
                    )
                    val builder = RichTextBuilder(before)
                    builder.append(after)
                    val joined = builder.build()
                    // The new value has a collapsed selection at the lower bound of the old
                    // selection, so the cursor sits where the removed text began.
                    val cursor = RangeUtils.rangeMin(manager.currentValue().selection)
                    val newValue = TextSelectionManager.createValue(joined, RangePacker.of(cursor, cursor))
                    manager.onValueChange.invoke(newValue)
                    manager.setHandleState(SelectionHandleState.None)
                    manager.undoTracker.forceSnapshot = true
                    selected
                } else {
                    null
                }
                if (cutText != null) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val entry = CoreUtils.toClipEntry(cutText)
                        // The clipboard write happens only when a clipboard exists. Without one,
                        // the text is still removed from the field.
                        resumed = true
                        (clipboard as AndroidClipboard).platform.manager().setPrimaryClip(entry.clipData)
                    }
                }
                unit
            }
        }
    }
}
