package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.BankAccount

class BankAccountAdapter(private val dataList: MutableList<BankAccount>,
                         private val callback: (View, Int, BankAccount) -> Unit): RecyclerView.Adapter<BankAccountAdapter.BaseViewHolder<*>>() {

    /**
     * @param parent - Parent in which the view is added
     * @param viewType - View type of the view
     *
     * @return - Returns correct ViewHolder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyBankAccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_account, parent, false))
    }

    /**
     * @return - Returns the count of items in the list
     * */
    override fun getItemCount(): Int = dataList.size

    /**
     * @param holder - Input ViewHolder
     * @param position - Position of the item
     * */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is MyBankAccountViewHolder -> holder.bind(item)
        }
    }

    /**
     * Base view holder
     * @param itemView - The item view
     * */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * @property tvBankAccountName - Bank account name
     * @property tvBankAccountNo - Account number
     * @property ivSelected - [ImageView] which is shown when the bank account is selected
     * */
    inner class MyBankAccountViewHolder(itemView: View): BaseViewHolder<BankAccount>(itemView) {
        private val tvBankAccountName: MaterialTextView = itemView.findViewById(R.id.tv_bank_name)
        private val tvBankAccountNo: MaterialTextView = itemView.findViewById(R.id.tv_bank_account_no)
        private val ivSelected: ImageView = itemView.findViewById(R.id.chk_selected)

        /**
         * @param item - An [BankAccount] item
         * */
        override fun bind(item: BankAccount) {
            // When bank is null the account name is shown in its place.
            if (item.bank == null) {
                tvBankAccountName.text = item.accountName
            } else {
                tvBankAccountName.text = item.bank
            }
            tvBankAccountNo.text = item.accountNumber

            // Both visibility states are set so a recycled row does not keep the check mark from
            // its previous item.
            if (item.isSelected) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener {
                // Every account, including the clicked one, is unselected before the callback
                // runs. Any selection the callback makes is therefore kept and shown by the rebind
                // that follows.
                dataList.forEach {
                    it.isSelected = false
                }

                callback(itemView, absoluteAdapterPosition, item)
                // Rebinds every row so only the current selection shows its check mark.
                notifyItemRangeChanged(0, dataList.size)
            }

        }

    }

    /**
     * Replaces the [dataList] with the given list
     * @param addList - List of [BankAccount] item
     * */
    fun addList(addList: List<BankAccount>) {
        dataList.clear()
        dataList.addAll(addList)
        notifyDataSetChanged()
    }
}
