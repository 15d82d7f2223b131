/*
 * Declares the support screen's single action and a fragment whose view model comes from the
 * injected factory.
 */
package ru.evtatia.sdk.auth.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Actions of the technical support screen.
 */
object TechnicalSupport {
    sealed class Action {
        object OpenContacts : Action()
    }
}

/**
 * Shows how to reach technical support.
 */
class TechnicalSupportFragment(private val viewModelFactory: ViewModelProvider.Factory) : Fragment() {
    /**
     * Built on first access; the cast's type arguments are not checked at run time.
     */
    val viewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, viewModelFactory)[RuntimeViewModel::class.java] as RuntimeViewModel<*, TechnicalSupport.Action, *>
    }
}
