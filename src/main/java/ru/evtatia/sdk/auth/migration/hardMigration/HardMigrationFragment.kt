package ru.evtatia.sdk.auth.migration.hardMigration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Actions of the hard migration screen.
 */
object HardMigration {
    sealed class Action {
        data class Confirm(
            val uid: String,
            val processType: ProcessType,
            val processId: String,
            val expireAt: OffsetDateTime
        ) : Action()
    }
}

/**
 * Asks to migrate the account before the process goes on. Its arguments ("uid", "processType",
 * "processId", "expireAt", as in SelectAccountFragmentArgs) name the account and the process.
 */
class HardMigrationFragment(private val viewModelFactory: ViewModelProvider.Factory) : Fragment() {
    val viewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, viewModelFactory)[RuntimeViewModel::class.java] as RuntimeViewModel<*, HardMigration.Action, *>
    }
    val uid get() = requireArguments().getString("uid")!!
    val processType get() = requireArguments().getSerializable("processType") as ProcessType
    val processId get() = requireArguments().getString("processId")!!
    val expireAt get() = requireArguments().getSerializable("expireAt") as OffsetDateTime
}
