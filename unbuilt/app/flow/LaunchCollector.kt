/*
 * Acts as a two-argument suspend lambda that, given a scope, starts a job running
 * SourceLaunchBlock for owner. It threads owner.upstream through a JobStartBlock and then a
 * JobCompletionBlock, which both hold that job, and collects the result into a ForwardingCollector
 * for the same scope. create copies the receiver into a new instance, and invoke always runs that
 * new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Hand-written suspend lambda; SuspendLambda and throwOnFailure are internal to the standard library.
internal class LaunchCollector(
    @JvmField val owner: FlowSource,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<yi.o_2, Continuation<Unit>, Any?> {

    @JvmField var label = 0

    @JvmField var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = LaunchCollector(owner, completion as Continuation<Any?>)
        cont.receiver = value
        return cont
    }

    override fun invoke(p1: yi.o_2, p2: Continuation<Unit>): Any? {
        // Each call gets its own instance, so label and receiver are never shared between runs.
        return (create(p1, p2) as LaunchCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val scope = receiver as yi.o_2

                val job: wi.j1_2 = zh.a_2.T(scope, null, 2, SourceLaunchBlock(owner, null), 1)
                val upstream = owner.upstream
                val startBlock = JobStartBlock(job, null)
                val startedFlow = zi.n_2(startBlock, upstream)
                val completionBlock = JobCompletionBlock(job, null)
                val collectionFlow = zi.l_2(startedFlow, completionBlock)
                val collector = ForwardingCollector(0, scope)

                // Label is advanced before collecting so that, if collection suspends, the resume
                // enters branch 1, which only checks for failure.
                this.label = 1
                if (collectionFlow.b(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
