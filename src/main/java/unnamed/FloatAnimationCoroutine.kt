/*
 * Picks an animation value from the state byte and suspends inside ab.b with the animator and
 * target. State 1 gives 1.0f. States 0, 2 and 3 give 0.0f. Any other state gives 20.0f.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FloatAnimationCoroutine(private val state:Byte, private val animator: ab, private val target:h32) {
    suspend fun invokeSuspend() {
        val float:Float = if (state==1.toByte()){
            1.0f
        } else{
            if (state==0.toByte() || state==2.toByte() || state==3.toByte()){
                0.0f
            } else{
                20.0f
            }
        }
        // Defaults mask 12 leaves the last two optional arguments at their defaults
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            ab.b(animator, float, target, null, continuation, 12)
        }
    }
}
