package app.payments.util

import android.widget.FrameLayout
import android.widget.ViewAnimator
import app.payments.model.PaymentOption
import app.payments.model.PaymentRequest

/** The request to send: [request] paid with [option]. */
fun buildRequest(request: PaymentRequest, option: PaymentOption) = request.copy(optionId = option.id)

/** Switches [root] to [content], with the animator's own animations. */
fun animateContent(root: ViewAnimator, content: FrameLayout) {
    root.displayedChild = root.indexOfChild(content)
}
