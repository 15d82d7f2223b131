/*
 * Checks how the payment options loader turns a selected option id into a flow action, using three
 * fixed options (saved card 1, new card 2, wallet 3), a flag for whether the gateway asks for
 * auth, and fake account and user repositories. Each load call builds fresh fakes over the same
 * recording lists, so stored collects every name and avatar written across calls and accountsAsked
 * collects every token the account lookup was asked with.
 */
package app.payments.flow

import app.payments.domain.option.PaymentOptionWithAuth
import app.payments.model.BankCardOption
import app.payments.model.NewCardOption
import app.payments.model.OptionNotFound
import app.payments.model.PaymentOption
import app.payments.model.WalletPaymentOption
import app.payments.user.UserAuthInfoRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.AccountRepository
import ru.evtatia.sdk.auth.account.model.AvatarInfo
import ru.evtatia.sdk.auth.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.account.model.EmailInfo
import ru.evtatia.sdk.auth.account.model.LanguageInfo
import ru.evtatia.sdk.auth.account.model.PasswordInfo
import ru.evtatia.sdk.auth.account.model.PhoneInfo
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.model.TechnicalFailure

class PaymentOptionsLoaderTest {
    private val card = BankCardOption(1, true)
    private val newCard = NewCardOption(2, true)
    private val wallet = WalletPaymentOption(3, false)
    private val stored = mutableListOf<String?>()
    private val accountsAsked = mutableListOf<String>()

    /**
     * Defaults give no auth token and a failing account lookup, so each test sets only what it
     * checks.
     */
    private fun load(
        selectedId: Int?,
        gatewayAsks: Boolean = false,
        token: String? = null,
        account: Result<UserAccount> = Result.Fail(TechnicalFailure()),
    ) = runBlocking {
        val users = object : UserAuthInfoRepository {
            override fun getAuthToken() = token
            override fun updateDisplayName(displayName: String?) { stored += displayName }
            override fun updateAvatarUrl(avatarUrl: String?) { stored += avatarUrl }
        }
        val accounts = object : AccountRepository {
            // The token is recorded before the canned result is returned, so a lookup counts even
            // when it fails.
            override suspend fun account(token: String): Result<UserAccount> = account.also { accountsAsked += token }
        }
        // The option list, the gateway flag and the selected id are each passed as a lambda
        // returning the test's value.
        PaymentOptionsLoader({ listOf(card, newCard, wallet) }, { gatewayAsks }, accounts, users, { selectedId })
            .loadPaymentOptions()
    }

    /**
     * Expected result for a found option: the option paired with whether it needs auth.
     */
    private fun loaded(option: PaymentOption, needAuth: Boolean) = FlowAction.Loaded(PaymentOptionWithAuth(option, needAuth))

    @Test
    fun loadsSelectedOptionWithItsAuthNeed() {
        assertEquals(loaded(card, true), load(1, gatewayAsks = true))
    }

    @Test
    fun noSelectionIsIdleAndUnknownIdIsError() {
        assertEquals(FlowAction.Idle, load(null))
        // An id matching no option, such as 9, gives an error action carrying that id rather than
        // an exception.
        assertEquals(FlowAction.Error(OptionNotFound(9)), load(9))
    }

    @Test
    fun newCardAlwaysNeedsAuthSavedCardOnlyWhenGatewayAsksOthersNever() {
        // The gateway flag only matters for the saved card: the new card gets true even when the
        // gateway says no, and the wallet gets false even when it says yes.
        assertEquals(loaded(newCard, true), load(2, gatewayAsks = false))
        assertEquals(loaded(card, false), load(1, gatewayAsks = false))
        assertEquals(loaded(wallet, false), load(3, gatewayAsks = true))
    }

    @Test
    fun walletWithTokenStoresAccountNameAndAvatar() {
        val user = UserAccount(
            "u", EmailInfo(null, false), PhoneInfo(null, false), DisplayNameInfo("Ann", false), PasswordInfo(null, false),
            AvatarInfo("https://a/1.png", false), LanguageInfo(null, false), emptyList(), null
        )
        // A successful lookup writes the display name first, then the avatar URL, into the user
        // repository.
        assertEquals(loaded(wallet, false), load(3, token = "t", account = Result.Success(user)))
        assertEquals(listOf("Ann", "https://a/1.png"), stored)
        // A failed lookup stores nothing; other options and a missing token skip the lookup.
        assertEquals(loaded(wallet, false), load(3, token = "t"))
        load(1, token = "t")
        load(3, token = null, account = Result.Success(user))
        assertEquals(listOf("Ann", "https://a/1.png"), stored)
        // One lookup comes from the successful wallet load and one from the failed one; the card
        // load and the tokenless wallet load add none.
        assertEquals(listOf("t", "t"), accountsAsked)
    }
}
