// Stand-in names: the decompiled code's aliases of Orbit's simple syntax under minified names:
// b_2 is SimpleSyntax, b is postSideEffect and c is reduce (adapter, hands on to the real ones).
@file:JvmName("SimpleSyntaxShortNames")

package ge

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce as orbitReduce

typealias b_2<S, SE> = SimpleSyntax<S, SE>

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.b(sideEffect: SE) = postSideEffect(sideEffect)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.c(reducer: SimpleContext<S>.() -> S) = orbitReduce(reducer)
