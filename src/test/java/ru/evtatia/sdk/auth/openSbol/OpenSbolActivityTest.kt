/*
 * Drives OpenSbolActivity under Robolectric through its flow: a confirmation dialog, opening the
 * authorize URL in another app with ACTION_VIEW, waiting on a waiting view after returning, and
 * finishing with the deeplink as its result. launch builds the activity from
 * SberOauthCodeParameters and a redirect URI, and authorize is the exact URL the activity is
 * expected to assemble from them. OpenSbolPrefsImpl holds the shouldSkipDialog flag that
 * confirming sets; when it is already set, the activity opens the URL at launch with no dialog.
 * The main looper is idled after each step so posted work and dialog fragments run before
 * assertions.
 */
package ru.evtatia.sdk.auth.openSbol

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefsImpl

@RunWith(RobolectricTestRunner::class)
class OpenSbolActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = OpenSbolPrefsImpl.getOpenSbolPrefs(app)
    private val authorize = "https://id.example/authorize?response_type=code&client_id=client&scope=openid&state=st" +
        "&redirect_uri=app%3A%2F%2Fauth"

    private fun launch(): ActivityController<OpenSbolActivity> {
        val parameters = SberOauthCodeParameters("https://id.example/authorize", "client", "openid", "st")
        return Robolectric.buildActivity(OpenSbolActivity::class.java,
            OpenSbolActivity.createIntent(app, parameters, "app://auth", null)).setup().also { idle() }
    }

    /**
     * Advances the paused main looper by millis and runs every task due by then; with 0 it runs
     * only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * single() fails the test if there is no dialog fragment or more than one.
     */
    private fun ActivityController<OpenSbolActivity>.dialog() =
        get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog

    /**
     * nextStartedActivity consumes the recorded intent, so each call sees a newer start; it yields
     * null when nothing was started or the start was not ACTION_VIEW.
     */
    private fun ActivityController<OpenSbolActivity>.openedUri() = shadowOf(get()).nextStartedActivity?.takeIf {
        it.action == Intent.ACTION_VIEW
    }?.data?.toString()

    @Test
    fun confirmOpensSbolThenDeeplinkFinishesWithIt() {
        val controller = launch()
        val dialog = controller.dialog()
        assertTrue(dialog.isShowing)
        assertNull(controller.openedUri())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(authorize, controller.openedUri())
        // Confirming once stores the flag, so later launches skip the dialog.
        assertTrue(prefs.shouldSkipDialog)
        // The activity stays alive to receive the redirect after the browser or bank app returns.
        assertFalse(controller.get().isFinishing)

        // back from the other app: waits for the deeplink
        controller.pause().resume()
        // 300 ms lets the delayed work after resume run before the waiting view is checked.
        idle(300)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.waiting).visibility)

        val deeplink = Uri.parse("app://auth?code=c1&state=st")
        // Delivered to the running activity as a new intent, the way the redirect comes back from
        // the other app.
        controller.newIntent(Intent(Intent.ACTION_VIEW, deeplink))
        idle()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        // The result intent carries the deeplink unchanged, including its code and state.
        assertEquals(deeplink, shadowOf(controller.get()).resultIntent.data)
    }

    @Test
    fun dismissingTheDialogCancels() {
        val controller = launch()
        // The negative button cancels: nothing is opened and the skip flag is not stored.
        controller.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
        assertNull(controller.openedUri())
        assertFalse(prefs.shouldSkipDialog)
    }

    @Test
    fun skippedDialogOpensAtOnceAndHomeCancels() {
        // Set before launch so the activity already reads it when it is created.
        prefs.shouldSkipDialog = true
        val controller = launch()
        assertEquals(authorize, controller.openedUri())
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is DialogFragment })
        controller.pause().resume()
        idle(300)
        // The home (up) button while waiting cancels the whole flow.
        controller.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        idle()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
    }
}
