// Stand-in name: the decompiled code's alias of Orbit's intent and postSideEffect (launch, emit)
// (adapter: hands on to Orbit).
package mvi

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

object ViewModelLauncher {
    suspend fun <S : Any, SE : Any> emit(store: SimpleSyntax<S, SE>, sideEffect: SE) = store.postSideEffect(sideEffect)

    fun <S : Any, SE : Any> launch(host: ContainerHost<S, SE>, transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
        host.intent(transformer = transformer)
}
