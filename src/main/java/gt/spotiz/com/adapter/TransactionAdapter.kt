/*
 * Shows a list of payment transactions in a RecyclerView and lets the list be narrowed to a single
 * day. The fixed listType picks one of three holders: all transactions, credits or debits. All
 * three inflate the same row layout and differ only in how they choose the sign, colour and badge
 * for each amount. The adapter keeps two lists. dataList is the full set, which updateDataSet
 * fills page by page. _filteredList holds the rows actually shown, and both the date filter and
 * updateDataSet rewrite it. After each filter pass, the external view is toggled to act as an
 * empty-list indicator.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.Transaction
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import kotlin.math.abs

/**
 * view is shown only when the filtered list is empty. langResources supplies every label, so the
 * texts follow its locale rather than the row's context. listType must be 0, 1 or 2.
 */
class TransactionAdapter(private val view: View,
                         private val langResources: Resources,
                         private val listType: Int,
                         private val dataList: MutableList<Transaction> = mutableListOf()
) : RecyclerView.Adapter<TransactionAdapter.BaseViewHolder<*>>(), Filterable {

    /**
     * Rows are indexed from this list, never from dataList, so getItemCount and onBindViewHolder
     * both reflect the current filter.
     */
    private val _filteredList = mutableListOf<Transaction>()

    init {
        // Copies the constructor data so it appears before any filter has run.
        _filteredList.addAll(dataList)
    }

    /**
     * The viewType argument is ignored and the holder type depends only on listType, so every row
     * in one adapter uses the same holder. Any other listType throws as soon as the first row is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (listType) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction, parent, false)
                MyAllTransactionTabViewHolder(itemView)
            }
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction, parent, false)
                MyCreditTabViewHolder(itemView)

            }
            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction, parent, false)
                MyDebitTabViewHolder(itemView)

            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun getItemCount(): Int = _filteredList.size

    /**
     * There is no else branch because onCreateViewHolder only ever returns one of these three
     * holder types.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val transaction = _filteredList[position]
        when (holder) {
            is MyAllTransactionTabViewHolder -> holder.bind(transaction)
            is MyCreditTabViewHolder -> holder.bind(transaction)
            is MyDebitTabViewHolder -> holder.bind(transaction)
        }
    }
    /**
     * Maps the raw payment source to a localized label, ignoring case. "wallet" and "cc" get their
     * own strings. Any other non-blank value, for example "upi", falls through to the combined
     * cc_wallet label.
     */
    private fun languageWiseDisplay(paidBy: String): String {
        return when {
            paidBy.equals("wallet", ignoreCase = true) -> {
                langResources.getString(R.string.wallet)
            }
            paidBy.equals("cc", ignoreCase = true) -> {
                langResources.getString(R.string.cc)
            }
            else -> {
                langResources.getString(R.string.cc_wallet)
            }
        }
    }

    /**
     * Used for the all-transactions tab. It derives the sign and colour from transactionType,
     * because abs() discards the sign of the stored amount.
     */
    inner class MyAllTransactionTabViewHolder(itemView: View): BaseViewHolder<Transaction>(itemView) {
        private val tvTransactionDateTime: MaterialTextView = itemView.findViewById(R.id.tv_credit_date_time)
        private val tvTransactionNote: MaterialTextView = itemView.findViewById(R.id.tv_credit_note)
        private val tvTransaction: MaterialTextView = itemView.findViewById(R.id.tv_credit)
        private val tvPaymentType: MaterialTextView = itemView.findViewById(R.id.tv_type)
        private val tvPaidBy: MaterialTextView = itemView.findViewById(R.id.tv_credit_paid_by)
        override fun bind(item: Transaction) {
            tvTransactionNote.text = item.note.firstCapital()
            tvTransactionDateTime.text = item.dateTime
            // Visibility is set in both branches, so a recycled row never keeps a paid-by line
            // from an earlier item.
            if (!item.paidBy.isNullOrBlank()) {
                tvPaidBy.text = item.paidBy?.let { languageWiseDisplay(it) }
                tvPaidBy.visibility = View.VISIBLE
            } else {
                tvPaidBy.visibility = View.GONE
            }
            // The comparison is exact and case-sensitive: only "credit" counts as a credit, and
            // every other value, including "Credit", goes down the debit path.
            if (item.transactionType == "credit") {
                tvTransaction.text = String.format("+" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                tvTransaction.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_green))
                tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_green)

                // Status "1" keeps the "+" sign and the green badge. Statuses "2" and "3" rewrite
                // the amount without a sign and switch to a gray badge, and "3" also turns the
                // amount red. Any other status leaves the badge text unchanged.
                when (item.status) {
                    "1" -> {
                        tvPaymentType.text = langResources.getString(R.string.heading_transaction_credit).firstCapital()
                    }
                    "2" -> {
                        tvTransaction.text = String.format("" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                        tvPaymentType.text = langResources.getString(R.string.status_pending).firstCapital()
                        tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_gray)
                    }
                    "3" -> {
                        tvTransaction.text = String.format("" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                        tvTransaction.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_red))
                        tvPaymentType.text = langResources.getString(R.string.status_failure).firstCapital()
                        tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_gray)
                    }
                }
            } else {
                tvTransaction.text = String.format("-" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                tvTransaction.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_red))
                tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_red)

                // On the debit path, status "3" drops the "-" sign but keeps the red amount colour
                // and red badge set above. Only status "2" switches to gray.
                when (item.status) {
                    "1" -> {
                        tvPaymentType.text = langResources.getString(R.string.heading_transaction_debit).firstCapital()
                    }
                    "2" -> {
                        tvTransaction.text = String.format("" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                        tvPaymentType.text = langResources.getString(R.string.status_pending).firstCapital()
                        tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_gray)
                    }
                    "3" -> {
                        tvPaymentType.text = langResources.getString(R.string.status_failure).firstCapital()
                        tvTransaction.text = String.format("" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                    }
                }
            }
        }
    }

    /**
     * Used for the credit tab, where every row is drawn in green, whatever its transactionType.
     */
    inner class MyCreditTabViewHolder(itemView: View) : BaseViewHolder<Transaction>(itemView) {
        private val tvTransactionDateTime: MaterialTextView = itemView.findViewById(R.id.tv_credit_date_time)
        private val tvTransactionNote: MaterialTextView = itemView.findViewById(R.id.tv_credit_note)
        private val tvTransactions: MaterialTextView = itemView.findViewById(R.id.tv_credit)
        private val tvPaymentType: MaterialTextView = itemView.findViewById(R.id.tv_type)
        private val tvPaidBy: MaterialTextView = itemView.findViewById(R.id.tv_credit_paid_by)
        override fun bind(item: Transaction) {
            tvTransactionNote.text = item.note.firstCapital()
            tvTransactionDateTime.text = item.dateTime
            // This default has no sign and no space between icon and number. Only status "1"
            // rewrites it as "+ icon amount".
            tvTransactions.text = String.format(item.currencyIcon.forHtmlText() + BaseKot.roundOfNumber(abs(item.amount)))
            tvTransactions.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_green))
            tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_green)
            if (!item.paidBy.isNullOrBlank()) {
                tvPaidBy.text = item.paidBy?.let { languageWiseDisplay(it) }
                tvPaidBy.visibility = View.VISIBLE
            } else {
                tvPaidBy.visibility = View.GONE
            }
            // Status "2" keeps the green amount but grays the badge. Status "3" turns the amount
            // red and grays the badge.
            when (item.status) {
                "1" -> {
                    tvPaymentType.text = langResources.getString(R.string.heading_transaction_credit).firstCapital()
                    tvTransactions.text = String.format("+" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                }
                "2" -> {
                    tvPaymentType.text = langResources.getString(R.string.status_pending).firstCapital()
                    tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_gray)
                }
                "3" -> {
                    tvTransactions.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_red))
                    tvPaymentType.text = langResources.getString(R.string.status_failure).firstCapital()
                    tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_gray)
                }
            }
        }
    }

    /**
     * Used for the debit tab, where every row starts with a red amount and a red badge.
     */
    inner class MyDebitTabViewHolder(itemView: View) : BaseViewHolder<Transaction>(itemView) {
        private val tvTransactionDateTime: MaterialTextView = itemView.findViewById(R.id.tv_credit_date_time)
        private val tvTransactionNote: MaterialTextView = itemView.findViewById(R.id.tv_credit_note)
        private val tvTransactions: MaterialTextView = itemView.findViewById(R.id.tv_credit)
        private val tvPaymentType: MaterialTextView = itemView.findViewById(R.id.tv_type)
        private val tvPaidBy: MaterialTextView = itemView.findViewById(R.id.tv_credit_paid_by)

        override fun bind(item: Transaction) {
            if (!item.paidBy.isNullOrBlank()) {
                tvPaidBy.text = item.paidBy?.let { languageWiseDisplay(it) }
                tvPaidBy.visibility = View.VISIBLE
            } else {
                tvPaidBy.visibility = View.GONE
            }
            tvTransactionNote.text = item.note.firstCapital()
            tvTransactionDateTime.text = item.dateTime
            tvTransactions.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_red))
            // As on the credit tab, the default has no sign or space, and status "1" replaces it
            // with "-" followed by icon, space and amount.
            tvTransactions.text = String.format(item.currencyIcon.forHtmlText() + BaseKot.roundOfNumber(abs(item.amount)))
            tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_red)

            // Only status "2" changes the badge to gray. Status "3" changes the label only and
            // keeps the red badge.
            when (item.status) {
                "1" -> {
                    tvPaymentType.text = langResources.getString(R.string.heading_transaction_debit).firstCapital()
                    tvTransactions.text = String.format("-" + item.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(abs(item.amount)))
                }
                "2" -> {
                    tvPaymentType.text = langResources.getString(R.string.status_pending).firstCapital()
                    tvPaymentType.background = ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_fade_gray)
                }
                "3" -> tvPaymentType.text = langResources.getString(R.string.status_failure).firstCapital()
            }
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread. That
     * is why the source list is copied under the same lock updateDataSet uses.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val itemResult = FilterResults()
                val newList = mutableListOf<Transaction>()
                // The snapshot lets the loop below read a stable list while updateDataSet may be
                // appending to dataList at the same time.
                val source = synchronized(dataList) { dataList.toList() }

                // A null or empty constraint restores every loaded transaction.
                if (constraint == null || constraint.isEmpty()) {
                    newList.addAll(source)
                } else {
                    // The constraint is read as a day in dd-MM-yyyy form. A result of 0 is treated
                    // as "no usable date", and the full list is kept.
                    val epochFilterDate = constraint.toEpochTimeStamp("dd-MM-yyyy")
                    if (epochFilterDate == 0L) {
                        newList.addAll(source)
                    } else {
                        source.forEach { data ->
                            val epochItemDate = data.dateTimeStamp
                            // Equality is exact, so a row matches only when its dateTimeStamp
                            // equals the parsed day value to the unit.
                            if (epochItemDate == epochFilterDate) newList.add(data)
                        }
                    }
                }
                itemResult.values = newList
                itemResult.count = newList.size
                return itemResult
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // With null results, the displayed list and empty view are left as they were.
                results ?: return
                _filteredList.clear()
                // values always holds the MutableList built in performFiltering, which is what the
                // unchecked cast relies on.
                _filteredList.addAll(results.values as MutableList<Transaction>)
                // The empty-state view is updated from the new contents before the RecyclerView is
                // told to redraw.
                viewVisibility()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * INVISIBLE, rather than GONE, hides the indicator but keeps its space in the parent layout.
     */
    private fun viewVisibility() {
        if (_filteredList.isEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Appends a page of results. pageCount 1 means a fresh load, so both lists are cleared first,
     * and higher page numbers append to what is already there.
     */
    fun updateDataSet(transactions: List<Transaction>, pageCount: Int) {
        synchronized(dataList) {
            if(pageCount == 1) {
                dataList.clear()
                _filteredList.clear()
            }
            // Clearing and appending dataList happen inside one lock, so a concurrent filter pass
            // sees either the old or the new contents.
            dataList.addAll(transactions)
        }
        // The new page is added to the displayed list without reapplying any active date filter,
        // so those rows appear until the filter runs again.
        _filteredList.addAll(transactions)
        notifyDataSetChanged()
    }

    /**
     * Lets onCreateViewHolder return any of the three holders through a single type, with bind
     * taking the row's item.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * True when nothing is loaded or when the current filter matches no rows.
     */
    fun checkListIsEmpty(): Boolean = dataList.isEmpty() || _filteredList.isEmpty()
}
