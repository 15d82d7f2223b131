package ru.evtatia.sdk.auth.openSbol.impl

import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.march.Command

/**
 * OpenSbol's business logic issues no commands, so there is never an action to return.
 */
internal class OpenSbolCommandProcessor : OpenSbol.CommandProcessor {
    override suspend fun invoke(command: Command<*, out OpenSbol.Action>): OpenSbol.Action? = null
}
