// Stand-in name: the decompiled code's alias of Orbit's postSideEffect, called as b(syntax, effect)
// (adapter: hands on to Orbit).
package ge

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

object d_2 {
    @JvmStatic
    suspend fun <S : Any, SE : Any> b(store: SimpleSyntax<S, SE>, sideEffect: SE) = store.postSideEffect(sideEffect)
}
