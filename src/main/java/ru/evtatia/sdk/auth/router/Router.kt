package ru.evtatia.sdk.auth.router

/** Moves between the SDK's screens. */
interface Router

/** Maps a process state to the screen that shows it. */
interface ProcessMapper
