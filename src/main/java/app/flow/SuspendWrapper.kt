/*
 * Adapts a plain function that takes a continuation into a one-argument suspend lambda: invoke
 * starts a fresh wrapper bound to the caller's continuation, and invokeSuspend calls delegate
 * once, then returns whatever value a later resume delivers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

// Hand-written suspend lambda; SuspendLambda and throwOnFailure are internal to the standard library.
internal class SuspendWrapper(
    @JvmField val delegate: Function1<Continuation<Any?>, Any?>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(1, continuation), Function1<Continuation<Any?>, Any?> {

    @JvmField var label = 0

    override fun invoke(p1: Continuation<Any?>): Any? {
        return SuspendWrapper(delegate, p1).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                this.label = 1
                // Passing this wrapper as the continuation means a suspending delegate resumes
                // here at label 1.
                return delegate(this)
            }
            1 -> {
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
