/*
 * Binds Fragment to a new HardMigrationFragment whose view model comes from the factory given to
 * the module's constructor. The binding is unscoped, so each injection builds a new fragment, and
 * it is typed as Fragment, so callers get the base type.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.migration.MigrationRepository
import ru.evtatia.sdk.auth.migration.hardMigration.HardMigrationFragment
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.tmx.TmxProfiler
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Provides the hard migration screen, its view model made by viewModelFactory.
 */
@Module
class HardMigrationModule(private val viewModelFactory: ViewModelProvider.Factory) {
    /**
     * Dagger must resolve every parameter from the component before calling this, so each listed
     * type needs a binding there, though only the module's factory reaches the fragment.
     */
    @Suppress("UNUSED_PARAMETER")
    @Provides
    fun provideHardMigrationFragment(
        migrationRepository: MigrationRepository,
        router: Router,
        processMapper: ProcessMapper,
        resourceMapper: ResourceMapper,
        remoteConfig: Lazy<RemoteConfig>,
        tmxProfiler: TmxProfiler,
        resultData: ResultData,
        serverTimeRepository: ServerTimeRepository,
        analyticsLogger: AnalyticsLogger
    ): Fragment = HardMigrationFragment(viewModelFactory)
}
