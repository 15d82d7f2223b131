package ru.evtatia.sdk.auth

/** SDK settings given by the caller. */
interface Config

/** Settings fetched from the server. */
interface RemoteConfig

/** Where a finished process leaves its result for the caller. */
interface ResultData
