/*
 * Response body naming the violated rule, which is null when the rule is absent.
 */
package ru.evtatia.sdk.auth.model

data class RulesViolationErrorResponse(val rule: RuleViolationType?) : ErrorResponse()
