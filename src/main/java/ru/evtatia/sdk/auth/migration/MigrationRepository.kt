package ru.evtatia.sdk.auth.migration

/** Account migration requests; supplied by the caller. */
interface MigrationRepository
