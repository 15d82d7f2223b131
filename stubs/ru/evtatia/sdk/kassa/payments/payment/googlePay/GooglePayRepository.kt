// Stands in for the kassa SDK's Google Pay repository: there is no Google Pay billing here, so every
// payment is answered as not paid, through the fragment's activity result for the request code.
package ru.evtatia.sdk.kassa.payments.payment.googlePay

import android.app.Activity
import androidx.fragment.app.Fragment

open class GooglePayRepository {
    @Suppress("DEPRECATION")
    open fun pay(fragment: Fragment, code: Int) = fragment.onActivityResult(code, Activity.RESULT_CANCELED, null)
}
