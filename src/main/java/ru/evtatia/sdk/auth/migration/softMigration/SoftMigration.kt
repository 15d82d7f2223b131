/*
 * Defines the contract for the soft migration state machine. Business logic maps a State and an
 * Action to the next State, a Command, and an optional one-off Effect. A command processor runs
 * that Command and returns an Action for the next step, and an analytics logger receives state and
 * action pairs.
 */
package ru.evtatia.sdk.auth.migration.softMigration

import ru.evtatia.sdk.auth.migration.model.MigrationProcess
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.march.Command

internal object SoftMigration {

    sealed class State {
        /**
         * Without the fixed toString, these objects would print as a class name plus hash, which
         * makes logs harder to read.
         */
        object Progress : State() {
            override fun toString() = "Progress"
        }

        object Content : State() {
            override fun toString() = "Content"
        }
    }

    sealed class Action {
        object StartMigration : Action() {
            override fun toString() = "StartMigration"
        }

        data class SoftMigrationSuccess(val process: MigrationProcess) : Action()
        data class SoftMigrationFailure(val failure: Failure) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: MigrationProcess) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
    }

    interface BusinessLogic : (State, Action) -> Triple<State, Command<*, Action>, Effect?>

    interface CommandProcessor {
        suspend operator fun invoke(command: Command<*, Action>): Action
    }

    interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
