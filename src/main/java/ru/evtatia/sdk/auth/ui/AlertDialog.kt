package ru.evtatia.sdk.auth.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

/**
 * A dialog with a title, a positive and a negative button. create() returns the dialog already
 * shown, if any, so a recreated activity attaches its listener instead of opening a second one.
 * Any way of closing it, the positive button included, ends in onDismiss.
 */
internal class AlertDialog : DialogFragment() {
    private var listener: YmAlertDialog.DialogListener? = null

    fun attachListener(listener: YmAlertDialog.DialogListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager) {
        if (!isAdded) show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = requireArguments().getSerializable(ARG_CONTENT) as YmAlertDialog.DialogContent
        return androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(content.title)
            .setPositiveButton(content.buttonPositive) { _, _ -> listener?.onPositiveClick() }
            .setNegativeButton(content.buttonNegative, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        private const val TAG = "ru.evtatia.sdk.auth.ui.AlertDialog"
        private const val ARG_CONTENT = "content"

        fun create(manager: FragmentManager, content: YmAlertDialog.DialogContent): AlertDialog =
            manager.findFragmentByTag(TAG) as? AlertDialog
                ?: AlertDialog().apply { arguments = bundleOf(ARG_CONTENT to content) }
    }
}
