/*
 * Runs a suspend block in viewModelScope on the given dispatcher, so clearing the ViewModel
 * cancels it.
 */
package com.fenletor.mezzo.sharedAndroidUI.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

fun ViewModel.launchAsync(
    dispatcher: CoroutineDispatcher,
    block: suspend () -> Unit
) {
    viewModelScope.launch(dispatcher) {
        block.invoke()
    }
}
