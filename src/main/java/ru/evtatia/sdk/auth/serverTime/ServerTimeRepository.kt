package ru.evtatia.sdk.auth.serverTime

/** Source of the server's clock, for process expiry. */
interface ServerTimeRepository
