// The march runtime: runs the business logic on each action, keeps the state, emits each effect
// once, runs a returned command through the command processor and feeds its action back.
package ru.evtatia.sdk.march

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RuntimeViewModel<S, A, E>(
    featureName: String,
    initial: Triple<S, Command<*, A>?, E?>,
    private val businessLogic: (S, A) -> Triple<S, Command<*, A>?, E?>,
    private val commandProcessor: suspend (Command<*, A>) -> A?
) : ViewModel() {
    internal val states = MutableStateFlow(initial.first)
    internal val effects = Channel<E>(Channel.UNLIMITED)
    internal val fails = Channel<Throwable>(Channel.UNLIMITED)

    init {
        accept(initial)
    }

    fun handleAction(action: A) = accept(businessLogic(states.value, action))

    private fun accept(out: Triple<S, Command<*, A>?, E?>) {
        states.value = out.first
        out.third?.let { effects.trySend(it) }
        out.second?.let { command ->
            viewModelScope.launch {
                runCatching { commandProcessor(command) }
                    .onSuccess { action -> action?.let(::handleAction) }
                    .onFailure { fails.trySend(it) }
            }
        }
    }
}

/**
 * Delivers states (the current one first), effects and command failures to the owner while it is
 * started.
 */
fun <S, A, E> RuntimeViewModel<S, A, E>.observe(
    owner: LifecycleOwner,
    onState: (S) -> Unit,
    onEffect: (E) -> Unit,
    onFail: (Throwable) -> Unit
) {
    owner.lifecycleScope.launchWhenStarted { states.collect(onState) }
    owner.lifecycleScope.launchWhenStarted { effects.receiveAsFlow().collect(onEffect) }
    owner.lifecycleScope.launchWhenStarted { fails.receiveAsFlow().collect(onFail) }
}
