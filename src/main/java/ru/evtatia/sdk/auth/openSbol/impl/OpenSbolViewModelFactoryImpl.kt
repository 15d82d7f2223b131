/*
 * Builds the OpenSbol view model: a runtime tagged FEATURE that starts in Empty, reduces with
 * OpenSbolBusinessLogic and runs commands through OpenSbolCommandProcessor.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.just

internal class OpenSbolViewModelFactoryImpl : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because a RuntimeViewModel is returned whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE,
            just(OpenSbol.State.Empty),
            OpenSbolBusinessLogic(),
            OpenSbolCommandProcessor()::invoke
        ) as T
    }

    companion object {
        const val FEATURE = "OpenSbol"
    }
}
