/*
 * Shows a city picker list in which each CityItem's cityId picks the row kind: -1 gives a letter
 * key row, -2 gives the header with the current location and hot cities, and any other value gives
 * a clickable city. Taps on city rows and on hot-city cells both reach the single
 * OnItemClickListener passed in, with an id and a name. The holders are inner classes so they can
 * read ctx, data and that listener. The header gets nothing in onBindViewHolder; everything it
 * shows is set up when its holder is built.
 */
package com.galmero.weihai.work.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CityItem
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.widget.CustomGridLayoutManager
import com.galmero.weihai.widget.SpacingItemDecoration

class CityAdapter(
    private val ctx: Context,
    internal val data: MutableList<CityItem>,
    internal val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_KEY = 0
    private val TYPE_ITEM = 1
    private val TYPE_HEADER = 2

    override fun getItemViewType(position: Int): Int {
        return when (data[position].cityId) {
            -1 -> TYPE_KEY
            -2 -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_KEY -> KeyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_city_key, parent, false)
            )

            // The header label is filled once here, through translate, because header rows are
            // never bound.
            TYPE_HEADER -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_city_select_header, parent, false)
                itemView.findViewById<TextView>(R.id.curTv)
                    .text = "当前定位".translate()
                HeaderViewHolder(itemView)
            }

            else -> CityViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_KEY -> (holder as KeyViewHolder).bind(data[position].city)
            TYPE_ITEM -> (holder as CityViewHolder).bind(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class KeyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val keyTextView: TextView = itemView.findViewById(R.id.tv_key)

        fun bind(key: String) {
            keyTextView.text = key
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cityNameTextView: TextView = itemView.findViewById(R.id.tv_city)

        fun bind(cityItem: CityItem) {
            cityNameTextView.text = cityItem.city
            itemView.setOnClickListener { itemClickListener.onItemClick(cityItem.cityId, cityItem.city) }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val hotCities = listOf("全国", "上海市", "杭州市", "北京市", "武汉市", "长沙市", "南京市", "西安市", "深圳市")
        internal  val tvCurCity: TextView = itemView.findViewById(R.id.tv_curCity)
        private val ivRefresh=itemView.findViewById<ImageView>(R.id.iv_refresh)
        private val rvHotCity=itemView.findViewById<RecyclerView>(R.id.rv_hotCity)

        /**
         * Each new header holder starts a location fetch at once, so recreating the header fetches
         * again.
         */
        init {
            initCurCity()

            ivRefresh.setOnClickListener {
                //刷新
                val rotateAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate_one_round_animation)
                // The fetch waits until the one-round spin has finished, so the icon turns once
                // before the text updates.
                rotateAnimation.setAnimationListener(object :Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        initCurCity()
                    }
                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                ivRefresh.startAnimation(rotateAnimation)
            }

            rvHotCity.layoutManager = CustomGridLayoutManager(ctx, 3)
            rvHotCity.addItemDecoration(SpacingItemDecoration(0, 25));
            val hotCityAdapter = HotCityAdapter(hotCities, object :LetterAdapter.OnItemClickListener{
                override fun onItemClick(cityName: String) {
                    // A hot city is mapped to the id of the first data entry with the same name,
                    // and that name must be present in data or the !! throws. The nationwide entry
                    // has no row in data and is reported with -1, the same value that key rows
                    // use.
                    if (cityName != "全国") {
                        val cityId = data.find { it.city == cityName }?.cityId
                        itemClickListener.onItemClick(cityId!!,cityName)
                    }else{
                        itemClickListener.onItemClick(-1,cityName)
                    }
                }
            })
            rvHotCity.adapter = hotCityAdapter
        }

        /**
         * Called from init and again after the refresh spin. When the result or its city is null,
         * the text falls back to a fixed city, and a toast appears only when the whole result is
         * null.
         */
        internal fun initCurCity(){
            BaiduLocationUtils.getInstance(ctx).fetchCurrentLocation {
                tvCurCity.text = it?.city?:"北京市"
                if (it == null) {
                    ToastUtils.showShort("当前位置获取失败".translate())
                }
            }
        }
    }

    /**
     * Receives the chosen city's id and name from both the city rows and the hot-city grid.
     */
    interface OnItemClickListener {
        fun onItemClick(cityId: Int, cityName: String)
    }
}
