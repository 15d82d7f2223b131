// Stands in for ru.evtatia.sdk.gui.dialog.YmAlertDialog of the gui UI kit (not available): only
// the dialog content and listener types that ru.evtatia.sdk.auth.ui.AlertDialog shows.
package ru.evtatia.sdk.gui.dialog

import java.io.Serializable

class YmAlertDialog {
    data class DialogContent(val title: String, val buttonPositive: String, val buttonNegative: String) : Serializable

    interface DialogListener {
        fun onPositiveClick()
        fun onDismiss()
    }
}
