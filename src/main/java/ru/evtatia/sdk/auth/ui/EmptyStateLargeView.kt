/*
 * A vertical, centred layout built in code, with a spinner above a cancel button; the host reacts
 * to cancel through setActionListener.
 */
package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * A full-screen waiting state: a progress indicator and a cancel button.
 */
internal class EmptyStateLargeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface ActionListener {
        fun onCancelClick()
    }

    private val cancel = Button(context).apply { setText(android.R.string.cancel) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(cancel)
    }

    /**
     * Replaces any earlier click listener on the button, so only the last listener set is called.
     */
    fun setActionListener(listener: ActionListener) = cancel.setOnClickListener { listener.onCancelClick() }
}
