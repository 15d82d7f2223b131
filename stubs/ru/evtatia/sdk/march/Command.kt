// Stands in for ru.evtatia.sdk.march.Command of the march MVI library (not available): a command
// that a feature's business logic asks the runtime to run. R is the result it works on, A the
// action it yields.
package ru.evtatia.sdk.march

interface Command<out R, out A>
