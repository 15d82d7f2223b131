package ru.evtatia.sdk.auth.migration.model

/**
 * A state of the account migration process.
 */
abstract class MigrationProcess
