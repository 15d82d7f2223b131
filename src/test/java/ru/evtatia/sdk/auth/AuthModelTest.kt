/*
 * Checks auth model types under Robolectric: account and failure models must come back equal after
 * a Parcel round trip, a process error must map to a feature failure, the OpenSbol business logic
 * must follow its full state and action table, and the OpenSbol skip-dialog preference must
 * persist and reset.
 */
package ru.evtatia.sdk.auth

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.account.model.*
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.model.*
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Action
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Effect
import ru.evtatia.sdk.auth.openSbol.OpenSbol.State
import ru.evtatia.sdk.auth.openSbol.impl.OpenSbolBusinessLogic
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefsImpl

@RunWith(RobolectricTestRunner::class)
class AuthModelTest {

    /**
     * Writes the value with its class name, rewinds, and reads it back with this class's loader;
     * the parcel is recycled even if reading throws.
     */
    private fun roundTrip(value: Parcelable): Any? {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Reading would start where writing ended unless the position is set back to zero.
            parcel.setDataPosition(0)
            return parcel.readParcelable(javaClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun modelsSurviveParcelRoundTrip() {
        val account = UserAccount(
            uid = "u1",
            email = EmailInfo("a@b.c", true),
            phone = PhoneInfo(null, false),
            displayName = DisplayNameInfo("Name", true),
            password = PasswordInfo(null, true),
            avatar = AvatarInfo("https://img/1.png", false),
            language = LanguageInfo("ru", true),
            services = listOf(Service(ServiceType.WALLET, "Wallet", "https://img/w.png")),
            socialAccounts = listOf(SocialAccount(null, OauthServiceProvider.SBER), SocialAccount("me", OauthServiceProvider.APPLE))
        )
        // Covers null, empty and filled lists inside the account, default and explicit constructor
        // arguments, and object failures such as SberIdFailure, all of which must compare equal
        // after reading.
        listOf(
            account, account.copy(socialAccounts = null), account.copy(socialAccounts = emptyList(), services = emptyList()),
            Scope("profile", listOf("Name", "Phone")), Suggestion("s1", "+7 900"),
            TechnicalFailure(30), TechnicalFailure(), RequestParametersFailure("{}"), RequestParametersFailure(),
            RulesViolationFailure(RuleViolationType.UNSUPPORTED_SOCIAL_ACCOUNT), SberIdFailure, UpdateRequireFailure, NotRegistered,
        ).forEach { assertEquals(it, roundTrip(it)) }
    }

    @Test
    fun processErrorBecomesFeatureFailure() {
        assertEquals(FeatureFailure(NotRegistered), NotRegistered.toFailure())
    }

    @Test
    fun openSbolBusinessLogicTable() {
        val uri = Uri.parse("app://auth?code=1")
        val deeplink = Action.DeeplinkReceived(uri)
        val logic = OpenSbolBusinessLogic()
        // The logic returns a triple of next state, a middle value that is null in every case, and
        // an effect; the state and action label any failing row.
        fun check(state: State, action: Action, next: State, effect: Effect?) =
            assertEquals("$state + $action", Triple(next, null, effect), logic(state, action))
        check(State.Empty, Action.Open, State.Empty, Effect.Open)
        check(State.Empty, Action.ShowDialog, State.OpenSbolDialog, null)
        check(State.Empty, Action.WaitForDeeplink, State.Waiting, null)
        // From Empty a deeplink finishes with its Uri at once, without a waiting state.
        check(State.Empty, deeplink, State.Empty, Effect.FinishWithData(uri))
        check(State.Empty, Action.Cancel, State.Empty, null)
        // Open from the dialog, like Open from Waiting, goes back to Empty and emits Open.
        check(State.OpenSbolDialog, Action.Open, State.Empty, Effect.Open)
        // Cancel keeps the current state and emits Finish, except from Empty, where it does
        // nothing.
        check(State.OpenSbolDialog, Action.Cancel, State.OpenSbolDialog, Effect.Finish)
        check(State.OpenSbolDialog, deeplink, State.OpenSbolDialog, null)
        check(State.OpenSbolDialog, Action.WaitForDeeplink, State.OpenSbolDialog, null)
        check(State.OpenSbolDialog, Action.ShowDialog, State.OpenSbolDialog, null)
        check(State.Waiting, Action.Open, State.Empty, Effect.Open)
        check(State.Waiting, Action.Cancel, State.Waiting, Effect.Finish)
        // A deeplink finishes with data from Empty and Waiting but is ignored while the dialog
        // shows.
        check(State.Waiting, deeplink, State.Waiting, Effect.FinishWithData(uri))
        check(State.Waiting, Action.ShowDialog, State.Waiting, null)
        check(State.Waiting, Action.WaitForDeeplink, State.Waiting, null)
    }

    @Test
    fun openSbolPrefsKeepAndResetSkipDialog() {
        val context = RuntimeEnvironment.getApplication()
        // In a fresh Robolectric application the skip flag starts off.
        assertFalse(OpenSbolPrefsImpl.getOpenSbolPrefs(context).shouldSkipDialog)
        OpenSbolPrefsImpl.getOpenSbolPrefs(context).shouldSkipDialog = true
        // A later getOpenSbolPrefs call still sees the flag set through the earlier one.
        val prefs = OpenSbolPrefsImpl.getOpenSbolPrefs(context)
        assertTrue(prefs.shouldSkipDialog)
        // reset clears the flag for instances obtained afterwards as well.
        prefs.reset()
        assertFalse(OpenSbolPrefsImpl.getOpenSbolPrefs(context).shouldSkipDialog)
    }
}
