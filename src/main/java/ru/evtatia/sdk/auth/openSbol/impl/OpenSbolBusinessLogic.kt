/*
 * Reduces the OpenSbol flow: in each of the three states, every action maps to a next state and
 * possibly an effect, and the returned triple tells the runtime what happens next. The nested when
 * blocks are exhaustive, so any new state or action must be handled in every branch.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.just
import ru.evtatia.sdk.march.with

internal class OpenSbolBusinessLogic : OpenSbol.BusinessLogic {
    override fun invoke(state: OpenSbol.State, action: OpenSbol.Action): Triple<OpenSbol.State, Command<*, OpenSbol.Action>?, OpenSbol.Effect?> {
        return when (state) {
            is OpenSbol.State.Empty -> {
                // From Empty, a deeplink finishes at once with its data, while Cancel only returns
                // just(state), unlike the other states where it emits Finish.
                when (action) {
                    is OpenSbol.Action.Open -> state.with(OpenSbol.Effect.Open)
                    is OpenSbol.Action.ShowDialog -> just(OpenSbol.State.OpenSbolDialog)
                    is OpenSbol.Action.WaitForDeeplink -> just(OpenSbol.State.Waiting)
                    is OpenSbol.Action.DeeplinkReceived -> state.with(OpenSbol.Effect.FinishWithData(action.data))
                    is OpenSbol.Action.Cancel -> just(state)
                }
            }
            is OpenSbol.State.OpenSbolDialog -> {
                // In the dialog only Open and Cancel act: Open goes back to Empty with the Open
                // effect and Cancel finishes; the other actions keep the dialog.
                when (action) {
                    is OpenSbol.Action.Open -> OpenSbol.State.Empty.with(OpenSbol.Effect.Open)
                    is OpenSbol.Action.Cancel -> state.with(OpenSbol.Effect.Finish)
                    is OpenSbol.Action.DeeplinkReceived -> just(state)
                    is OpenSbol.Action.WaitForDeeplink -> just(state)
                    is OpenSbol.Action.ShowDialog -> just(state)
                }
            }
            is OpenSbol.State.Waiting -> {
                // While waiting, a deeplink finishes with its data, and ShowDialog or a repeated
                // WaitForDeeplink leaves the state unchanged.
                when (action) {
                    is OpenSbol.Action.Open -> OpenSbol.State.Empty.with(OpenSbol.Effect.Open)
                    is OpenSbol.Action.Cancel -> state.with(OpenSbol.Effect.Finish)
                    is OpenSbol.Action.DeeplinkReceived -> state.with(OpenSbol.Effect.FinishWithData(action.data))
                    is OpenSbol.Action.ShowDialog -> just(state)
                    is OpenSbol.Action.WaitForDeeplink -> just(state)
                }
            }
        }
    }
}
