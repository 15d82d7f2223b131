package ru.evtatia.sdk.auth.account.model

/** A step of the phone-change process. */
class ChangePhoneProcess

/** A step of the social-account binding process. */
class ConnectSocialAccountProcess
