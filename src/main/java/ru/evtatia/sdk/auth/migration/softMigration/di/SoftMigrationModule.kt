/*
 * Binds Fragment to a new SoftMigrationFragment that receives the module's view model factory,
 * which its lazy viewModel uses on first access. Without a scope annotation, Dagger calls the
 * provider for each request.
 */
package ru.evtatia.sdk.auth.migration.softMigration.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.migration.MigrationRepository
import ru.evtatia.sdk.auth.migration.softMigration.SoftMigrationFragment
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.tmx.TmxProfiler
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Provides the soft migration screen, its view model made by viewModelFactory.
 */
@Module
class SoftMigrationModule(private val viewModelFactory: ViewModelProvider.Factory) {
    /**
     * Every parameter, including the two Lazy ones, must have a binding in the component for this
     * provider to resolve, even though the fragment is built from viewModelFactory alone.
     */
    @Suppress("UNUSED_PARAMETER")
    @Provides
    fun provideSoftMigrationFragment(
        config: Lazy<Config>,
        migrationRepository: MigrationRepository,
        router: Router,
        processMapper: ProcessMapper,
        resourceMapper: ResourceMapper,
        remoteConfig: Lazy<RemoteConfig>,
        tmxProfiler: TmxProfiler,
        resultData: ResultData,
        analyticsLogger: AnalyticsLogger
    ): Fragment = SoftMigrationFragment(viewModelFactory)
}
