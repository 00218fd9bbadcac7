/*
 * Binds a month of DayItem cells to a RecyclerView, shading each day by a frequency taken from the
 * matching entry in a second list of days. Cells whose year is 0 stay invisible but keep their
 * space. A tap makes that cell the only selected one, or deselects it if it was already selected.
 * The tap then redraws the old and new cells and reports the position to OnItemListener. The view
 * holder is an inner class, so it reads the adapter's day list and calls its notify methods
 * directly.
 */
package com.galmero.weihai.bi.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.DayItem
import com.galmero.weihai.utils.DisplayUtil

//日历适配器
class CalendarAdapter(
    daysOfMonth: List<DayItem>,
    greenDays: List<DayItem>,
    isShowLandscape: Boolean,
    onItemListener: OnItemListener
) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {
    private val daysOfMonth: List<DayItem>
    private val onItemListener: OnItemListener
    private val isShowLandscape: Boolean
    /**
     * -1 means no cell is selected; it holds the last selected index so that cell can be redrawn
     * when selection moves.
     */
    private var selectedPosition = -1
    private val greenDays: List<DayItem>

    init {
        this.daysOfMonth = daysOfMonth
        this.onItemListener = onItemListener
        this.isShowLandscape = isShowLandscape
        this.greenDays = greenDays
    }


    /**
     * Only records the index; no redraw is triggered here.
     */
    fun setSelectPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        // A year of 0 marks a filler cell; INVISIBLE rather than GONE keeps its slot so real days
        // stay in their grid columns.
        if (daysOfMonth[position].year == 0) {
            holder.calendarCellLL.visibility = View.INVISIBLE
        } else {
            holder.calendarCellLL.visibility = View.VISIBLE
        }


        holder.dayOfMonth.isSelected = daysOfMonth[position].isSelected
        //设置默认背景
        holder.calendarCellLL.setBackgroundResource(R.drawable.shape_f4f5f5_r4)

        // Days match on day, month and year together; if several entries match, the last one's
        // shade is the one left.
        for (i in greenDays.indices) {
            val day1: DayItem = daysOfMonth[position]
            val day2: DayItem = greenDays[i]
            if (day1.day == day2.day && day1.month == day2.month && day1.year == day2.year) {
                val frequency = day2.frequency;
                // 0次  f4f5f5,1 <4  e e f3 f f,2 4-6  c a d8 f f,3 7-9  a 3 b d f f,4 10-15  4 c 7 c f8,5 > 15  19 4 c d1
                if (frequency == 0) {
                    holder.calendarCellLL.setBackgroundResource(R.drawable.shape_f4f5f5_r4)
                } else if (frequency < 4) {
                    holder.calendarCellLL.setBackgroundResource(R.drawable.shape_eef3ff_r4)
                } else if (frequency in 4..6) {
                    holder.calendarCellLL.setBackgroundResource(R.drawable.shape_cad8ff_r4)
                } else if (frequency in 7..9) {
                    holder.calendarCellLL.setBackgroundResource(R.drawable.shape_a3bdff_r4)
                } else if (frequency in 10..15) {
                    holder.calendarCellLL.setBackgroundResource(R.drawable.shape_4c7cf8_r4)
                } else if (frequency > 15) {
                    holder.calendarCellLL.setBackgroundResource(R.drawable.shape_194cd1_r4)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        // Portrait width is a fifteenth of the screen height, e.g. 1920 px tall gives 128 px per
        // cell; in landscape it is a fixed 19 dp.
        var cellDynamicWidth: Int = ScreenUtil.getScreenHeight() / 15
        if (isShowLandscape) {//显示横中竖屏宽度大
            cellDynamicWidth = DisplayUtil.dpToPx(19)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_cell, parent, false)
        // 2 dp on every side of each cell.
        val cellMarginDp: Int = DisplayUtil.dpToPx(2)
        val layoutParams = LinearLayout.LayoutParams(
            cellDynamicWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(cellMarginDp, cellMarginDp, cellMarginDp, cellMarginDp)
        view.setLayoutParams(layoutParams)
        return CalendarViewHolder(view, onItemListener)
    }


    override fun getItemCount(): Int {
        return daysOfMonth.size
    }

    override fun onViewRecycled(holder: CalendarViewHolder) {
        super.onViewRecycled(holder)
    }

    inner class CalendarViewHolder(itemView: View, onItemListener: OnItemListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val dayOfMonth: TextView = itemView.findViewById(R.id.cellDayText)
        var calendarCellLL: LinearLayout = itemView.findViewById(R.id.calendarCellLayout)
        private val onItemListener: OnItemListener

        init {
            this.onItemListener = onItemListener
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = adapterPosition
            //加载布局空时点击有闪退可能
            if (position != RecyclerView.NO_POSITION) {
                // Clears every other cell first so at most one day stays selected.
                daysOfMonth.forEachIndexed { index,cell->
                    if (position!=index){
                        cell.isSelected = false
                    }
                }
                // Toggling means a second tap on the same cell deselects it.
                daysOfMonth[position].isSelected = !daysOfMonth[position].isSelected

                // Redraws the previously selected cell so its old highlight is cleared.
                notifyItemChanged(selectedPosition)

                // selectedPosition moves only when the tap left the cell selected; after a
                // deselect it keeps the old index.
                if (daysOfMonth[position].isSelected) {
                    selectedPosition = position
                    notifyItemChanged(position)
                }
            }
            // Runs on every click, whether the tap selected or deselected the cell.
            onItemListener.onItemClick(getAdapterPosition())
        }
    }

    interface OnItemListener {
        fun onItemClick(position: Int)
    }
}
