/*
 * Renders one ContentState into the fragment's views when invoked, choosing a branch by state
 * type. Loading shows progress. Content animates in, then fills the title, subtitle and body.
 * Error hides progress and passes the error code to the fragment's googlePayRepository. Message
 * and Dialog show text with an action that wraps this render. Processing hides progress. A state
 * that matches no branch changes nothing.
 */
package app.payments.flow

import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewAnimator
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.ui.getViewHeight
import ru.evtatia.sdk.kassa.payments.ui.resumePostponedTransition
import ru.evtatia.sdk.kassa.payments.ui.view.LoadingView
import app.payments.util.animateContent

class StateRenderAction(
    private val owner: PaymentFragment,
    private val state: ContentState
) : () -> Unit {
    override fun invoke() {
        when {
            state == ContentState.Loading -> {
                owner.showProgress()
            }
            state is ContentState.Content -> {
                // When the options cannot save a payment method, OFF is used whatever the payment
                // parameters request.
                val savePaymentMethod = if (state.options.canSavePaymentMethod()) {
                    owner.paymentParameters.savePaymentMethod
                } else {
                    SavePaymentMethod.OFF
                }

                animateContent(
                    owner.requireView().findViewById<ViewAnimator>(R.id.rootContainer),
                    owner.requireView().findViewById<FrameLayout>(R.id.contentView)
                )
                owner.requireView().findViewById<TextView>(R.id.title).setText(state.title)
                owner.requireView().findViewById<TextBodyView>(R.id.subtitle).setText(state.subtitle)
                owner.showContent(state, savePaymentMethod)
                owner.resumePostponedTransition(owner.requireView().findViewById(R.id.rootContainer))

                // The loading view is given the root container's current height, which is measured
                // after the content has been shown and the transition resumed.
                owner.requireView().findViewById<LoadingView>(R.id.loadingView).apply {
                    val layoutParams = layoutParams
                    layoutParams.height = owner.requireView().findViewById<ViewAnimator>(R.id.rootContainer).getViewHeight()
                    setLayoutParams(layoutParams)
                }
            }
            state is ContentState.Error -> {
                owner.hideProgress()
                owner.requireView().findViewById<ViewAnimator>(R.id.rootContainer).apply {
                    val layoutParams = layoutParams
                    // The root container's height is set one pixel above its current height and
                    // then reapplied through setLayoutParams.
                    layoutParams.height = height + 1
                    setLayoutParams(layoutParams)
                }

                owner.resumePostponedTransition(owner.requireView().findViewById(R.id.rootContainer))
                owner.googlePayRepository.pay(owner, state.code)
            }
            state is ContentState.Message -> {
                // The retry action wraps this same render action; the Dialog branch below uses a
                // dismiss action that wraps it in the same way.
                owner.showMessage(state.text, RetryAction(this))
            }
            state is ContentState.Dialog -> {
                owner.showMessage(state.message, DismissAction(this))
            }
            state is ContentState.Processing -> {
                // Like Content and Error, this branch resumes the postponed transition on the root
                // container; Loading, Message and Dialog do not.
                owner.hideProgress()
                owner.resumePostponedTransition(
                    owner.requireView().findViewById<ViewAnimator>(R.id.rootContainer)
                )
            }
        }
    }
}
