/*
 * Runs a confirm-then-launch step for an external app. It hands over OAuth code parameters taken
 * from its own intent, then waits to be reopened with a deeplink whose URI it returns as its
 * result. A RuntimeViewModel keyed on OpenSbol types owns the flow: user events become actions,
 * and emitted states go to showState (window dimming, confirmation dialog, waiting view) while
 * effects go to showEffect (launch, finish, or finish with data). The first onResume starts the
 * flow, and onNewIntent feeds returned URIs back in. A persisted shouldSkipDialog flag, set when
 * the user confirms, makes later first resumes skip the dialog.
 */
package ru.evtatia.sdk.auth.openSbol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.openSbol.impl.OpenSbolViewModelFactoryImpl
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefs
import ru.evtatia.sdk.auth.openSbol.prefs.OpenSbolPrefsImpl
import ru.evtatia.sdk.auth.ui.AlertDialog
import ru.evtatia.sdk.auth.ui.EmptyStateLargeView
import ru.evtatia.sdk.auth.ui.TopBarDefault
import ru.evtatia.sdk.auth.utils.openSbol
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

internal class OpenSbolActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_SBER_RETURN_URL = "ru.evtatia.sdk.auth.openSbol.sberReturnUrl"
        private const val EXTRA_SBER_OAUTH_CODE_PARAMETERS = "ru.evtatia.sdk.auth.openSbol.sberOauthCodeParameters"
        private const val EXTRA_SBER_OAUTH_DIALOG_TEXT = "ru.evtatia.sdk.auth.openSbol.sberOauthDialogText"

        /**
         * Packs the three extras read back later: the parameters and return URL are used by the
         * Open effect, and the dialog text may be null, in which case the dialog falls back to a
         * string resource title.
         */
        fun createIntent(
            context: Context,
            parameters: SberOauthCodeParameters,
            sberReturnUrl: String,
            sberDialogText: String?
        ): Intent {
            val intent = Intent(context, OpenSbolActivity::class.java)
            intent.putExtra(EXTRA_SBER_RETURN_URL, sberReturnUrl)
            intent.putExtra(EXTRA_SBER_OAUTH_CODE_PARAMETERS, parameters)
            intent.putExtra(EXTRA_SBER_OAUTH_DIALOG_TEXT, sberDialogText)
            return intent
        }
    }

    private val factory: ViewModelProvider.Factory by lazy {
        OpenSbolViewModelFactoryImpl()
    }

    private val viewModel by viewModels<RuntimeViewModel<OpenSbol.State, OpenSbol.Action, OpenSbol.Effect>> {
        factory
    }

    /**
     * Tells the first onResume, which starts the flow, apart from later ones such as returning
     * from the launched app. A recreated activity starts with false again and repeats the
     * first-resume step.
     */
    private var resumed = false
    private val stateFlipper: StateFlipViewGroup? by lazy { findViewById(R.id.stateFlipper) }
    private val waitingView: EmptyStateLargeView? by lazy { findViewById(R.id.waiting) }
    private val topBar: TopBarDefault? by lazy { findViewById(R.id.top_bar) }
    private val openSbolPrefs: OpenSbolPrefs by lazy { OpenSbolPrefsImpl.getOpenSbolPrefs(this) }

    private fun showState(state: OpenSbol.State) {
        when (state) {
            is OpenSbol.State.Empty -> {
                setWindowDimmed(false)
                setContentVisible(false)
            }

            is OpenSbol.State.OpenSbolDialog -> {
                // Dims the window behind the dialog while the layout's content stays hidden.
                setWindowDimmed(true)
                setContentVisible(false)

                val sberDialogText: String? = intent.getStringExtra(EXTRA_SBER_OAUTH_DIALOG_TEXT)
                val dialog = AlertDialog.create(
                    supportFragmentManager,
                    YmAlertDialog.DialogContent(
                        title = sberDialogText
                            ?: getString(R.string.auth_loading_sber_dialog_title),
                        buttonPositive = getString(R.string.auth_loading_sber_dialog_ok),
                        buttonNegative = getString(R.string.auth_loading_sber_dialog_cancel),
                    )
                )
                // Confirming both triggers the launch and persists the skip flag, so a later first
                // resume sends Open directly instead of ShowDialog. Dismissing the dialog sends
                // Cancel.
                val listener = object : YmAlertDialog.DialogListener {
                    override fun onPositiveClick() {
                        viewModel.handleAction(OpenSbol.Action.Open)
                        openSbolPrefs.shouldSkipDialog = true
                    }

                    override fun onDismiss() {
                        viewModel.handleAction(OpenSbol.Action.Cancel)
                    }
                }
                dialog.attachListener(listener)
                dialog.show(supportFragmentManager)
            }

            is OpenSbol.State.Waiting -> {
                setWindowDimmed(false)
                setContentVisible(true)
            }
        }
    }

    private fun showEffect(effect: OpenSbol.Effect) {
        when (effect) {
            is OpenSbol.Effect.Open -> {
                val sberReturnUrl = intent.getStringExtra(EXTRA_SBER_RETURN_URL)
                val sberOauthCodeParameters = intent.getParcelableExtra<SberOauthCodeParameters>(EXTRA_SBER_OAUTH_CODE_PARAMETERS)
                // Both extras are required to launch; if either is absent the flow is cancelled
                // through the view model instead of finishing directly.
                if (sberReturnUrl != null && sberOauthCodeParameters != null) {
                    openSbol(
                        this,
                        sberOauthCodeParameters,
                        sberReturnUrl
                    )
                } else {
                    viewModel.handleAction(OpenSbol.Action.Cancel)
                }
            }

            is OpenSbol.Effect.Finish -> {
                finish()
            }

            is OpenSbol.Effect.FinishWithData -> {
                val data = effect.data
                // The deeplink URI is returned as the result intent's data with RESULT_OK. The
                // plain Finish branch sets no result, so the caller gets the Activity default of
                // RESULT_CANCELED.
                val intent = Intent().apply { this.data = data }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    internal fun setContentVisible(isVisible: Boolean) {
        // Content is the waiting view with its cancel action; the empty state hides it behind the
        // dialog or a blank screen.
        if (isVisible) stateFlipper?.showContent() else stateFlipper?.showEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_sbol)
        // Binds state and effect rendering to this activity's lifecycle; the fourth callback is
        // left empty.
        viewModel.observe(
            this,
            ::showState,
            ::showEffect,
            {}
        )

        setSupportActionBar(topBar?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }

        // The cancel button on the waiting view ends the flow through the same Cancel action as
        // the dialog and the up button.
        waitingView?.setActionListener(
            object : EmptyStateLargeView.ActionListener {
                override fun onCancelClick() {
                    viewModel.handleAction(OpenSbol.Action.Cancel)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay gives a deeplink arriving through onNewIntent time to be handled first.
        // Only if the activity's intent still has no data is WaitForDeeplink sent.
        if (resumed) {
            // On later resumes, wait for a deeplink unless the intent already carries one
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (intent?.data == null) {
                        viewModel.handleAction(OpenSbol.Action.WaitForDeeplink)
                    }
                },
                300
            )
        } else {
            // The first resume decides whether the confirmation dialog is needed, based on the
            // persisted flag.
            val action = if (openSbolPrefs.shouldSkipDialog)
                OpenSbol.Action.Open
            else
                OpenSbol.Action.ShowDialog
            viewModel.handleAction(action)
            resumed = true
        }
    }

    private fun setWindowDimmed(isEnabled: Boolean) {
        // Copies the current window attributes so only dimAmount changes. Reassigning
        // window.attributes applies it: 0.6 while the dialog shows, 0.0 otherwise.
        val attrs = WindowManager.LayoutParams()
        attrs.copyFrom(window.attributes)
        attrs.dimAmount = if (isEnabled) 0.6f else 0.0f
        window.attributes = attrs
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A URI in the new intent completes the flow; a new intent without data keeps the activity
        // waiting.
        val uri = intent?.data
        if (uri != null) {
            viewModel.handleAction(OpenSbol.Action.DeeplinkReceived(uri))
        } else {
            viewModel.handleAction(OpenSbol.Action.WaitForDeeplink)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow cancels through the view model instead of the default up
            // navigation.
            android.R.id.home -> {
                viewModel.handleAction(OpenSbol.Action.Cancel)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
