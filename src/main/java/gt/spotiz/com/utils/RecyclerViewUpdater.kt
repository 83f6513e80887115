package gt.spotiz.com.utils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Brings an adapter's list up to date with DiffUtil: the old list, which the adapter shows, gets
 * the new items and the adapter is told only what changed.
 */
class RecyclerViewUpdater<T>(
    private val oldList: MutableList<T>,
    newList: List<T>,
    private val areItemsSame: (T, T) -> Boolean,
    private val areContentsSame: (T, T) -> Boolean
) : DiffUtil.Callback() {
    // A copy, so passing the adapter's own list as the new one still works.
    private val newItems = newList.toList()

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsSame(oldList[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsSame(oldList[oldItemPosition], newItems[newItemPosition])

    fun updateList(adapter: RecyclerView.Adapter<*>) {
        val diffResult = DiffUtil.calculateDiff(this)
        oldList.clear()
        oldList.addAll(newItems)
        diffResult.dispatchUpdatesTo(adapter)
    }
}
