/*
 * Implements Dagger's Factory<Fragment> so the object graph can build the fragment through
 * SoftMigrationModule's provider method. The constructor, or the static create, stores the module
 * and nine providers. get() pulls one value from each and passes them to the static
 * provideSoftMigrationFragment, which calls the module and rejects a null result. The static
 * method can also be called directly with dependencies already in hand. Nothing is cached, so each
 * get() queries every provider again and calls the module anew.
 */
package ru.evtatia.sdk.auth.migration.softMigration.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.migration.MigrationRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.tmx.TmxProfiler;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

public final class SoftMigrationModule_ProvideSoftMigrationFragmentFactory implements Factory<Fragment> {
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    /**
     * Both Lazy providers hand over kotlin Lazy wrappers, so Config and RemoteConfig are computed
     * only when a wrapper's value is first read, not during get().
     */
    public final Provider<Lazy<Config>> lazyConfigProvider;
    public final Provider<Lazy<RemoteConfig>> lazyRemoteConfigProvider;
    public final SoftMigrationModule module;
    public final Provider<MigrationRepository> migrationRepositoryProvider;
    public final Provider<ProcessMapper> processMapperProvider;
    public final Provider<ResourceMapper> resourceMapperProvider;
    public final Provider<ResultData> resultDataProvider;
    public final Provider<Router> routerProvider;
    public final Provider<TmxProfiler> tmxProfilerProvider;

    /**
     * Arguments follow the module method's order, with the lazy Config right after the module,
     * which differs from the field order; create and get() keep the same order.
     */
    public SoftMigrationModule_ProvideSoftMigrationFragmentFactory(SoftMigrationModule module, Provider<Lazy<Config>> lazyConfigProvider, Provider<MigrationRepository> migrationRepositoryProvider, Provider<Router> routerProvider, Provider<ProcessMapper> processMapperProvider, Provider<ResourceMapper> resourceMapperProvider, Provider<Lazy<RemoteConfig>> lazyRemoteConfigProvider, Provider<TmxProfiler> tmxProfilerProvider, Provider<ResultData> resultDataProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.lazyConfigProvider = lazyConfigProvider;
        this.migrationRepositoryProvider = migrationRepositoryProvider;
        this.routerProvider = routerProvider;
        this.processMapperProvider = processMapperProvider;
        this.resourceMapperProvider = resourceMapperProvider;
        this.lazyRemoteConfigProvider = lazyRemoteConfigProvider;
        this.tmxProfilerProvider = tmxProfilerProvider;
        this.resultDataProvider = resultDataProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public Fragment get() {
        // Every provider is asked for a value on each call; if any provider throws, the fragment
        // is not built.
        return provideSoftMigrationFragment(this.module, this.lazyConfigProvider.get(), this.migrationRepositoryProvider.get(), this.routerProvider.get(), this.processMapperProvider.get(), this.resourceMapperProvider.get(), this.lazyRemoteConfigProvider.get(), this.tmxProfilerProvider.get(), this.resultDataProvider.get(), this.analyticsLoggerProvider.get());
    }

    /**
     * Static entry point with the same parameters and effect as the constructor.
     */
    public static SoftMigrationModule_ProvideSoftMigrationFragmentFactory create(SoftMigrationModule module, Provider<Lazy<Config>> lazyConfigProvider, Provider<MigrationRepository> migrationRepositoryProvider, Provider<Router> routerProvider, Provider<ProcessMapper> processMapperProvider, Provider<ResourceMapper> resourceMapperProvider, Provider<Lazy<RemoteConfig>> lazyRemoteConfigProvider, Provider<TmxProfiler> tmxProfilerProvider, Provider<ResultData> resultDataProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new SoftMigrationModule_ProvideSoftMigrationFragmentFactory(module, lazyConfigProvider, migrationRepositoryProvider, routerProvider, processMapperProvider, resourceMapperProvider, lazyRemoteConfigProvider, tmxProfilerProvider, resultDataProvider, analyticsLoggerProvider);
    }

    public static Fragment provideSoftMigrationFragment(SoftMigrationModule instance, Lazy<Config> lazyConfig, MigrationRepository migrationRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, Lazy<RemoteConfig> lazyRemoteConfig, TmxProfiler tmxProfiler, ResultData resultData, AnalyticsLogger analyticsLogger) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null and
        // otherwise returns the fragment as is.
        return Preconditions.checkNotNullFromProvides(instance.provideSoftMigrationFragment(lazyConfig, migrationRepository, router, processMapper, resourceMapper, lazyRemoteConfig, tmxProfiler, resultData, analyticsLogger));
    }
}
