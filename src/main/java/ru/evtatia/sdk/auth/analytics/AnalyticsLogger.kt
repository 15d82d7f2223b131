package ru.evtatia.sdk.auth.analytics

/** Receives the SDK's analytics events; supplied by the caller. */
interface AnalyticsLogger
