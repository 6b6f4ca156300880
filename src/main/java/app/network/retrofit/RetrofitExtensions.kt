package app.network.retrofit

import cd.p0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspends and resumes with the exception only after a dispatch, so it is thrown from the resumed coroutine.
suspend fun suspendAndThrow(takeMeHome: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
  p0_2.b.dispatch(continuation.context, Runnable {
    // intercepted() resumes through the context's dispatcher instead of on the current thread.
    continuation.intercepted().resumeWith(Result.failure(takeMeHome))
  })
  // The caller stays suspended until the Runnable resumes it.
  COROUTINE_SUSPENDED
}
