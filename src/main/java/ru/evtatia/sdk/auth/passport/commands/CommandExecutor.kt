package ru.evtatia.sdk.auth.passport.commands

/**
 * Runs a command of type C and returns the action it produces.
 */
interface CommandExecutor<A, C> {
    suspend fun execute(command: C): A
}
