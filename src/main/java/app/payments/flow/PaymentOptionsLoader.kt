/*
 * Turns the selected payment option into a Loaded action that carries a flag saying whether
 * authorization is needed. It reads the selected id and finds the matching option in the loaded
 * list. For wallet options, when an auth token exists, it also refreshes the user's display name
 * and avatar. It then sets the auth flag from the option type.
 */
package app.payments.flow

import app.payments.model.BankCardOption
import app.payments.model.NewCardOption
import app.payments.model.OptionNotFound
import app.payments.model.WalletPaymentOption
import app.payments.domain.CheckPaymentAuthRequiredGateway
import app.payments.domain.LoadedPaymentOptionListRepository
import app.payments.domain.PaymentOptionRepository
import app.payments.domain.option.PaymentOptionWithAuth
import app.payments.user.UserAuthInfoRepository
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.AccountRepository

class PaymentOptionsLoader(
    private val loadedPaymentOptionListRepository: LoadedPaymentOptionListRepository,
    private val checkPaymentAuthRequiredGateway: CheckPaymentAuthRequiredGateway,
    private val accountRepository: AccountRepository,
    private val userAuthInfoRepository: UserAuthInfoRepository,
    private val paymentOptionRepository: PaymentOptionRepository,
) : PaymentOptionsSource {

    override suspend fun loadPaymentOptions(): FlowAction {
        // With no selected id there is nothing to load, so Idle is returned before the option list
        // is read.
        val selectedId = paymentOptionRepository.getSelectedId() ?: return FlowAction.Idle

        // The first option with a matching id is used; if none matches, the result is an Error
        // that carries the missing id.
        val option = loadedPaymentOptionListRepository.getOptions().firstOrNull { it.id == selectedId }
            ?: return FlowAction.Error(OptionNotFound(selectedId))

        // Account data is fetched only when there is both a token and a wallet option; a
        // non-Success result is ignored and loading continues.
        userAuthInfoRepository.getAuthToken()?.let { token ->
            if (option is WalletPaymentOption) {
                accountRepository.account(token).let {
                    if (it is Result.Success) {
                        userAuthInfoRepository.updateDisplayName(it.value.displayName.title)
                        userAuthInfoRepository.updateAvatarUrl(it.value.avatar.url)
                    }
                }
            }
        }

        // && binds tighter than ||, so a bank card needs auth only when the gateway says so, a new
        // card always does, and other types never do.
        val needAuth = option is BankCardOption && checkPaymentAuthRequiredGateway.isAuthRequired() ||
                option is NewCardOption

        return FlowAction.Loaded(PaymentOptionWithAuth(option, needAuth))
    }
}
