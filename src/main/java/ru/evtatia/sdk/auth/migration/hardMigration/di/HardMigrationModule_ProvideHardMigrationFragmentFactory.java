/*
 * Implements Dagger's Factory<Fragment> so the object graph can build the fragment through
 * HardMigrationModule's provider method. The constructor, or the static create, stores the module
 * and nine providers. get() then pulls one value from each provider and hands them to the static
 * provideHardMigrationFragment, which calls the module and rejects a null result. The static
 * method can also be called directly by code that already holds resolved dependencies. Nothing is
 * cached here, so each get() asks every provider again and calls the module anew.
 */
package ru.evtatia.sdk.auth.migration.hardMigration.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.migration.MigrationRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.tmx.TmxProfiler;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

public final class HardMigrationModule_ProvideHardMigrationFragmentFactory implements Factory<Fragment> {
    public final HardMigrationModule module;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final Provider<MigrationRepository> migrationRepositoryProvider;
    public final Provider<ProcessMapper> processMapperProvider;
    public final Provider<ResourceMapper> resourceMapperProvider;
    /**
     * Yields the kotlin Lazy wrapper itself, so resolving it in get() does not compute the
     * RemoteConfig; that happens only when the wrapper's value is first read.
     */
    public final Provider<Lazy<RemoteConfig>> remoteConfigProvider;
    public final Provider<ResultData> resultDataProvider;
    public final Provider<Router> routerProvider;
    public final Provider<ServerTimeRepository> serverTimeRepositoryProvider;
    public final Provider<TmxProfiler> tmxProfilerProvider;

    /**
     * Parameter order follows the module method's signature, not the field order; create and get()
     * pass arguments in that same order.
     */
    public HardMigrationModule_ProvideHardMigrationFragmentFactory(HardMigrationModule module, Provider<MigrationRepository> migrationRepositoryProvider, Provider<Router> routerProvider, Provider<ProcessMapper> processMapperProvider, Provider<ResourceMapper> resourceMapperProvider, Provider<Lazy<RemoteConfig>> remoteConfigProvider, Provider<TmxProfiler> tmxProfilerProvider, Provider<ResultData> resultDataProvider, Provider<ServerTimeRepository> serverTimeRepositoryProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.migrationRepositoryProvider = migrationRepositoryProvider;
        this.routerProvider = routerProvider;
        this.processMapperProvider = processMapperProvider;
        this.resourceMapperProvider = resourceMapperProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.tmxProfilerProvider = tmxProfilerProvider;
        this.resultDataProvider = resultDataProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public Fragment get() {
        // Each provider is asked for a value on every call, in module-parameter order; a provider
        // that throws stops the fragment from being built.
        return provideHardMigrationFragment(this.module, this.migrationRepositoryProvider.get(), this.routerProvider.get(), this.processMapperProvider.get(), this.resourceMapperProvider.get(), this.remoteConfigProvider.get(), this.tmxProfilerProvider.get(), this.resultDataProvider.get(), this.serverTimeRepositoryProvider.get(), this.analyticsLoggerProvider.get());
    }

    /**
     * Static entry point with the same parameters and effect as the constructor.
     */
    public static HardMigrationModule_ProvideHardMigrationFragmentFactory create(HardMigrationModule module, Provider<MigrationRepository> migrationRepositoryProvider, Provider<Router> routerProvider, Provider<ProcessMapper> processMapperProvider, Provider<ResourceMapper> resourceMapperProvider, Provider<Lazy<RemoteConfig>> remoteConfigProvider, Provider<TmxProfiler> tmxProfilerProvider, Provider<ResultData> resultDataProvider, Provider<ServerTimeRepository> serverTimeRepositoryProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new HardMigrationModule_ProvideHardMigrationFragmentFactory(module, migrationRepositoryProvider, routerProvider, processMapperProvider, resourceMapperProvider, remoteConfigProvider, tmxProfilerProvider, resultDataProvider, serverTimeRepositoryProvider, analyticsLoggerProvider);
    }

    public static Fragment provideHardMigrationFragment(HardMigrationModule instance, MigrationRepository migrationRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, Lazy<RemoteConfig> remoteConfig, TmxProfiler tmxProfiler, ResultData resultData, ServerTimeRepository serverTimeRepository, AnalyticsLogger analyticsLogger) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null and
        // otherwise returns the fragment unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideHardMigrationFragment(migrationRepository, router, processMapper, resourceMapper, remoteConfig, tmxProfiler, resultData, serverTimeRepository, analyticsLogger));
    }
}
