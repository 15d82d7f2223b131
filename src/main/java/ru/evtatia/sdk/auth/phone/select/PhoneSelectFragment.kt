/*
 * Declares the phone selection screen's actions and a fragment that reads its process id and
 * deadline from its arguments and gets a runtime view model through the injected factory.
 */
package ru.evtatia.sdk.auth.phone.select

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Actions of the phone selection screen.
 */
object PhoneSelect {
    sealed class Action {
        object OpenSuggestions : Action()

        data class Submit(val processId: String, val expireAt: OffsetDateTime) : Action()
    }
}

/**
 * Picks the phone for the process its arguments name ("processId", "expireAt").
 */
class PhoneSelectFragment(private val viewModelFactory: ViewModelProvider.Factory) : Fragment() {
    val viewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, viewModelFactory)[RuntimeViewModel::class.java] as RuntimeViewModel<*, PhoneSelect.Action, *>
    }
    /**
     * Read anew on each access; it throws when the fragment has no arguments or no "processId"
     * string.
     */
    val processId get() = requireArguments().getString("processId")!!
    val expireAt get() = requireArguments().getSerializable("expireAt") as OffsetDateTime
}
