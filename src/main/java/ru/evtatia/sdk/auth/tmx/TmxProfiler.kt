package ru.evtatia.sdk.auth.tmx

/** Device profiling run before sensitive requests. */
interface TmxProfiler
