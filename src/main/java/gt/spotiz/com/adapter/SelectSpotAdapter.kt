/*
 * Lists spots in a RecyclerView. Each row shows the wheeler icon, the address and an active or
 * inactive status badge. addDataSet replaces the whole list. A tap clears the isSelected flag on
 * every spot, hands the view, position and spot to the callback, then rebinds all rows.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.utils.extensions.setImage

/**
 * Status labels come from langResource rather than the row's context, so their language follows
 * whichever Resources the caller supplies.
 */
class SelectSpotAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<SpotDetail>,
    private val clickListener:(View,Int,SpotDetail) -> Unit):RecyclerView.Adapter<SelectSpotAdapter.BaseViewHolder<*>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
       val view=LayoutInflater.from(parent.context).inflate(R.layout.item_any_spot,parent,false)
      return SelectSpotViewHolder(view)
    }

    override fun getItemCount()=dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item=dataList[position]
        when(holder){
            is SelectSpotViewHolder ->holder.bind(item)
        }
    }

    /**
     * Clears before adding, so the list always mirrors the argument; calling it with no argument
     * empties the list.
     */
    fun addDataSet( list: List<SpotDetail> =ArrayList()){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    abstract class BaseViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView){
        abstract fun bind(item:T)
    }

    inner class SelectSpotViewHolder(itemView: View):BaseViewHolder<SpotDetail>(itemView){
       private val ivSpotImage:ImageView=itemView.findViewById(R.id.iv_vehicle)
       private val tvAddress:MaterialTextView=itemView.findViewById(R.id.tv_title)
       private val tvStatus:MaterialTextView=itemView.findViewById(R.id.tv_spot_status)
        override fun bind(item: SpotDetail) {

            ivSpotImage.setImage(item.wheelerIconURL)
            tvAddress.text=item.address
            tvStatus.text=item.spotTag

            // Only the string "1" counts as active. Any other value gets the black badge and the
            // inactive label, and both branches overwrite the spotTag text set just above.
            when(item.spotStatus){
                "1"->{
                    tvStatus.apply {
                        background=ContextCompat.getDrawable(itemView.context,R.drawable.rect_round_green)
                        text=langResource.getString(R.string.status_active)
                    }
                }
                else->{
                    tvStatus.apply {
                        background=ContextCompat.getDrawable(itemView.context,R.drawable.rect_round_black_1)
                        text=langResource.getString(R.string.status_inactive)
                    }
                }

            }

            itemView.setOnClickListener {
                // Clearing happens before the callback, so the callback's own choice is kept.
                // notifyItemRangeChanged from 0 over the full size then rebinds every row.
                dataList.forEach {
                    it.isSelected=false
                }
                clickListener(it,absoluteAdapterPosition,item)
                notifyItemRangeChanged(0, dataList.size)
            }


        }

    }




}
