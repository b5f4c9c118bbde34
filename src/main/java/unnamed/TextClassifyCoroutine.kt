/*
 * Runs one of two suspending jobs chosen by the state byte. State 0 casts context, source and
 * input to a TextClassifier, an nl1 and a String, then calls nl1.a with the timeout. Any other
 * state derives parameters from qw1.h(timeoutMillis), fills an i holder with input, source and
 * context, and suspends in n70.m. A mismatched argument type throws ClassCastException.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import java.io.Serializable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TextClassifyCoroutine(private val state:Byte, private var context:Any, val timeoutMillis:Long, val source:Any, private val  input:Serializable) {
    suspend fun invokeSuspend() {
        if (state==0.toByte()) {
            val textClassifier: TextClassifier = context as TextClassifier
            val nl1: nl1 = source as nl1
            val text: String = input as String
            nl1.a(text, timeoutMillis, textClassifier)
        } else {
            val qw: qw1 = source as qw1
            val owner: ow1 = context as ow1
            val createSafeTextMeasurerParams = qw.h(timeoutMillis)
            val vp: vp1 = input as vp1
            val i = i(11.toByte())
            i.f=vp
            i.g=qw
            i.e=owner
            // Defaults mask 12 leaves the optional arguments at their defaults
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                n70.m(0.0f, createSafeTextMeasurerParams, null, i, continuation, 12)
            }
        }
    }
}
