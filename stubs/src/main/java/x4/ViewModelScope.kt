// Stand-in name: the decompiled code's alias of lifecycle-viewmodel's viewModelScope, read as g()
// (adapter, hands on to the real property).
@file:JvmName("ViewModelScope")

package x4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

fun ViewModel.g(): CoroutineScope = viewModelScope
