// just/with: the (state, command, effect) triples a business logic returns.
package ru.evtatia.sdk.march

/** The state alone: no command, no effect. */
fun <S, A, E> just(state: S): Triple<S, Command<*, A>?, E?> = Triple(state, null, null)

/** This state with a one-off effect and no command. */
fun <S, A, E> S.with(effect: E): Triple<S, Command<*, A>?, E?> = Triple(this, null, effect)
