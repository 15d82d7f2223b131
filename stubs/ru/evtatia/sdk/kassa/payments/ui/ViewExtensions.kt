// Stands in for the kassa SDK's ui extensions (not available here): getViewHeight, resumePostponedTransition.
package ru.evtatia.sdk.kassa.payments.ui

import android.view.View
import androidx.fragment.app.Fragment

/** The height the view wants with its current content. */
fun View.getViewHeight(): Int {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    return measuredHeight
}

/** Starts the postponed enter transition once [view] has taken its new content. */
fun Fragment.resumePostponedTransition(view: View) {
    view.post { startPostponedEnterTransition() }
}
