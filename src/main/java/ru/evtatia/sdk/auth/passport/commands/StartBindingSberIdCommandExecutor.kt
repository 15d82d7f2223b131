/*
 * Runs the Sber ID binding request for a feature: it builds one request from applicationId and the
 * client id, then calls the repository up to five times. A reply whose error is
 * ErrorProcessingRequest waits and retries. Any other reply, success or a different failure, goes
 * straight to command.transform. If all five attempts report processing, the feature gets a
 * TechnicalFailure instead.
 */
package ru.evtatia.sdk.auth.passport.commands

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.TechnicalFailure

class StartBindingSberIdCommandExecutor<ACTION>(
    private val socialAccountRepository: SocialAccountRepository,
    private val applicationId: String,
    private val clientAppParams: ClientAppParams
) : CommandExecutor<ACTION, StartBindingSberIdCommand<ACTION>> {

    override suspend fun execute(command: StartBindingSberIdCommand<ACTION>): ACTION {
        val socialAccountSberRequest = SocialAccountSberRequest(
            applicationId = applicationId,
            clientId = clientAppParams.clientId
        )
        // Retry while the server reports that the request is still being processed
        repeat(5) {
            val response = socialAccountRepository.socialAccount(socialAccountSberRequest)
            val error = (response.value() as? ConnectSocialAccountErrorResponse)?.error
            if (error is ErrorProcessingRequest) {
                val retryAfter = error.retryAfter
                // The value goes to delay as milliseconds, so retryAfter 2 waits 2 ms, and a
                // missing retryAfter retries with no pause.
                delay(retryAfter?.toLong() ?: 0L)
            } else {
                return command.transform(response)
            }
        }
        return command.transform(Result.Fail(TechnicalFailure()))
    }
}
