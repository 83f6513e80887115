/*
 * Shows withdrawal history rows, each with an amount description, a formatted timestamp and a
 * colored status badge. bind reads its row from dataList by position, taking strings from
 * langResource and colors and drawables from the view's context. addWithDrawMoneyData replaces the
 * whole list and redraws.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.WithDrawMoney
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.spannable
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

class WithDrawMoneyAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<WithDrawMoney>
) : RecyclerView.Adapter<WithDrawMoneyAdapter.MyWithDrawMoneyViewHolder>() {

    inner class MyWithDrawMoneyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvDescription: MaterialTextView = itemView.findViewById(R.id.tv_desc)
        private val tvDateTime: MaterialTextView = itemView.findViewById(R.id.tv_date_time)
        private val tvStatus: MaterialTextView = itemView.findViewById(R.id.tv_status)

        fun bind(position: Int) {
            // The description is built by the spannable extension from the amount, crnIcon passed
            // through forHtmlText, and the status_req_to_account string.
            tvDescription.text = dataList[position].amount.spannable(
                itemView.context,
                dataList[position].crnIcon.forHtmlText(),
                langResource.getString(R.string.status_req_to_account)
            )

            // dateTime goes through toEpochTimeStamp, back to a string, then through toTime with
            // the day-first, 24-hour pattern "dd-MM-yyyy HH:mm".
            tvDateTime.text = dataList[position].dateTime.toEpochTimeStamp()
                .toString().toTime("dd-MM-yyyy HH:mm")

            // The color is set before the status check, so every row's label is white over
            // whichever badge follows.
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            // Status is a string code: "1" is success on green, "2" is pending on blue and "3" is
            // failure on red. Any other value sets neither text nor background, so a recycled row
            // keeps what it showed last.
            when (dataList[position].status) {
                "1" -> {
                    tvStatus.text = langResource.getString(R.string.status_success)
                    tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_green)
                }
                "2" -> {
                    tvStatus.text = langResource.getString(R.string.status_pending)
                    tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_blue)
                }
                "3" -> {
                    tvStatus.text = langResource.getString(R.string.status_failure)
                    tvStatus.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_red)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyWithDrawMoneyViewHolder {
        return MyWithDrawMoneyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_withdraw_money, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyWithDrawMoneyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the contents in place and redraws every row, since item identity is not tracked.
     */
    fun addWithDrawMoneyData(withDrawMoneyList: List<WithDrawMoney>) {
        dataList.clear()
        dataList.addAll(withDrawMoneyList)
        notifyDataSetChanged()
    }
}
