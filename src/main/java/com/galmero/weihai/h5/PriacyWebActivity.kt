/*
 * Shows two web pages in a two-page swipe pager with two tab labels above it, and keeps the
 * highlighted label in step with the selected page through the shared order value (1 for the first
 * page, 2 for the second). When opened with from_login it also shows an agree/decline bar, and
 * agreeing returns RESULT_OK. initData applies the order read from the intent by getBundleEx.
 * Hosted fragments call initCountdown when a page finishes loading, which runs a ten-second
 * countdown on the agree button. Calls made while a subscription exists are ignored, and onDestroy
 * disposes of it.
 */
package com.galmero.weihai.h5

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityPriacyWebBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSize

class PriacyWebActivity : BaseActivity<ActivityPriacyWebBinding>() {
    /**
     * url1 backs the first pager page and url2 the second, matching the order the fragments are
     * added below.
     */
    private var url1: String = Config.PRIVATE
    private var url2: String = Config.PROTOCOL
    /**
     * Selected tab: 1 for the first page, 2 for the second; changeStatus and initData treat any
     * value other than 1 as the second.
     */
    private var order: Int = 1
    private var mFrom = false
    private var disposable: Disposable? = null

    override fun getBundleEx() {
        // A missing "order" extra gives 0, which counts as "not 1", so the second page opens and
        // its label is highlighted.
        order = intent.getIntExtra("order", 0)
        mFrom = intent.getBooleanExtra("from_login", false)
        // Screenshots stay allowed unless the INIT extra is true.
        this.setIsScreenShotEnable(!intent.getBooleanExtra("INIT",false))
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // List position is the page index: 0 loads url1 and 1 loads url2.
        val fragments = arrayListOf<PrivacyFragment>()
        fragments.add(PrivacyFragment.newInstance(url1))
        fragments.add(PrivacyFragment.newInstance(url2))

        mBindingView.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments)

        mBindingView.tvUser.setOnClickListener {
            order = 1
            changeStatus()
            // Setting currentItem on a different page also fires onPageSelected, which sets order
            // to the same value again.
            mBindingView.viewPager.currentItem = 0
        }
        mBindingView.tvPriacy.setOnClickListener {
            order = 2
            changeStatus()
            mBindingView.viewPager.currentItem = 1
        }

        mBindingView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Page index 0 or 1 becomes order 1 or 2, so swiping updates the labels just as
                // tapping does.
                order = position.plus(1)
                changeStatus()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // The bar is only made visible here; otherwise it keeps whatever visibility the layout
        // gives it.
        if (mFrom) {
            mBindingView.linButton.visibility = View.VISIBLE
        }


        mBindingView.tvAgree.setOnClickListener {
            // Only this button reports RESULT_OK; decline and back finish without setting a
            // result.
            setResult(RESULT_OK)
            finish()
        }

        mBindingView.tvNoAgree.setOnClickListener {
            finish()
        }


    }

    fun initCountdown(){
        // disposable is never reset to null, so only the first finished page load starts a
        // countdown and later loads or page switches do not restart it.
        if (disposable != null) return
        // Emits 0 through 10, the first at once and then one per second, so the whole run takes
        // about ten seconds.
        disposable = Flowable.intervalRange(
            0L, 11,  // 发射11个数字，0到10
            0L,  // 延迟0s后开始发射，
            1L,  // 间隔1s发射一个数字。
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    // it runs from 0 to 10, so the label counts down from 10s to 0s.
                    mBindingView.tvAgree.text = "我已阅读并同意(${10-it}s)"
                }
            .doOnComplete {
                // Runs after the 0s tick: clears the counter from the label, enables the button
                // and swaps its background.
                mBindingView.tvAgree.text = "我已阅读并同意"
                mBindingView.tvAgree.isEnabled = true
                mBindingView.tvAgree.setBackgroundResource(R.drawable.shape_main_color_r25)
            }
            .subscribe()

    }

    /**
     * The selected label gets 18 size and opaque white, and the other gets 16 and white with 7F
     * alpha, about half transparent.
     */
    private fun changeStatus() {
        if (order == 1) {
            mBindingView.tvUser.textSize = 18f
            mBindingView.tvUser.setTextColor(Color.parseColor("#ffffff"))
            mBindingView.tvPriacy.textSize = 16f
            mBindingView.tvPriacy.setTextColor(Color.parseColor("#7FFFFFFF"))
        } else {
            mBindingView.tvUser.textSize = 16f
            mBindingView.tvUser.setTextColor(Color.parseColor("#7FFFFFFF"))
            mBindingView.tvPriacy.textSize = 18f
            mBindingView.tvPriacy.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    override fun initData() {
        changeStatus()
        // order 1 opens page 0, and any other value, including the default 0, opens page 1.
        if (order == 1) {
            mBindingView.viewPager.currentItem = 0
        } else {
            mBindingView.viewPager.currentItem = 1
        }
    }

    override fun initObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that is still running, so its callbacks no longer touch this
        // activity's views.
        disposable?.dispose()
    }


    private inner class TabPagerAdapter(
        fm: FragmentManager,
        val fragments: List<PrivacyFragment>
    ) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }


    }

}
