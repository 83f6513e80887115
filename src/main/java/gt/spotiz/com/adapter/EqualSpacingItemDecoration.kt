/*
 * Adds pixel margins around RecyclerView items so spacing looks even in horizontal lists, vertical
 * lists and grids. The dp values given to a constructor are converted to pixels once, when the
 * instance is built, using the screen density. On each layout pass getItemOffsets reads the item's
 * adapter position and the state's item count and passes them to setSpacingForDirection. That
 * method picks the layout style from the layout manager on its first call and keeps it for later
 * calls. Edge items get full spacing on their outer side, while inner edges get none or half, so
 * neighbouring items do not double the gap.
 */
package gt.spotiz.com.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class EqualSpacingItemDecoration private constructor(
    context: Context,
    leftSpacingInDP: Int,
    topSpacingInDP: Int,
    rightSpacingInDP: Int,
    bottomSpacingInDP: Int,
    private var mDisplayMode: Int
) :
    RecyclerView.ItemDecoration() {

    /**
     * Offsets are stored in pixels despite the InDP names; at density 2.75, 8 dp becomes 22 px.
     */
    private val mLeftSpacingInDP: Int = convertDPtoPX(context, leftSpacingInDP)
    private val mTopSpacingInDP: Int = convertDPtoPX(context, topSpacingInDP)
    private val mRightSpacingInDP: Int = convertDPtoPX(context, rightSpacingInDP)
    private val mBottomSpacingInDP: Int = convertDPtoPX(context, bottomSpacingInDP)

    /**
     * Uses the same spacing on all four sides.
     */
    constructor(context: Context, spacingInDP: Int) : this(context, spacingInDP, spacingInDP)

    /**
     * The vertical value comes first and fills top and bottom, while the horizontal value fills
     * left and right; the display mode is left unresolved so it is taken from the layout manager
     * later.
     */
    constructor(context: Context, verticalPaddingInDP: Int, horizontalPaddingInDP: Int) : this(
        context,
        horizontalPaddingInDP,
        verticalPaddingInDP,
        horizontalPaddingInDP,
        verticalPaddingInDP,
        RecyclerView.NO_POSITION
    )

    constructor(
        context: Context,
        leftSpacingInDP: Int,
        topSpacingInDP: Int,
        rightSpacingInDP: Int,
        bottomSpacingInDP: Int
    ) : this(
        context,
        leftSpacingInDP,
        topSpacingInDP,
        rightSpacingInDP,
        bottomSpacingInDP,
        RecyclerView.NO_POSITION
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        // The item count comes from the layout state, so it is the count used for the current
        // layout pass.
        val itemCount = state.itemCount

        setSpacingForDirection(outRect, parent.layoutManager, position, itemCount)
    }

    private fun setSpacingForDirection(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager?,
        position: Int,
        itemCount: Int
    ) {
        // Resolve display mode automatically
        if (mDisplayMode == RecyclerView.NO_POSITION) mDisplayMode =
            resolveDisplayMode(layoutManager)

        // mDisplayMode is resolved on the first call and never again, so a layout manager swapped
        // in later is still treated with the first mode.
        when (mDisplayMode) {
            HORIZONTAL -> {
                outRect.left = mLeftSpacingInDP
                // Every item gets left spacing but only the last gets right spacing, so each gap
                // between items equals the left value.
                outRect.right = if (position == itemCount - 1) mRightSpacingInDP else 0
                outRect.top = mTopSpacingInDP
                outRect.bottom = mBottomSpacingInDP
            }
            VERTICAL -> {
                outRect.left = mLeftSpacingInDP
                outRect.right = mRightSpacingInDP
                outRect.top = if (position == 0) 0 else mBottomSpacingInDP
                outRect.bottom = if (position == itemCount - 1) mBottomSpacingInDP else 0
            }
            // In GRID mode with a layout manager that is not a GridLayoutManager, outRect is left
            // unchanged.
            GRID -> if (layoutManager is GridLayoutManager) {
                var cols = layoutManager.spanCount
                var rows = itemCount / cols

                // Rounds the row count up: with 3 columns and 7 items, rows goes 2 then 3, and
                // position 6 lands in row 2, column 0, so it gets full left and bottom spacing.
                if (itemCount % cols != 0) rows++

                val currentRow = position / cols
                val currentCol = position % cols

                // Inner edges take half spacing, so two neighbouring columns together add half the
                // left plus half the right value, one full gap when both are equal.
                outRect.left = if (currentCol == 0) mLeftSpacingInDP else mLeftSpacingInDP / 2
                outRect.right =
                    if (currentCol == cols - 1) mRightSpacingInDP else mRightSpacingInDP / 2
                outRect.top = mTopSpacingInDP
                outRect.bottom = if (currentRow == rows - 1) mBottomSpacingInDP else 0
            }
        }
    }

    /**
     * Determine the DisplayMode depending on current LayoutManager.
     */
    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager?): Int {
        // Grid is tested first because a GridLayoutManager can also scroll, and would otherwise be
        // classed only by its scroll direction.
        return if (layoutManager is GridLayoutManager) GRID else if (layoutManager!!.canScrollHorizontally()) HORIZONTAL else VERTICAL
    }

    /**
     * Converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) to convert to pixel.
     */
    private fun convertDPtoPX(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    companion object {
        // Display modes
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
        private const val GRID = 2
    }
}
