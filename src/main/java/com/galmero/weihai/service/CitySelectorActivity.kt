/*
 * Shows the open cities in a list beside an A–Z index bar and returns the city the user taps.
 * initData asks the view model for data. The observer flattens the grouped CityInfo into
 * cityDataList with marker rows and builds CityAdapter over it. Tapping an index letter scrolls
 * the list to the matching header row, and scrolling highlights the letter of the top visible row,
 * so both rely on cityDataList and letterList. Tapping a city sets RESULT_OK with cityId and
 * cityName extras and finishes.
 */
package com.galmero.weihai.service

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.CityInfo
import com.galmero.weihai.bean.CityItem
import com.galmero.weihai.bean.Letter
import com.galmero.weihai.databinding.ActivityCitySelectorBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.vm.CitySelectorViewModel
import com.galmero.weihai.work.adapter.CityAdapter
import com.galmero.weihai.work.adapter.LetterAdapter

/**
 * 开放城市 选择
 *
 */
class CitySelectorActivity : BaseVMActivity<ActivityCitySelectorBinding, CitySelectorViewModel>() {
    private var cityAdapter: CityAdapter? = null
    /**
     * 26 Letter entries, one per uppercase letter, all unselected. LetterAdapter shares this list,
     * so it redraws after isSelected changes and notifyDataSetChanged is called.
     */
    val letterList = ('A'..'Z').map {
        Letter().apply {
            text = "$it"
            isSelected = false
        }
    }

    /**
     * Flat rows: cityId -2 is the leading blank, -1 marks a group header whose city holds the
     * group key, and other ids are real cities.
     */
    private var cityDataList: ArrayList<CityItem> = ArrayList()

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.ivBack.setOnClickListener { finish() }
        val mLetterAdapter = LetterAdapter(
            letterList,
            object : LetterAdapter.OnItemClickListener {
                override fun onItemClick(letter: String) {
                    //根据索引字母定位列表到指定的位置
                    val moveToPosition = cityDataList.indexOfFirst { cityItem -> cityItem.cityId == -1 && cityItem.city == letter }
                    (mBindingView.rvCity.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(moveToPosition, 0)
                }
            }
        )
        mBindingView.rlCitySelectBar.layoutManager = LinearLayoutManager(this)
        mBindingView.rlCitySelectBar.adapter = mLetterAdapter


        mBindingView.rvCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取最顶部显示的条目，并且设置索引高亮
                if (null != cityAdapter){
                    val firstVisibleItemPosition: Int =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val targetCityItem = cityDataList[firstVisibleItemPosition]
                    if (targetCityItem.cityId == -2) { //最前面的空白条目直接跳过
                        return
                    }
                    // The top row matches a letter by its city (header rows) or its firstName
                    // (city rows). An already selected match returns early, so the bar is not
                    // redrawn on every scroll step.
                    val matchLetter = letterList.firstOrNull { letter -> letter.text == targetCityItem.city || letter.text == targetCityItem.firstName }
                    if (matchLetter == null || matchLetter.isSelected){
                        return
                    }else{
                        for (letter in letterList) {
                            letter.isSelected = false
                        }
                        matchLetter.isSelected = true
                        //更新索引条目
                        mLetterAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = "请选择城市".translate()
    }

    override fun initObserver() {
        mViewModel.getOpenCityData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    val cityList = it.data
                    if (cityList != null) {
                        handlerCityDataList(cityList)
                        mBindingView.rvCity.layoutManager = LinearLayoutManager(this)
                        cityAdapter = CityAdapter(
                            this@CitySelectorActivity,
                            cityDataList,
                            object : CityAdapter.OnItemClickListener {
                                override fun onItemClick(cityId: Int, cityName: String) {
                                    val intent = Intent()
                                    // The caller receives the tapped id and name under the
                                    // "cityId" and "cityName" keys.
                                    intent.putExtra("cityId", cityId)
                                    intent.putExtra("cityName", cityName)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        )
                        mBindingView.rvCity.adapter = cityAdapter
                    }
                }
                else -> {

                }
            }
        }
    }


    /**
     * Appends rows in group order. For example, groups "A" with cities x and y and "B" with z give
     * head, A, x, y, B, z, six rows in all.
     */
    private fun handlerCityDataList(cityList: List<CityInfo>) {
        //给第一个赋值一个下标值 -2代表空白
        cityDataList.add(CityItem(-2, "head", ""))

        val typeList = mutableListOf<String>()
        cityList.forEach { item ->
            if (!typeList.contains(item.key)) {
                //给类型赋值一个下标 -1代表城市类型字符串
                cityDataList.add(CityItem(-1, item.key, ""))
            }
            cityDataList.addAll(item.items)
        }
    }

    override fun initData() {
        // Starts the load. The list arrives later through the getOpenCityData observer.
        mViewModel.getOpenCityList()
    }
}
