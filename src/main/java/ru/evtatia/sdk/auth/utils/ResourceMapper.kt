package ru.evtatia.sdk.auth.utils

/** Maps failures and errors to user-facing texts. */
interface ResourceMapper
