package ru.evtatia.sdk.auth.account.passwordChange.model

/**
 * The "step" of a password-change process.
 */
enum class Step { ENTER_PASSWORD, CONFIRM_PHONE, CONFIRM_EMAIL, SET_PASSWORD, SUCCESS, FAILURE }
