package gt.spotiz.com.payments

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.razorpay.Checkout
import com.stripe.android.Stripe
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.turnThePhone
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.AddBankAccountDialogFragment
import gt.spotiz.com.dialog.AddMoneyDialogFragment
import gt.spotiz.com.dialog.CustomDateDialogFragment
import gt.spotiz.com.dialog.ReqWithDrawBankDialogFragment
import gt.spotiz.com.dialog.ReqWithDrawDialogFragment
import gt.spotiz.com.dialog.RequestMoneyDialogFragment
import gt.spotiz.com.dialog.SimpleSuccessDialogFragment
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.framesPaused
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.profile.scrollToEnd
import gt.spotiz.com.showing
import gt.spotiz.com.spots.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The wallet: adding money by card and with Razorpay, the transactions, withdrawing to a bank account. */
/** A tall screen: the dashboard's app bar leaves the screens below it room to show their lists. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /** The transactions screen, once it shows the user's balance: its Add and Withdraw buttons need the user loaded. */
    private fun DashboardActivity.transactions() {
        fromDrawer(R.id.btn_menu_transactions, R.id.nav_transactions)
        assertTrue(settleUntil { screen().requireView().findViewById<TextView>(R.id.tv_credit).text.isNotEmpty() })
    }

    /** Transactions → Add money → amount → Continue: the dialog that opens next (or the payment). */
    private fun DashboardActivity.requestMoney(amount: String): RequestMoneyDialogFragment {
        findViewById<View>(R.id.btn_add_money).performClick()
        val dialog = showing(RequestMoneyDialogFragment::class.java)
        dialog.view<EditText>(R.id.et_amount).setText(amount)
        dialog.view<View>(R.id.btn_continue).performClick()
        return dialog
    }

    /** The card form, filled in and sent with the terms ticked. */
    private fun DashboardActivity.payByCard(amount: String, expiry: String = "12/2030") {
        requestMoney(amount)
        val card = showing(AddMoneyDialogFragment::class.java)
        card.view<EditText>(R.id.et_card_holder_name).setText("Nora Baker")
        card.view<EditText>(R.id.et_card_number).setText("4242424242424242")
        card.view<EditText>(R.id.et_card_date).setText(expiry)
        card.view<EditText>(R.id.et_card_cvv).setText("123")
        card.view<CheckBox>(R.id.chk_box_terms_conditions).isChecked = true
        card.view<View>(R.id.btn_add_money).performClick()
    }

    @Test
    fun addMoneyByCardCreditsTheWalletOnlyWhenThePaymentIsPaid() {
        val email = "nora@spotiz.example"
        val dashboard = dashboardOf(email)
        dashboard.transactions()
        val before = wallet(email)

        dashboard.payByCard("25")
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.payment_failed) })
        settle()
        assertEquals(before, wallet(email), 0.001)
        // The Credit tab, open with its one row (the unpaid attempt) while paying, lists the paid credit too.
        val tabs = dashboard.findViewById<TabLayout>(R.id.credit_tab_layout)
        tabs.getTabAt(1)!!.select()
        val credits = { dashboard.findViewById<RecyclerView>(R.id.credit_recycler) }
        assertTrue(settleUntil { credits()?.adapter?.itemCount == 1 })

        Stripe.testModePaid = true
        try {
            dashboard.showing(AddMoneyDialogFragment::class.java).view<View>(R.id.btn_add_money).performClick()
            dashboard.showing(SimpleSuccessDialogFragment::class.java).dismiss()
        } finally {
            Stripe.testModePaid = false
        }
        assertTrue(settleUntil { wallet(email) == before + 25 })
        assertTrue(settleUntil { credits().rows().any { "+£ 25.00" in texts(it) } })
        tabs.getTabAt(0)!!.select()
        val credit = dashboard.findViewById<TextView>(R.id.tv_credit)
        assertTrue("${credit.text}", settleUntil { credit.text.endsWith("%.2f".format(before + 25)) })
        // The all-transactions tab reloads: the paid credit is listed, the unpaid attempt as failed.
        val list = dashboard.findViewById<RecyclerView>(R.id.all_credit_recycler)
        fun added() = list.rows().map { texts(it) }.filter { "Money added to wallet" in it }
        assertTrue("${list.rows().map { texts(it) }}", settleUntil { added().size == 2 })
        val added = added()
        assertTrue("$added", added.any { "+£ 25.00" in it } && added.any { dashboard.getString(R.string.status_failure) in it })
        // The date picker opens on today; searching that day keeps both rows.
        dashboard.findViewById<View>(R.id.tv_search_hint).performClick()
        dashboard.showing(CustomDateDialogFragment::class.java).requireView().findViewById<View>(R.id.btn_select).performClick()
        dashboard.findViewById<View>(R.id.btn_search).performClick()
        settle()
        assertEquals(2, added().size)
        // Turning the phone with the card form open keeps the app running.
        dashboard.requestMoney("5")
        dashboard.showing(AddMoneyDialogFragment::class.java)
        dashboard.turnThePhone()
    }

    @Test
    fun transactionsLoadTheirSecondPageAtTheListsEnd() {
        val dashboard = dashboardOf("luca@spotiz.example")
        dashboard.transactions()
        val list = dashboard.findViewById<RecyclerView>(R.id.all_credit_recycler)
        assertTrue(settleUntil { list.adapter!!.itemCount == 10 })
        dashboard.scrollToEnd(R.id.nested_scroll_view_all_transactions)
        assertTrue(settleUntil { list.adapter!!.itemCount == 11 })
        assertTrue("Withdrawal to UBS" in texts(list.rows().last()))
    }

    @Test
    fun turningThePhoneAsTransactionsOpenKeepsTheAppRunning() {
        val dashboard = dashboardOf("luca@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_transactions, R.id.nav_transactions)
        // The Credit tab picked and the phone turned before the tabs' lists arrive (each waits 2 s).
        dashboard.findViewById<TabLayout>(R.id.credit_tab_layout).getTabAt(1)!!.select()
        assertTrue(settleUntil { dashboard.findViewById<View>(R.id.credit_recycler) != null })
        dashboard.turnThePhone()
    }

    @Test
    fun addMoneyWithRazorpayInIndiaCreditsTheWalletOnlyWhenPaid() {
        val email = "ravi@spotiz.example"
        val dashboard = dashboardOf(email)
        dashboard.transactions()
        val before = wallet(email)

        dashboard.requestMoney("300")
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.payment_failed) })
        settle()
        assertEquals(before, wallet(email), 0.001)

        Checkout.testModePaid = true
        try {
            dashboard.requestMoney("300")
            assertTrue(settleUntil { wallet(email) == before + 300 })
        } finally {
            Checkout.testModePaid = false
        }
        assertTrue(settleUntil { dashboard.findViewById<TextView>(R.id.tv_credit).text.endsWith("%.2f".format(before + 300)) })
        // Turning the phone with Add money open keeps the app running.
        dashboard.findViewById<View>(R.id.btn_add_money).performClick()
        dashboard.showing(RequestMoneyDialogFragment::class.java)
        dashboard.turnThePhone()
    }

    @Test
    fun withdrawToANewBankAccountWithinTheWithdrawableAmount() {
        val email = "nora@spotiz.example"
        val dashboard = dashboardOf(email)
        dashboard.fromDrawer(R.id.btn_withdraw_money, R.id.nav_withdraw_money)
        val (total, free) = wallet(email) to withdrawable(email)

        fun ask(amount: String): ReqWithDrawBankDialogFragment {
            dashboard.findViewById<View>(R.id.btn_req_withdraw).performClick()
            val dialog = dashboard.showing(ReqWithDrawDialogFragment::class.java)
            dialog.view<EditText>(R.id.et_amount).setText(amount)
            dialog.view<View>(R.id.btn_continue).performClick()
            return dashboard.showing(ReqWithDrawBankDialogFragment::class.java)
        }
        var banks = ask("20")
        // No account picked yet: the request is refused on the screen.
        banks.view<View>(R.id.btn_req_withdraw).performClick()
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_account_selection) in banks.texts() } })

        banks.view<View>(R.id.root_constraint).performClick()
        val add = dashboard.showing(AddBankAccountDialogFragment::class.java)
        add.view<View>(R.id.btn_add_bank_acc).performClick()
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.bank_name_error) in add.texts() } })
        add.view<EditText>(R.id.et_bank_name).setText("Barclays")
        add.view<EditText>(R.id.et_bank_account_name).setText("Nora Baker")
        add.view<EditText>(R.id.et_bank_account_number).setText("GB29NWBK60161331926819")
        add.view<EditText>(R.id.et_ifsc_code).setText("NWBKGB2L")
        add.view<View>(R.id.btn_add_bank_acc).performClick()
        val list = banks.view<RecyclerView>(R.id.rcv_bank_account)
        assertTrue(settleUntil { list.adapter!!.itemCount == 1 })
        val row = list.rows().single()
        assertTrue("Barclays" in texts(row))
        row.performClick()
        banks.view<View>(R.id.btn_req_withdraw).performClick()
        // The button stays off while the request runs: a second tap sends no second withdrawal.
        assertFalse(banks.view<View>(R.id.btn_req_withdraw).isEnabled)
        dashboard.showing(SimpleSuccessDialogFragment::class.java).dismiss()
        assertEquals(total - 20, wallet(email), 0.001)
        assertEquals(free - 20, withdrawable(email), 0.001)
        // The history lists the request, pending.
        val history = dashboard.findViewById<RecyclerView>(R.id.withdraw_money_recycler)
        assertTrue(settleUntil { history.adapter!!.itemCount == 1 })
        assertTrue(dashboard.getString(R.string.status_pending) in texts(history.rows().single()))

        // More than can be withdrawn yet (though within the wallet): the server refuses it.
        banks = ask("%.0f".format(free - 20 + 5))
        val list2 = banks.view<RecyclerView>(R.id.rcv_bank_account)
        assertTrue(settleUntil { list2.adapter!!.itemCount == 1 })
        list2.rows().single().performClick()
        banks.view<View>(R.id.btn_req_withdraw).performClick()
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == "The amount exceeds the amount available to withdraw." })
        assertEquals(total - 20, wallet(email), 0.001)
    }

    @Test
    fun inputChecksOfAddingAndWithdrawingMoney() {
        // An account that is not verified: the wallet is not active.
        val claire = dashboardOf("claire@spotiz.example")
        claire.fromDrawer(R.id.btn_menu_transactions, R.id.nav_transactions)
        settle()
        claire.findViewById<View>(R.id.btn_add_money).performClick()
        assertTrue(claire.getString(R.string.error_wallet_not_active) in claire.showing(ToolTipDialogFragment::class.java).texts())

        val dashboard = dashboardOf("nora@spotiz.example")
        dashboard.transactions()
        settle()
        // An emptied amount shows its error and Continue is off; unticked terms send nothing.
        dashboard.findViewById<View>(R.id.btn_add_money).performClick()
        val request = dashboard.showing(RequestMoneyDialogFragment::class.java)
        // An amount that is no number is refused on Continue, with the amount error.
        request.view<EditText>(R.id.et_amount).setText("1,5")
        request.view<View>(R.id.btn_continue).performClick()
        assertTrue(dashboard.getString(R.string.error_amount_empty) in request.texts())
        request.view<EditText>(R.id.et_amount).setText("5")
        request.view<EditText>(R.id.et_amount).setText("")
        assertTrue(dashboard.getString(R.string.error_amount_empty) in request.texts())
        assertFalse(request.view<View>(R.id.btn_continue).isEnabled)
        request.view<EditText>(R.id.et_amount).setText("5")
        request.view<View>(R.id.btn_continue).performClick()
        val card = dashboard.showing(AddMoneyDialogFragment::class.java)
        card.view<View>(R.id.btn_add_money).performClick()
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_terms_condition) in card.texts() } })
        card.dismiss()
        // A card expiry typed without "/" is refused when paying.
        dashboard.payByCard("5", expiry = "0727")
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.payment_failed) })

        // A withdrawal above the wallet cannot continue.
        dashboard.fromDrawer(R.id.btn_withdraw_money, R.id.nav_withdraw_money)
        dashboard.findViewById<View>(R.id.btn_req_withdraw).performClick()
        val withdraw = dashboard.showing(ReqWithDrawDialogFragment::class.java)
        withdraw.view<EditText>(R.id.et_amount).setText("100000")
        assertFalse(withdraw.view<View>(R.id.btn_continue).isEnabled)
        // Nor can an amount that is no number.
        withdraw.view<EditText>(R.id.et_amount).setText("1,5")
        assertFalse(withdraw.view<View>(R.id.btn_continue).isEnabled)
    }
}
