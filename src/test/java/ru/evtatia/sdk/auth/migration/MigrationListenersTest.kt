/*
 * Checks the migration screens' click listeners and the Dagger-generated factories that create
 * their fragments. Every fragment is given one view model factory whose view models append each
 * action to the shared received list, so clicks across several fragments can be checked in order.
 * Each fragment gets uid, process type, process id and expiry arguments and is attached to a fresh
 * activity before a listener is built on it.
 */
package ru.evtatia.sdk.auth.migration

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigration
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigrationClickListener
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigrationFragment
import ru.evtatia.sdk.auth.migration.hardMigration.di.HardMigrationModule
import ru.evtatia.sdk.auth.migration.hardMigration.di.HardMigrationModule_ProvideHardMigrationFragmentFactory
import ru.evtatia.sdk.auth.migration.softMigration.SoftMigration
import ru.evtatia.sdk.auth.migration.softMigration.SoftMigrationClickListener
import ru.evtatia.sdk.auth.migration.softMigration.SoftMigrationFragment
import ru.evtatia.sdk.auth.migration.softMigration.di.SoftMigrationModule
import ru.evtatia.sdk.auth.migration.softMigration.di.SoftMigrationModule_ProvideSoftMigrationFragmentFactory
import ru.evtatia.sdk.auth.phone.select.PhoneSelect
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.tmx.TmxProfiler
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.phone.select.PhoneSelectFragment
import ru.evtatia.sdk.auth.phone.select.PhoneSelectOpenSuggestionsListener
import ru.evtatia.sdk.auth.phone.select.PhoneSelectSubmitListener
import ru.evtatia.sdk.auth.support.TechnicalSupport
import ru.evtatia.sdk.auth.support.TechnicalSupportClickListener
import ru.evtatia.sdk.auth.support.TechnicalSupportFragment
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.just

@RunWith(RobolectricTestRunner::class)
class MigrationListenersTest {
    private val received = mutableListOf<Any?>()
    private val expireAt = OffsetDateTime.parse("2030-01-02T03:04:05Z")

    /** Makes view models that record the actions they are handed. */
    private val viewModels = object : ViewModelProvider.Factory {
        // Whatever class is asked for, the result is a recording RuntimeViewModel cast unchecked
        // to that type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            RuntimeViewModel<Unit, Any?, Nothing>("test", just(Unit), { state, action ->
                received += action
                just(state)
            }, { null }) as T
    }

    /**
     * The same four arguments go to every fragment, and it is added without a container id, so it
     * runs its lifecycle without being placed in the layout.
     */
    private fun <F : Fragment> attached(fragment: F) = fragment.apply {
        arguments = bundleOf("uid" to "u1", "processType" to ProcessType.LOGIN, "processId" to "p1", "expireAt" to expireAt)
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(this, null).commitNow()
    }

    @Test
    fun clicksHandTheirActionToTheViewModel() {
        HardMigrationClickListener(attached(HardMigrationFragment(viewModels))).onClick(null)
        SoftMigrationClickListener(attached(SoftMigrationFragment(viewModels))).onClick(null)
        // Both phone select listeners are built on this one fragment.
        val phoneSelect = attached(PhoneSelectFragment(viewModels))
        PhoneSelectSubmitListener(phoneSelect).onClick(null)
        PhoneSelectOpenSuggestionsListener(phoneSelect).onClick(null)
        TechnicalSupportClickListener(attached(TechnicalSupportFragment(viewModels))).onClick(null)
        // Hard migration and phone submit carry values taken from the arguments; the other three
        // actions carry none.
        assertEquals(listOf(
            HardMigration.Action.Confirm("u1", ProcessType.LOGIN, "p1", expireAt),
            SoftMigration.Action.StartMigration,
            PhoneSelect.Action.Submit("p1", expireAt),
            PhoneSelect.Action.OpenSuggestions,
            TechnicalSupport.Action.OpenContacts,
        ), received)
    }

    @Test
    fun factoriesBuildAFreshFragmentThroughTheModule() {
        // Every dependency is an empty object implementation of its interface.
        val repository = object : MigrationRepository {}
        val router = object : Router {}
        val mapper = object : ProcessMapper {}
        val resources = object : ResourceMapper {}
        val profiler = object : TmxProfiler {}
        val result = object : ResultData {}
        val logger = object : AnalyticsLogger {}
        // The remote config lazy throws on first read, so the factories must build fragments
        // without reading it; the Config lazy below works the same way.
        val remoteConfig = lazy<RemoteConfig> { error("not read") }
        // Dependencies are passed as providers written as lambdas; hard migration takes a server
        // time repository and no Config, soft migration a lazy Config and no server time
        // repository.
        val hard = HardMigrationModule_ProvideHardMigrationFragmentFactory.create(HardMigrationModule(viewModels),
            { repository }, { router }, { mapper }, { resources }, { remoteConfig }, { profiler }, { result },
            { object : ServerTimeRepository {} }, { logger })
        val soft = SoftMigrationModule_ProvideSoftMigrationFragmentFactory.create(SoftMigrationModule(viewModels),
            { lazy<Config> { error("not read") } }, { repository }, { router }, { mapper }, { resources }, { remoteConfig },
            { profiler }, { result }, { logger })
        // Each factory builds the fragment type of its own screen.
        assertTrue(hard.get() is HardMigrationFragment)
        assertTrue(soft.get() is SoftMigrationFragment)
        // Two get calls return different fragments, so the module gives a new instance every time
        // rather than a shared one.
        assertNotSame(hard.get(), hard.get())
        assertNotSame(soft.get(), soft.get())
    }
}
