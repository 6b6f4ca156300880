// Stand-in name: the decompiled code's alias of Orbit's simple-syntax extensions; setState is
// postSideEffect (adapter, hands on to the real function).
package app.state

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

object ViewModelLauncher {
    suspend fun <S : Any, SE : Any> setState(syntax: SimpleSyntax<S, SE>, sideEffect: SE) = syntax.postSideEffect(sideEffect)
}
