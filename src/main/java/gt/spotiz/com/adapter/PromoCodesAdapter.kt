/*
 * Shows promo codes in a RecyclerView list. Each row displays the discount, the code name and the
 * end date, plus a check mark when the item's isSelected flag is set. addList appends rows. A tap
 * clears every flag in the shared list, passes the tapped item and its position to the caller's
 * callback, then redraws all rows. selectedPromoCode reads the flags back out.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.PromoCode
import gt.spotiz.com.utils.extensions.forHtmlText

class PromoCodesAdapter(
    private val dataList:MutableList<PromoCode> =ArrayList(),
    private val clickListener:(View, Int,PromoCode) -> Unit):RecyclerView.Adapter<PromoCodesAdapter.BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.item_promo_code,parent,false)
        return PromoCodeViewHolder(view)
    }

    override fun getItemCount()=dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item=dataList[position]
        when(holder){
            is PromoCodeViewHolder -> holder.bind(item)
        }
    }


    /**
     * Appends rather than replaces. distinct drops duplicates only inside the incoming list, using
     * PromoCode equality, so codes already held are not compared against the new ones.
     */
    fun addList( list: List<PromoCode>){
        dataList.addAll(list.distinct())
        notifyDataSetChanged()
    }



    /**
     * Recomputed from the current flags on every read; it is empty when nothing is selected.
     */
    val selectedPromoCode:List<PromoCode> get() {
        var list=dataList.filter {
            it.isSelected
        }
        return list
    }

    abstract class BaseViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView){
        abstract fun bind(item:T)
    }

    inner class PromoCodeViewHolder(itemView: View):BaseViewHolder<PromoCode>(itemView){

        private val tvAmount:MaterialTextView=itemView.findViewById(R.id.tv_amount)
        private val tvPromoCodeName:MaterialTextView=itemView.findViewById(R.id.tv_promo_code_name)
        private val tvExpiryDate:MaterialTextView=itemView.findViewById(R.id.tv_end_date)
        private val ivIsChecked:ImageView=itemView.findViewById(R.id.chk_selected)

        override fun bind(item: PromoCode) {

         // Example: a discount of 10 shows "10% Off" for percentage, and an unrecognised
         // couponType shows just "10".
         when(item.couponType){
             "fixed_amount"->{
                 // The currency icon is passed through forHtmlText before the amount and " Off"
                 // are appended.
                 tvAmount.text= String.format(item.currencyIcon.forHtmlText()+" ${item.discount} Off")
             }
             "percentage"->{
                 tvAmount.text= "${item.discount}"+ "% Off"
             }
             else->{
                 tvAmount.text="${item.discount}"
             }
         }

            if (item.isSelected)
                ivIsChecked.visibility = View.VISIBLE
            else
                ivIsChecked.visibility = View.INVISIBLE

            tvPromoCodeName.text=item.promoCode
            tvExpiryDate.text="Expiration : ${item.endDate}"

            itemView.setOnClickListener {

                // Flags are cleared before the callback runs, so a selection the callback sets on
                // the item is not undone. notifyDataSetChanged then rebinds every row so stale
                // check marks disappear. The position is read at click time, not captured during
                // bind.
                dataList.forEach {
                    it.isSelected=false
                }
                clickListener(itemView,absoluteAdapterPosition,item)
                notifyDataSetChanged()
            }


        }

    }
}
