// Adapter: Orbit's ContainerHost for Java classes. Orbit's interface keeps its intent and subIntent
// bodies in DefaultImpls, which a Java class would have to restate; here they are JVM default
// methods handing on to Orbit's own. The invented StateOwner names extend this.
package standin.orbit

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

interface ContainerHostForJava<S : Any, SE : Any> : ContainerHost<S, SE> {
    override fun intent(registerIdling: Boolean, transformer: suspend Syntax<S, SE>.() -> Unit): Job =
        super.intent(registerIdling, transformer)

    override suspend fun subIntent(transformer: suspend Syntax<S, SE>.() -> Unit) = super.subIntent(transformer)
}
