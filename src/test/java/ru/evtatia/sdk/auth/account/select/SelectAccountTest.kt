/*
 * Exercises account selection: the list adapter's rendering and tap routing, the three handlers
 * that turn taps into presenter actions, and the fragment arguments' bundle round trip. Two
 * fixture accounts cover the cases the screen separates: ready has a wallet service and no
 * migration flag, while old needs migration and has no services.
 */
package ru.evtatia.sdk.auth.account.select

import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.account.model.Service
import ru.evtatia.sdk.auth.account.model.ServiceType
import ru.evtatia.sdk.auth.account.select.adapter.*
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.just

@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val expireAt = OffsetDateTime.parse("2030-01-02T03:04:05+03:00")
    private val wallet = Service(ServiceType.WALLET, "Wallet", "https://img.example/w.png")
    private val ready = Account("u1", "Anna", null, listOf(wallet), migrationRequired = null)
    private val old = Account("u2", "Old Anna", "https://img.example/a.png", emptyList(), migrationRequired = true)

    /** Texts and icon descriptions shown in the view, in order. */
    private fun View.shown(): List<CharSequence> = when (this) {
        is TextView -> listOf(text)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown() }
        else -> listOfNotNull(contentDescription)
    }

    @Test
    fun adapterRendersItemsAndRoutesTaps() {
        // Picasso allows one singleton per process and throws if another is set, so runCatching
        // ignores a failure when an earlier test already set it.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        val taps = mutableListOf<String>()
        // The callbacks are, in order, create, select and migrate, each logging what it got so
        // order and ids can be checked.
        val adapter = SelectAccountAdapter({ taps += "create" }, { taps += "select $it" }, { taps += "migrate $it" })
        adapter.submitList(listOf(HeaderItem("Choose an account"), AccountItem(ready), AccountItem(old), NewAccountItem))
        // Creates and binds a holder for every position by hand, with a FrameLayout as parent, so
        // each row's view can be inspected and clicked.
        val views = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // Ready shows its name and service title, old shows only its name, and the last row has a
        // fixed Russian label.
        assertEquals(
            listOf(listOf("Choose an account"), listOf("Anna", "Wallet"), listOf("Old Anna"), listOf("Создать новый аккаунт")),
            views.map { view -> view.shown().map { it.toString() } }
        )
        // The header is clicked too but logs nothing; ready selects, old migrates and the last row
        // creates.
        views.forEach { it.performClick() }
        assertEquals(listOf("select u1", "migrate u2", "create"), taps)
    }

    @Test
    fun handlersSendTheirActionToThePresenter() {
        val received = mutableListOf<SelectAccount.Action>()
        // The reducer logs every action and returns the state unchanged, so only the received list
        // shows what arrived.
        val presenter = RuntimeViewModel<Unit, SelectAccount.Action, Nothing>("test", just(Unit), { state, action ->
            received += action
            just(state)
        }, { null })
        // The handlers take the accounts, process id and expiry from the host's select fragment
        // and add them to the action.
        val host = object : SelectAccountFragmentHost {
            override val selectFragment = object : SelectAccountFragmentHost.SelectFragment {
                override fun presenter() = presenter
                override fun accounts() = listOf(ready, old)
                override fun processId() = "p1"
                override fun expireAt() = expireAt
            }
        }
        SelectAccountHandler(host)("u1")
        MigrateAccountHandler(host)("u2")
        // Creating a new account takes no id; its action holds only the process id and expiry.
        CreateNewAccountHandler(host)()
        assertEquals(listOf(
            SelectAccount.Action.SelectAccount("u1", listOf(ready, old), "p1", expireAt),
            SelectAccount.Action.MigrateAccount("u2", listOf(ready, old), "p1", expireAt),
            SelectAccount.Action.CreateNewAccount("p1", expireAt),
        ), received)
    }

    @Test
    fun argsRoundTripThroughBundle() {
        val args = SelectAccountFragmentArgs("p1", arrayOf(ready, old), ProcessType.ENROLLMENT, expireAt)
        // The bundle goes through a real Parcel, so every value must survive parceling rather than
        // stay an in-memory reference.
        val parcel = Parcel.obtain().apply {
            writeBundle(args.toBundle())
            setDataPosition(0)
        }
        val read = SelectAccountFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader)!!)
        parcel.recycle()
        assertEquals(listOf("p1", listOf(ready, old), ProcessType.ENROLLMENT, expireAt),
            listOf(read.processId, read.accounts.toList(), read.processType, read.expireAt))
        assertThrows(IllegalArgumentException::class.java) {
            // fromBundle rejects a bundle without expireAt with IllegalArgumentException.
            SelectAccountFragmentArgs.fromBundle(args.toBundle().apply { remove("expireAt") })
        }
    }
}
