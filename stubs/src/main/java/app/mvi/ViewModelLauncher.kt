// Stand-in name: the decompiled code's alias of Orbit's simple-syntax extensions: send is
// postSideEffect, reduce is reduce and launch is intent (adapter, hands on to the real functions).
package app.mvi

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce as orbitReduce

/**
 * The Java form of launch ignores its mask, so registerIdling is taken as passed even where the
 * mask leaves it to Orbit's default, true.
 */
object ViewModelLauncher {
    suspend fun <S : Any, SE : Any> send(syntax: SimpleSyntax<S, SE>, sideEffect: SE) = syntax.postSideEffect(sideEffect)

    suspend fun <S : Any, SE : Any> reduce(syntax: SimpleSyntax<S, SE>, reducer: SimpleContext<S>.() -> S) = syntax.orbitReduce(reducer)

    fun <S : Any, SE : Any> launch(host: ContainerHost<S, SE>, transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
        host.intent(transformer = transformer)

    /** The Java callers' form: (host, registerIdling, the intent's suspend block, defaults mask). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <S : Any, SE : Any> launch(host: ContainerHost<S, SE>, registerIdling: Boolean, block: Function2<*, *, *>, defaults: Int): Job =
        host.intent(registerIdling, block as suspend SimpleSyntax<S, SE>.() -> Unit)
}
