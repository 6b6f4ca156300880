package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs block as a new coroutine of this scope (the view models' viewModelScope). */
fun CoroutineScope.inScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
