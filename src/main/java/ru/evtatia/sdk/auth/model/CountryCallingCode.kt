package ru.evtatia.sdk.auth.model

/**
 * A country calling code offered when a phone is entered.
 */
class CountryCallingCode
