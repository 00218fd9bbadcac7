/*
 * Spinner adapter for instruction options. The closed spinner shows the chosen text using one
 * layout, while the open list uses the constructor's layout and highlights the spinner's current
 * selection. The Spinner is passed in because the adapter itself does not track which item is
 * selected.
 */
package com.galmero.weihai.chat.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galmero.weihai.R

class AiInstructSpAdapter(
    context: Context, items: List<String>,private val spinner:Spinner
) :
    ArrayAdapter<String>(context, R.layout.item_sp_ai_instruct_pop,items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_sp_ai_instruct, parent, false)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.text).text = item
        return view
    }
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // super inflates or reuses the row from the constructor's layout and fills its text. Both
        // branches below reset background and colour because recycled rows keep their old styling.
        val dorpDownView = super.getDropDownView(position, convertView, parent)
        val tv = dorpDownView.findViewById<TextView>(R.id.tv)
        if (position==spinner.selectedItemPosition){
            tv.background = ContextCompat.getDrawable(context, R.drawable.shape_ecf3ff_r6)
            tv.setTextColor(Color.parseColor("#195ED9"))
        }else{
            tv.background = ContextCompat.getDrawable(context, R.drawable.shape_white_r6)
            tv.setTextColor(Color.parseColor("#888888"))
        }
        return dorpDownView
    }
}
