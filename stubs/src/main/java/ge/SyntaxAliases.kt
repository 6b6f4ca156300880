// Stand-in names: the decompiled code's aliases of Orbit's intent, reduce and postSideEffect
// (launch, reduce, emitUi), handed on to Orbit (adapter).
@file:JvmName("SyntaxAliases")

package ge

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce as orbitReduce

fun <S : Any, SE : Any> ContainerHost<S, SE>.launch(transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
    intent(transformer = transformer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) = orbitReduce(reducer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.emitUi(sideEffect: SE) = postSideEffect(sideEffect)
