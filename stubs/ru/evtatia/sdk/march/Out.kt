// Stands in for ru.evtatia.sdk.march.Out of the march MVI library (not available); only the
// builder's state is read.
package ru.evtatia.sdk.march

class Out {
    class Builder<A, S, E>(val state: S)
}
