/*
 * Puts payment states on the layout passed to Fragment's constructor. The view methods use
 * requireView and throw while no view exists, and showMessage uses requireContext and throws while
 * the fragment is detached.
 */
package app.payments.flow

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.payment.googlePay.GooglePayRepository

class PaymentParameters(val savePaymentMethod: SavePaymentMethod)

/** The payment screen; StateRenderAction puts each ContentState on its views. */
class PaymentFragment(
    val paymentParameters: PaymentParameters,
    val googlePayRepository: GooglePayRepository
) : Fragment(R.layout.payments_flow_fragment) {

    fun showProgress() {
        requireView().findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
    }

    fun hideProgress() {
        // INVISIBLE, unlike GONE, keeps the loading view's space in the layout.
        requireView().findViewById<View>(R.id.loadingView).visibility = View.INVISIBLE
    }

    /** The save-method choice is offered only when saving is on. */
    fun showContent(content: ContentState.Content, savePaymentMethod: SavePaymentMethod) {
        // Any SavePaymentMethod other than ON gives GONE, which also removes the checkbox from the
        // layout.
        requireView().findViewById<CheckBox>(R.id.savePaymentMethod).visibility =
            if (savePaymentMethod == SavePaymentMethod.ON) View.VISIBLE else View.GONE
    }

    fun showMessage(text: CharSequence, action: MessageAction) {
        // The label is a string resource id; a tap runs the action, and then the dialog closes by
        // itself.
        AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(action.label) { _, _ -> action() }.show()
    }
}
