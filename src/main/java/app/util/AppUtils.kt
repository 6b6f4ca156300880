/*
 * Static helpers, exposed to Java through @JvmStatic, for mapping split APK file names to split
 * names, choosing a directory for cached files, closing a resource without losing an earlier
 * exception, and driving coroutine completion and exception handling. The coroutine helpers call
 * kotlinx internals such as ScopeCoroutine and makeCompletingOnce, so the file suppresses
 * visibility checks. The helpers share no state beyond the mutable mainThread field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import com.miverix.cashpally.R
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import kotlinx.coroutines.unboxState
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.Closeable
import java.io.File

/**
 * App Utilities
 */
object AppUtils {

    /**
     * Maps a split file name to its split name. "base-master.apk" gives "", "base-xxhdpi.apk"
     * gives "config.xxhdpi", "feature-en.apk" gives "feature.config.en", and
     * "feature-master_2.apk" gives "feature".
     */
    @JvmStatic
    fun getSplitName(splitApk: File): String {
        if (!splitApk.name.endsWith(".apk")) {
            throw IllegalArgumentException("Non-apk found in splits directory.")
        }
        // Strips ".apk" and any "_<digits>" right before it, so "feature-master_2.apk" becomes
        // "feature-master".
        val splitName = splitApk.name.replaceFirst("""(_\d+)?\.apk""".toRegex(), "")
        if (splitName == "base-master" || splitName == "base-main") {
            return ""
        }
        return if (splitName.startsWith("base-")) {
            splitName.replace("base-", "config.")
        } else splitName.replace("-", ".config.").replace(
            ".config.master",
            ""
        ).replace(".config.main", "")
    }

    /**
     * Prefers a folder named after the app inside the first external media directory. mkdirs
     * returns false when the folder already exists, so exists() also accepts it.
     */
    @JvmStatic
    fun getCacheDirectory(fragment: Fragment): File {
        var cacheDir: File? = null
        val activity = fragment.requireActivity()
        val externalMediaDirs = activity.externalMediaDirs
        val firstDir = externalMediaDirs.firstOrNull()
        if (firstDir != null) {
            val mediaDir = File(firstDir, fragment.resources.getString(R.string.app_name))
            if (mediaDir.mkdirs() || mediaDir.exists()) {
                cacheDir = mediaDir
            }
        }
        // fall back to internal storage when no usable media directory exists
        if (cacheDir == null || !cacheDir.exists()) {
            // In the fallback the returned directory is filesDir itself; only the cache/images
            // folder under it is created.
            cacheDir = activity.filesDir
            File(cacheDir, "cache/images").mkdirs()
        }
        return cacheDir
    }

    /**
     * With no pending exception, an error from close propagates. With one, the close error is
     * attached to it as suppressed and not thrown.
     */
    @JvmStatic
    fun closeQuietly(
        closeableResource: Closeable?,
        suppressedException: Throwable?
    ) {
        if (closeableResource == null) {
            return
        }
        if (suppressedException == null) {
            closeableResource.close()
            return
        }
        try {
            closeableResource.close()
        } catch (e: Throwable) {
            AppUtils.addSuppressedException(suppressedException, e)
        }
    }

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            // Uses the context's CoroutineExceptionHandler if present; without one, or if the
            // handler throws, the exception goes to the global uncaught handler.
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            var finalException = exception
            // If the handler rethrew the same exception, it is passed on unchanged. Otherwise it
            // is wrapped, with the original attached as suppressed.
            if (finalException !== t) {
                val runtimeException =
                    java.lang.RuntimeException("Exception while trying to handle coroutine exception", t)
                addSuppressedException(runtimeException, finalException)
                finalException = runtimeException
            }
            handleUncaughtCoroutineException(context, finalException)
            return
        }
        handleUncaughtCoroutineException(context, exception)
    }

    /**
     * Runs [block] directly on [thisRef]; returns the suspension marker while the coroutine
     * is still waiting, otherwise its completed state.
     */
    @JvmStatic
    internal fun <T, R> invokeSuspendSafely(
        thisRef: ScopeCoroutine<in T>,
        receiver: R,
        block: Function2<in R, in Continuation<in T>, out Any?>
    ): Any? {
        // A throwing block becomes an exceptional result and still goes through makeCompletingOnce
        // below.
        val result: Any? = try {
            block(receiver, thisRef)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        val intrinsic = COROUTINE_SUSPENDED
        if (result === intrinsic) return intrinsic
        val completionResult = thisRef.makeCompletingOnce(result)
        // The coroutine is still waiting on children, so the caller sees a suspension instead of a
        // result.
        if (completionResult === COMPLETING_WAITING_CHILDREN) return intrinsic
        if (completionResult is CompletedExceptionally) throw completionResult.cause
        return completionResult.unboxState()
    }

    @JvmStatic
    fun addSuppressedException(
        master: Throwable,
        slave: Throwable
    ) {
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so
        // self-suppression is skipped.
        if (master !== slave) {
            master.addSuppressed(slave)
        }
    }

    /**
     * Plain static field with no accessors; it starts null and holds whatever thread a caller
     * stores.
     */
    @JvmField
    var mainThread: Thread? = null
}
