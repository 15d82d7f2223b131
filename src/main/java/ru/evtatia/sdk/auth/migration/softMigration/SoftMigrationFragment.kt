package ru.evtatia.sdk.auth.migration.softMigration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Offers to migrate the account; StartMigration goes to the SoftMigration view model.
 */
internal class SoftMigrationFragment(private val viewModelFactory: ViewModelProvider.Factory) : Fragment() {
    val viewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, viewModelFactory)[RuntimeViewModel::class.java] as RuntimeViewModel<*, SoftMigration.Action, *>
    }
}
