/*
 * Shows a fixed list of city names, one per row. A tap on a row reports that name through the same
 * OnItemClickListener that LetterAdapter uses, so a single handler can serve both lists.
 */
package com.galmero.weihai.work.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R

class HotCityAdapter(
    private val cities: List<String>,
    val itemClickListener: LetterAdapter.OnItemClickListener
) :
    RecyclerView.Adapter<HotCityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hot_city, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = cities[position]
        holder.bind(city)
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cityNameTextView: TextView = itemView.findViewById(R.id.tv_content)

        fun bind(cityName: String) {
            cityNameTextView.text = cityName
            // The listener is reassigned on every bind so that a recycled row reports the name it
            // now shows rather than an earlier one.
            itemView.setOnClickListener {
                itemClickListener.onItemClick(cityName)
            }
        }
    }
}
