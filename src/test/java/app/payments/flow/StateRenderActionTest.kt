/*
 * Renders content states into a real payment fragment hosted by a Robolectric activity and checks
 * the resulting screen: texts, which child of the root view animator is shown, the save-method
 * checkbox, the loading view, dialogs and calls to pay. Each render runs the state render action
 * and then drains the main looper, so UI work it posts has finished before the asserts.
 */
package app.payments.flow

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.payments.model.BankCardOption
import app.payments.model.PaymentRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.payment.googlePay.GooglePayRepository

@RunWith(RobolectricTestRunner::class)
class StateRenderActionTest {
    private val paidCodes = mutableListOf<Int>()
    /**
     * The pay repository subclass calls the real pay and then records the request code it was
     * given.
     */
    private val fragment = PaymentFragment(PaymentParameters(SavePaymentMethod.ON), object : GooglePayRepository() {
        override fun pay(fragment: androidx.fragment.app.Fragment, code: Int) = super.pay(fragment, code).also { paidCodes += code }
    })
    private lateinit var view: View

    @Before
    fun show() {
        // commitNow attaches the fragment synchronously, so its view already exists for
        // requireView below.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        view = fragment.requireView()
    }
    private val root get() = view.findViewById<ViewAnimator>(R.id.rootContainer)
    private val saveOffered get() = view.findViewById<CheckBox>(R.id.savePaymentMethod).visibility == View.VISIBLE

    private fun render(state: ContentState) {
        StateRenderAction(fragment, state)()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A single bank card option whose flag decides whether saving the payment method may be
     * offered.
     */
    private fun content(canSave: Boolean) = ContentState.Content(listOf(BankCardOption(1, canSave)), "Pay", "By card")

    @Test
    fun contentFillsTheScreen() {
        render(content(canSave = true))
        assertEquals("Pay", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("By card", view.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(view.findViewById<View>(R.id.contentView), root.currentView)
        assertTrue(saveOffered)
        // The loading view keeps a positive layout height after content is shown.
        assertTrue(view.findViewById<View>(R.id.loadingView).layoutParams.height > 0)
    }

    @Test
    fun saveIsForcedOffWhenNoOptionAllowsIt() {
        render(content(canSave = false))
        assertFalse(saveOffered)
    }

    @Test
    fun loadingShowsProgressProcessingAndErrorHideItErrorResizesAndPays() {
        val loading = view.findViewById<View>(R.id.loadingView)
        // Starts invisible so the Loading render can be seen to make it visible.
        loading.visibility = View.INVISIBLE
        render(ContentState.Loading)
        assertEquals(View.VISIBLE, loading.visibility)
        render(ContentState.Processing(PaymentRequest("1")))
        assertEquals(View.INVISIBLE, loading.visibility)
        // Made visible again so the Error render can be seen to hide it.
        loading.visibility = View.VISIBLE
        // Height before the error; after rendering Error the root's layout height is expected to
        // be exactly one more than this.
        val height = root.height
        render(ContentState.Error(42))
        assertEquals(View.INVISIBLE, loading.visibility)
        assertEquals(height + 1, root.layoutParams.height)
        // The error code 42 is the request code handed to pay, and pay ran only once across these
        // renders.
        assertEquals(listOf(42), paidCodes)
    }

    @Test
    fun messageRetriesAndDialogOnlyDismisses() {
        render(ContentState.Message("Failed"))
        val message = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Failed", message.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Pressing the message dialog's positive button retries, which opens a different dialog
        // that is showing.
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val retried = ShadowDialog.getLatestDialog()
        assertNotSame(message, retried)
        assertTrue(retried.isShowing)

        render(ContentState.Dialog("Note"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // For a Dialog state the positive button just closes it; no newer dialog appears.
        assertTrue(dialog === ShadowDialog.getLatestDialog())
    }
}
