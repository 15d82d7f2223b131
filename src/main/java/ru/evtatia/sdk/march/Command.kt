// A command that a feature's business logic asks the runtime to run. R is the result it works on,
// A the action it yields.
package ru.evtatia.sdk.march

interface Command<out R, out A>
