// The output of a business logic step; only the builder's state is read.
package ru.evtatia.sdk.march

class Out {
    class Builder<A, S, E>(val state: S)
}
