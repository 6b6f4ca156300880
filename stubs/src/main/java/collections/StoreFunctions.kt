// Stand-in name: the decompiled code's alias of orbit-viewmodel's container(initialState) (adapter).
@file:JvmName("StoreFunctions")

package collections

import androidx.lifecycle.ViewModel
import standin.orbit.Store

fun <S : Any, SE : Any> ViewModel.store(initialState: S): Store<S, SE> = Store.of(this, initialState)
