package ru.evtatia.sdk.auth.migration.model

/**
 * How a value was given: typed in, or picked from the offered suggestions.
 */
enum class InputType { RAW, SUGGESTION }
