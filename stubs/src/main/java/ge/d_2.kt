// Stand-in name: the decompiled code's alias of Orbit's SimpleSyntaxExtensionsKt: a is intent, b is
// postSideEffect and c is reduce (adapter, hands on to the real functions).
package ge

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The second a never reads defaults, so registerIdling is passed as given even where the mask asks
 * for its default.
 */
object d_2 {
    @JvmStatic
    fun <S : Any, SE : Any> a(host: ContainerHost<S, SE>, transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
        host.intent(transformer = transformer)

    /** a as Java calls it with intent's defaults: (host, registerIdling, the intent's suspend block, mask). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <S : Any, SE : Any> a(host: ContainerHost<S, SE>, registerIdling: Boolean, block: Function2<*, *, *>, defaults: Int): Job =
        host.intent(registerIdling, block as suspend SimpleSyntax<S, SE>.() -> Unit)

    @JvmStatic
    suspend fun <S : Any, SE : Any> b(syntax: SimpleSyntax<S, SE>, sideEffect: SE) = syntax.postSideEffect(sideEffect)

    @JvmStatic
    suspend fun <S : Any, SE : Any> c(syntax: SimpleSyntax<S, SE>, reducer: SimpleContext<S>.() -> S) = syntax.reduce(reducer)
}
