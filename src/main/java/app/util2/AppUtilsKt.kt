@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass
// CompletedExceptionally is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.ext.showSnackbar
import app.model2.ProductEntity
import com.miverix.cashpally.R
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import id.zelory.compressor.constraint.Compression as a_2
import id.zelory.compressor.constraint.DestinationConstraint as d_2
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import models.Product
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.event.Event
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow

fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, start, block)

fun isAdult(date: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    val timeSdf = SimpleDateFormat("yyyyMMdd")
    val userTime = timeSdf.format(date).toInt()
    val currentD = timeSdf.format(currentTime).toInt()
    // Both dates become yyyyMMdd integers, so dividing the difference by 10000 gives whole years.
    // Example: 20240315 - 20030316 = 209999, which gives 20, and one day later it gives 21.
    val age = (currentD - userTime) / 10000
    return age >= 21
}

fun checkRadix(radix: Int): Int {
    // 2..36 allows the ten digits plus 26 letters.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range 2..36")
    }
    return radix
}

fun <T: Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, are equal. Null sorts before any value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<T?>).compareTo(b)
}

fun openEmailSupport(fragment: Fragment) {
    fragment.requireActivity().packageManager

    val i = Intent(Intent.ACTION_SENDTO)
    // SENDTO with a bare mailto: URI restricts the chooser to email apps.
    i.data = Uri.parse("mailto:")
    i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
    i.putExtra(Intent.EXTRA_SUBJECT, "I need help")

    // Without an app that handles the intent, the user gets a snackbar instead of a crash.
    try {
        fragment.startActivity(i)
    } catch (e: ActivityNotFoundException) {
        fragment.requireView()
            .showSnackbar("Ops, you don't have an email app, reach us on our website.")
    }
}

fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> = createCoroutineUnintercepted(receiver, completion)

fun addFileSink(registry: a_2, destination: File) {
    val sink: d_2 = d_2(destination)
    registry.constraint(sink)
}

fun Char.equalsIgnoreCase(c: Char, ignoreCase: Boolean): Boolean {
    if (this == c) return true
    if (!ignoreCase) return false
    val a = Character.toUpperCase(this)
    val b = Character.toUpperCase(c)
    if (a == b) return true
    // Some characters have different upper-case forms but share a lower-case form, so both cases
    // are compared.
    if (Character.toLowerCase(a) == Character.toLowerCase(b)) return true
    return false
}

/**
 * A method to format a [Date] into the string format specified.
 *
 * @param outFormat DateFormat
 * A <a href="https://developer.android.com/reference/java/text/SimpleDateFormat#date-and-time-patterns">
 * Java SimpleDateFormat pattern</a> to format the date.
 *
 * @param timeZone TimeZone
 * The [TimeZone] that should be used.
 */
fun Date.formatDate(
    outFormat: String = "dd MMM yyyy",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): String {
    // The default locale affects month names. The time zone defaults to UTC.
    val formatter = SimpleDateFormat(outFormat, Locale.getDefault())
    formatter.timeZone = timeZone
    return formatter.format(this)
}

fun <T> findComponent(applicationContext: Any, componentClass: Class<T>): T {
    // componentClass.cast throws ClassCastException if the component is not of that type.
    if (applicationContext is GeneratedComponent) return componentClass.cast(applicationContext)
    if (applicationContext is GeneratedComponentManager<*>) {
        // Managers are unwrapped recursively until a GeneratedComponent is reached. Anything else
        // throws.
        return findComponent(applicationContext.generatedComponent(), componentClass)
    }
    throw java.lang.IllegalStateException(
        java.lang.String.format(
            "Given component holder %s does not implement %s or %s",
            applicationContext.javaClass,
            GeneratedComponent::class.java,
            GeneratedComponentManager::class.java
        )
    )
}

/**
 * A method to format the given [time] into ISO date format.
 *
 * @param time Long. The time in milliseconds.
 *
 * @return String
 */
fun formatDateIso(time: Long): String {
    // The date pickers give UTC midnight of the picked day, so the day is read in UTC.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    val netDate = Date(time)
    return sdf.format(netDate)
}

// The explicitly imported standard library intercepted() takes precedence over this declaration.
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    this.intercepted()

/**
 * isSpaceChar also covers no-break spaces, which isWhitespace excludes.
 */
fun Char.isBlankChar(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

fun <T> CoroutineScope.asyncCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = async(context, start, block)

fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

fun ProductEntity.toProduct(): Product = Product(
    info,
    desc,
    quantity,
    name,
    price,
    image,
    url
)

fun Product.toProductEntity(): ProductEntity = ProductEntity(
    info,
    desc,
    quantity,
    name,
    price,
    image,
    url
)

/**
 * Loads a URL in a custom tab.
 *
 * @param uri The URL to load in a custom tab.
 */
fun Fragment.openInCustomTab(uri: String) {
    val builder = CustomTabsIntent.Builder()
    // getColor with a Theme argument exists from API 23 (M). Older devices use the deprecated
    // overload.
    val toolbarColor: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getColor(R.color.special_blue, null)
    } else {
        @Suppress("DEPRECATION")
        resources.getColor(R.color.special_blue)
    }

    // Rebuilds the colour with full alpha, dropping any transparency from the resource.
    builder.setToolbarColor(Color.argb(255, Color.red(toolbarColor), Color.green(toolbarColor), Color.blue(toolbarColor)))
    val customTabsIntent = builder.build()

    customTabsIntent.launchUrl(requireContext(), Uri.parse(uri))
}

/**
 * Reads this reader content as a String.
 *
 * @throws IOException if some input exception occurred.
 */
@Throws(IOException::class)
fun Reader.readAllText(): String {
    val buffer = StringWriter()
    val array = CharArray(DEFAULT_BUFFER_SIZE)
    var offset = this.read(array)
    // read returns -1 at end of stream. An empty reader yields an empty string.
    while (offset >= 0) {
        buffer.write(array, 0, offset)
        offset = read(array)
    }
    return buffer.toString()
}

@Suppress("UNCHECKED_CAST")
fun <T> unwrapCompletion(value: Any?, completion: Continuation<T>): Result<T> {
    // The cast is unchecked, so a value of the wrong type fails only where the result is used.
    return if (value is CompletedExceptionally)
        Result.failure(value.cause) else Result.success(value as T)
}

fun <T> runBlockingLoop(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = runBlocking(context, block)

fun Fragment.shareText(text: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = "text/plain"
    startActivity(Intent.createChooser(intent, null))
}

fun <T> makeResult(
    value: Result<T>, onCancel: ((cause: Throwable) -> Unit)?
): Any? {
    val failure = value.exceptionOrNull()
    // A success is the bare value: kotlinx.coroutines no longer wraps it with its onCancel handler,
    // which goes to the continuation's resume instead. A failure becomes CompletedExceptionally,
    // which unwrapCompletion turns back into Result.failure.
    return if (failure == null) {
            value.getOrNull()
    } else CompletedExceptionally(failure)
}

/**
 * Calls the specified suspending block with a given coroutine context, suspends until it completes, and returns
 * the result.
 */
suspend fun <T> withCoroutineContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = withContext(context, block)

/**
 * Collects the events of this flow while [owner] is at least STARTED and hands each event's content
 * to [action]; collection stops with the owner and starts again with it.
 */
fun <T> Flow<Event<T>>.collectInView(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it.content) }
        }
    }
}

/** Loads the image at [url] into this view; a null url clears it. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
