/*
 * Lets rows be swiped while only their foreground view moves, so the layer beneath stays in place
 * and shows through. Every draw, select and clear callback is routed to foreground(), and
 * ItemTouchHelper's default UI util does the translation. The swipe itself is passed to the
 * listener together with the adapter position, and the listener decides what to change.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.R

/**
 * Swipes a contact row's foreground (viewForeground) aside, showing the "Done" background below,
 * and reports the swipe with the row's position to the listener. Rows are not dragged.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    /**
     * Layouts without a viewForeground fall back to the whole item view, so the entire row moves
     * instead.
     */
    private fun foreground(viewHolder: RecyclerView.ViewHolder): View =
        viewHolder.itemView.findViewById(R.id.viewForeground) ?: viewHolder.itemView

    /**
     * Every move is reported as accepted, but no data is reordered here.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = true

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The view holder is null when the selection ends, and that case is ignored.
        viewHolder?.let { getDefaultUIUtil().onSelected(foreground(it)) }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Only the foreground is translated by dX and dY, which leaves the background visible
        // behind it.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive)
    }

    override fun onChildDrawOver(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        viewHolder?.let {
            getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(it), dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Clears the foreground's swipe offset so the row shows in place when it is rebound or
        // recycled.
        getDefaultUIUtil().clearView(foreground(viewHolder))
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the item has already left the
        // adapter, so the listener must check it before indexing data.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }
}
