/*
 * Models the flow of launching OpenSbol and waiting for its returned deeplink as states, actions
 * and effects. BusinessLogic maps the current State and an Action to the next State, an optional
 * Command and an optional Effect. CommandProcessor runs such a Command and may return an Action,
 * the type BusinessLogic consumes.
 */
package ru.evtatia.sdk.auth.openSbol

import android.net.Uri
import ru.evtatia.sdk.march.Command

/**
 * Store for launching the OpenSbol application and waiting for the deeplink it returns.
 */
internal object OpenSbol {

    internal sealed class State {

        object Empty : State() {
            /**
             * Returns just the simple class name, so logs show "Empty" rather than the default
             * class-and-hash string.
             */
            override fun toString(): String = Empty::class.java.simpleName
        }

        object OpenSbolDialog : State() {
            override fun toString(): String = OpenSbolDialog::class.java.simpleName
        }

        object Waiting : State() {
            override fun toString(): String = Waiting::class.java.simpleName
        }
    }

    internal sealed class Action {

        object Open : Action() {
            override fun toString(): String = Open::class.java.simpleName
        }

        object Cancel : Action() {
            override fun toString(): String = Cancel::class.java.simpleName
        }

        object WaitForDeeplink : Action() {
            override fun toString(): String = WaitForDeeplink::class.java.simpleName
        }

        object ShowDialog : Action() {
            override fun toString(): String = ShowDialog::class.java.simpleName
        }

        /**
         * As a data class, its equality and toString come from the carried Uri.
         */
        data class DeeplinkReceived(val data: Uri) : Action()
    }

    sealed class Effect {

        object Open : Effect() {
            override fun toString(): String = Open::class.java.simpleName
        }

        object Finish : Effect() {
            override fun toString(): String = Finish::class.java.simpleName
        }

        data class FinishWithData(val data: Uri) : Effect()
    }

    /**
     * Extending a function type lets implementations be called directly as logic(state, action),
     * with null for no command or effect.
     */
    internal interface BusinessLogic :
        (State, Action) -> Triple<State, Command<*, Action>?, Effect?>

    internal interface CommandProcessor {
        /**
         * The out projection accepts commands yielding any Action subtype.
         */
        suspend operator fun invoke(command: Command<*, out Action>): Action?
    }

    internal interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
