/*
 * Runs an endless loop. Each pass waits until owner.G() reports pending work, hands a kp1 bundle
 * of the owner and this object's reusable lists and sets to session.c, then snapshots owner.l's
 * dependents under owner.c. Each dependent's paired set is applied outside the lock, and owner.b
 * is reset afterwards. The companion helpers empty the caller's work lists and sets, or move
 * owner.k into a caller list, holding owner.c throughout. Every field is created once and reused
 * on every pass.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SyncFlushCoroutine(private val owner: mp1) {
    // Working lists and sets handed to every frame callback
    private val pendingCallbacks: ArrayList<Any> = ArrayList()
    private val pendingEvents: ArrayList<Any> = ArrayList()
    private val pendingTasks: ArrayList<Any> = ArrayList()
    private val oldSet: f81 = f81()
    private val newSet: f81 = f81()
    private val keySet: f81 = f81()
    /**
     * Built once from keySet at construction and passed along with it in every kp1 bundle.
     */
    private val tracker: uu1 = q31.R(keySet)
    private val tempSet: f81 = f81()

    companion object {
        @JvmStatic
        fun clearPendingWork(
            owner: mp1,
            recomposeList: ArrayList<Any>,
            insertList: ArrayList<Any>,
            applyList: ArrayList<Any>,
            failedSet: f81,
            invalidatedSet: f81,
            clearedSet: f81,
            lateFailedSet: f81
        ) {
            // Every list and set below is emptied while owner.c is held, so code that also locks
            // owner.c sees the whole reset as one step.
            synchronized(owner.c) {
                recomposeList.clear()
                insertList.clear()

                // Each entry must be an sv. A failed cast stops the loop with earlier entries
                // already passed to owner.P and the list not cleared.
                for (i in 0 until applyList.size) {
                    val composition = applyList[i] as sv
                    composition.a()
                    owner.P(composition)
                }
                applyList.clear()

                // Visit every occupied slot by scanning the set's metadata groups
                val failedElements = failedSet.b
                val failedMetadata = failedSet.a
                // Index of the last metadata group to scan. A metadata array shorter than 2 makes
                // this negative, and the scan is skipped.
                val failedLast = failedMetadata.size - 2
                if (failedLast >= 0) {
                    for (groupIndex in 0..failedLast) {
                        var group = failedMetadata[groupIndex]
                        // Groups that fail this mask test are passed over without looking at their
                        // slots.
                        if ((((group.inv() shl 7) and group) and -9187201950435737472L) != -9187201950435737472L) {
                            // Groups before the last give 8 slots and the last gives 7. With
                            // failedLast = 2, groups 0 and 1 scan 8 slots and group 2 scans 7.
                            val count = 8 - ((groupIndex - failedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                // The low byte is the current slot's marker. Values under 128 mean
                                // the slot's element is read, and shifting by 8 brings the next
                                // slot's marker down.
                                if ((group and 255L) < 128L) {
                                    // shl 3 multiplies by 8, so slot 3 of group 1 reads element
                                    // 11.
                                    val composition = failedElements[(groupIndex shl 3) + slot] as sv
                                    composition.a()
                                    owner.P(composition)
                                }
                                group = group shr 8
                            }
                            // Only the last group gives a count under 8, so this ends the scan
                            // after it.
                            if (count != 8) {
                                break
                            }
                        }
                    }
                }
                
                failedSet.b()
                
                val invalidatedElements = invalidatedSet.b
                val invalidatedMetadata = invalidatedSet.a
                val invalidatedLast = invalidatedMetadata.size - 2
                if (invalidatedLast >= 0) {
                    for (groupIndex in 0..invalidatedLast) {
                        var group = invalidatedMetadata[groupIndex]
                        // Same slot scan as above.
                        if ((((group.inv() shl 7) and group) and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((groupIndex - invalidatedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((group and 255L) < 128L) {
                                    (invalidatedElements[(groupIndex shl 3) + slot] as sv).j()
                                }
                                group = group shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                    }
                }

                invalidatedSet.b()

                // This set is not visited; only b() is called on it.
                clearedSet.b()

                val lateFailedElements = lateFailedSet.b
                val lateFailedMetadata = lateFailedSet.a
                val lateFailedLast = lateFailedMetadata.size - 2
                if (lateFailedLast >= 0) {
                    for (groupIndex in 0..lateFailedLast) {
                        var group = lateFailedMetadata[groupIndex]
                        // Same scan as failedSet: each element gets a() and is handed to owner.P.
                        if ((((group.inv() shl 7) and group) and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((groupIndex - lateFailedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((group and 255L) < 128L) {
                                    val composition = lateFailedElements[(groupIndex shl 3) + slot] as sv
                                    composition.a()
                                    owner.P(composition)
                                }
                                group = group shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                    }
                }

                lateFailedSet.b()
            }
        }

        @JvmStatic
        fun copyPendingInserts(target: ArrayList<Any>, owner: mp1) {
            // The caller's list is cleared before the lock is taken, so it only ends up holding
            // this call's copy.
            target.clear()
            // Copying and clearing owner.k under one hold of owner.c means no item added by
            // lock-holding code falls between the copy and the clear.
            synchronized(owner.c) {
                val pending = owner.k
                val size = pending.size
                for (index in 0 until size) {
                    // Every pending entry must be a w61, or the cast throws before owner.k is
                    // cleared.
                    target.add(pending[index] as w61)
                }
                owner.k.clear()
            }
        }
    }

    suspend fun invokeSuspend(session: ha) {
        // Never exits normally. Each pass handles one batch of pending work.
        while (true) {
            synchronized(owner.c) {}

            // Wait until the owner reports pending work
            if (!owner.G()) {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val uiContinuation = dp(1, n70.R(continuation))
                    uiContinuation.t()

                    // Rechecks G() under the lock. Work that arrives between the unlocked check
                    // and this point resumes the continuation at once instead of leaving it parked
                    // in owner.r.
                    val remainingUiContinuation: dp? = synchronized(owner.c) {
                        if (owner.G()) {
                            uiContinuation
                        } else {
                            owner.r = uiContinuation
                            null
                        }
                    }

                    // Resumed outside the lock.
                    remainingUiContinuation?.resumeWith(Result.success(Unit))

                    // The value of r() becomes the result of
                    // suspendCoroutineUninterceptedOrReturn.
                    uiContinuation.r()
                }
            }

            // A pass where O() is false starts over and waits again.
            if (!owner.O()) {
                continue
            }

            // The same lists and sets go into a fresh kp1 on every pass.
            val k1 = kp1()
            k1.d = owner
            k1.e = keySet
            k1.f = tempSet
            k1.g = pendingCallbacks
            k1.h = pendingEvents
            k1.i = oldSet
            k1.j = pendingTasks
            k1.k = newSet
            k1.l = tracker

            session.c(k1)

            val pairs: y71 = synchronized(owner.c) {
                if (owner.l.j()) {
                    // The copy is taken before owner.l.a() is called, so the loop below works from
                    // the copy without holding the lock.
                    val dependentsCopy = e71.d(owner.l)
                    owner.l.a()
                    val m1 = owner.m
                    (m1.e as e81).a()
                    (m1.f as e81).a()
                    owner.o.a()

                    val subscribedCopy = y71(dependentsCopy.b)
                    val dependents = dependentsCopy.a
                    val dependentCount = dependentsCopy.b
                    for (index in 0 until dependentCount) {
                        val dependent = dependents[index] as w61
                        // Each dependent is paired with what owner.n.g returns for it, which may
                        // be null.
                        val state = owner.n.g(dependent)
                        subscribedCopy.a(ni1(dependent, state))
                    }
                    owner.n.a()
                    subscribedCopy
                } else {
                    rd1.b
                }
            }

            val pairItems = pairs.a
            val pairCount = pairs.b
            for (index in 0 until pairCount) {
                val pair = pairItems[index] as ni1
                val dependent = pair.d as w61
                val setIn = pair.e as v61?

                if (setIn != null) {
                    val snapshot = dependent.c

                    val association = snapshot.x
                    val linkByte = snapshot.h
                    val snCombined = snapshot.y.C()

                    // The finally block makes association.a() run even when g, lv.d or c throws.
                    try {
                        association.g(linkByte, snCombined)

                        val mutableSet = setIn.a.f()
                        try {
                            lv.d(mutableSet, association)
                        } catch (e: Throwable) {
                            // Calls e(false) and rethrows on failure. e(true) is reached only when
                            // lv.d returns normally.
                            mutableSet.e(false)
                            throw e
                        }
                        mutableSet.e(true)

                        association.c()
                    } finally {
                        association.a()
                    }
                }
            }

            // Runs at the end of every pass, even when no pairs were processed.
            val b1 = owner.b
            (b1.a as fe).set(0)
            (b1.b as se).c(so0(23.toByte()))
        }
    }
}
