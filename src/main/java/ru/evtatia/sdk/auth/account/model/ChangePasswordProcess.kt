package ru.evtatia.sdk.auth.account.model

/**
 * A step of the password-change process; ChangePasswordProcessDeserializer picks the class from
 * "step".
 */
sealed class ChangePasswordProcess

class ChangePasswordEnterPassword : ChangePasswordProcess()

class ChangePasswordConfirmPhone : ChangePasswordProcess()

class ChangePasswordConfirmEmail : ChangePasswordProcess()

class ChangePasswordSetPassword : ChangePasswordProcess()

class ChangePasswordSuccess : ChangePasswordProcess()

class ChangePasswordFailure : ChangePasswordProcess()
