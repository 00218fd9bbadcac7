/*
 * Shows a company wallet's balances and lets the user pick or type a recharge amount. Each resume
 * and each pull-to-refresh calls getAuth, and a successful auth result shows the recharge entry
 * only when a specific code is present, then requests wallet details. The wallet result fills in
 * the balance texts and attaches a watcher that caps the typed amount. A preset grid
 * (AmountAdapter) and the amount field keep each other in sync through a text watcher. Confirm
 * validates the field, opens WalletChargeActivity with mCharge and the available balance, then
 * resets the field.
 */
package com.galmero.weihai.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.widget.GridItemDecoration
import com.galmero.weihai.R
import com.galmero.weihai.account.vm.AccountManagerViewModel
import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityAccountManageBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isBigThan
import com.galmero.weihai.ext.isBlankString
import com.galmero.weihai.ext.isZero
import com.galmero.weihai.ext.minusOne
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.filter.FloatDigitsFilter
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.track.TrackEventManager

class AccountManageActivity :
    BaseVMActivity<ActivityAccountManageBinding, AccountManagerViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // startActivity is only reached when context is non-null, through the safe call on the
            // next line.
            val intent = Intent(context, AccountManageActivity::class.java)
            context?.startActivity(intent)
        }
    }


    /**
     * This single instance is installed by initAccount on every wallet result and replaces the
     * separate instance set in initInputView.
     */
    private val filter: FloatDigitsFilter by lazy { FloatDigitsFilter() }
    val mAdapter: AmountAdapter by lazy { AmountAdapter() }
    /**
     * Grid positions map directly to indexes here, so the order of this list is the order of the
     * cells.
     */
    val list: ArrayList<String> = arrayListOf("500", "1000", "2000", "5000","10000","20000")
    /**
     * Holds the latest text of the amount field, written on every text change, and is passed on to
     * the charge screen.
     */
    private var mCharge: String? = null
    private var mWalletBean: WalletBean? = null
    /**
     * Kept so the previous capping watcher can be removed before a new one is added, which stops
     * watchers piling up across refreshes.
     */
    private var mAmountWatcher: TextWatcher? = null
    /**
     * Read once when the activity is constructed, so a theme change made later is not picked up
     * here.
     */
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()


    private fun initColorState() {

        val shapeDrawableBuilder = mBindingView.confirmTv.shapeDrawableBuilder
        with(shapeDrawableBuilder) {
            solidColor = mThemeColor
            intoBackground()
        }

    }

    override fun initView() {

        initImmersionBar()
        initColorState()

        TrackEventManager.uploadEventInfo(
            null,
            "page_view",
            null,
            "125023_1_SYS_mu_wode_125023",
            "AccountManageActivity",
            null,
            null,
            null
        )

        initClick()
        initRefresh()
        initRv()
        initHint()
        initInputView()

        // Runs last, so it sets the field's initial hint; clearData restores the same hint
        // afterwards.
        initTranslate()
    }

    private fun initTranslate() {

        mBindingView.apply {

            tvTitle.text = translate("企业账户")

            //可用余额
            balanceTv.text = String.format(translate("可用余额") + "（%s）", translate("元"))

            //钱包明细
            detTv.text = translate("钱包明细")

            //自定义金额
            et.hint = translate("自定义金额")

            //确认充值
            confirmTv.text = translate("确认充值")

            //钱包充值
            chargeTv.text = String.format(translate("钱包充值") + "（%s）", translate("元"))
        }
    }

    private fun initInputView() {
        mBindingView.et.filters = arrayOf(FloatDigitsFilter())
    }

    private fun initHint() {
        // pos records the length before the agreement text is appended, so both spans cover only
        // that appended part. For example, an 8-character prefix followed by 8 more characters
        // gives spans over [8, 16). The builder is then copied into an immutable SpannedString.
        mBindingView.privateTv.text = SpannableStringBuilder().apply {
            append(translate("*充值即表示同意"))

            val spanArray = arrayOf(
                ForegroundColorSpan(mThemeColor),
                StyleSpan(Typeface.BOLD)
            )
            val pos = length
            append(translate("《微海充值协议》"))

            spanArray.forEachIndexed { _, any ->
                setSpan(any, pos, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        }.let { SpannedString(it) }
    }

    private fun initRefresh() {
        mBindingView.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh starts the same auth then wallet chain as onResume, and both
            // observers end the refresh.
            mViewModel.getAuth()
        }

        mBindingView.refreshLayout.setEnableLoadMore(false)
    }

    private fun initClick() {
        mBindingView.apply {
            ivBack.setOnClickListener { finish() }

            privateTv.setOnClickListener {
                mViewModel.getChargePolicy()
            }

            detTv.setOnClickListener {
                mContext?.run { WalletDetActivity.startActivity(this) }

            }

            detIv.setOnClickListener {

                mContext?.run { WalletDetActivity.startActivity(this) }
            }


            confirmTv.setOnClickListener {
                initNumberCheck()
            }

            // Only gaining focus is handled; losing focus leaves the start alignment and the
            // visible prefix, and clearData restores the idle look.
            et.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->

                if (hasFocus){
                    et.gravity = Gravity.START
                    et.hint = ""
                    prefixTv.visible()
                }

            }

            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Keeps the grid highlight matching the typed text. For example, "1000" selects
                // index 1, and "100" clears the selection to -1. Every cell is redrawn so the cell
                // that was selected before also repaints. This also fires on programmatic setText
                // from initInput, clearData and the capping watcher.
                override fun afterTextChanged(s: Editable?) {
                    mCharge = s?.toString()

                    // A null Editable becomes the string "null", which is not in the list, so the
                    // selection is cleared.
                    if (list.contains(s.toString())){
                        var presetIndex = list.lastIndexOf(s?.toString() ?: "")
                        mAdapter.setSelected(presetIndex)
                    }else{
                        mAdapter.setSelected(-1)
                    }

                    mAdapter.notifyDataSetChanged()
                }

            })

        }
    }

    /**
     * Blank input shows one toast and a zero value shows another; any other value opens the charge
     * screen with mCharge rather than s.
     */
    private fun initNumberCheck() {
        val s = mBindingView.et.text.toString()

        if (isBlankString(s)){
            showToast(translate("请输入充值金额"))
        }else if(isZero(s)){
            showToast(translate("请输入正确的充值金额"))
        }else{
            WalletChargeActivity.startActivity(
                mContext,
                mCharge,
                mWalletBean?.availableBalance
            )

            // Reset after launching, so the field is empty when the user comes back.
            clearData()
        }
    }

    private fun clearData() {
        mBindingView.apply {
            // Setting empty text fires the watchers, which clears the grid selection as well.
            et.setText("")
            et.clearFocus()
            et.gravity = Gravity.CENTER
            et.hint = translate("自定义金额")
            prefixTv.gone()
        }
    }

    private fun initRv() {
        mBindingView.apply {
            // Three columns, so the six presets form two rows.
            rv.layoutManager = GridLayoutManager(mContext, 3)
            rv.addItemDecoration(initDecoration())
            rv.adapter = mAdapter
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()

            // The cell is selected here first; initInput then sets the text, whose watcher selects
            // the same index again.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                prefixTv.visible()
                mAdapter.setSelected(position)
                mAdapter.notifyDataSetChanged()
                initInput(mAdapter.data[position])

            }
        }
    }

    private fun initInput(content: String) {
        mBindingView.et.run {
            hint = ""
            gravity = Gravity.START
            setText(content)
            // Puts the cursor after the inserted amount.
            setSelection(content.length)
        }
    }


    private fun initDecoration(): RecyclerView.ItemDecoration {

        return GridItemDecoration.Builder(this)
            .apply {
                setVerticalSpan(20f)
                setHorizontalSpan(20f)
            }
            .build()
    }

    override fun initObserver() {

        // On success the result data is appended as the query string to the base URL and opened in
        // a web page with an empty title; other states are ignored.
        mViewModel.onCoverUrlResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    val url = "${Config.FTC_BASE_URL}?${it.data}"
                    SaasWebActivity.start(this, url, "")
                }
                else -> {}
            }
        }

        // Second step of the agreement tap: the policy result's data is passed to getCoverUrl, and
        // null data stops the chain.
        mViewModel.onChargePolicy().observe(this) {
           when(it){

               is ResultState.Success -> {
                   it.data?.let { uid ->
                       mViewModel.getCoverUrl(uid)
                   }

               }

               else -> {}
           }

        }

        mViewModel.onAuthResult().observe(this) {

            // The recharge button and the charge row share one condition. Wallet details are
            // requested only after a successful auth, while finishRefresh runs on every outcome.
            when (it) {
                is ResultState.Success -> {
                    //有充值码显示钱包充值入口
                    mBindingView.confirmTv.visibleIf(it.data?.contains("rms_appqianbao_137451") == true)
                    mBindingView.chargeLl.visibleIf(it.data?.contains("rms_appqianbao_137451") == true)
                    mViewModel.getWalletDet()
                }
                else -> {}
            }
            mBindingView.refreshLayout.finishRefresh()
        }

        mViewModel.onWalletDetResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    initAccount(it.data)
                }
                else -> {}
            }

            mBindingView.refreshLayout.finishRefresh()
        }
    }

    /**
     * A null result returns early, so the texts and the watcher from the previous successful load
     * stay in place.
     */
    private fun initAccount(data: WalletBean?) {
        if (data == null) {
            return
        }

        mWalletBean = data
        mBindingView.apply {

            //可用余额
            availableTv.text =
                String.format("%s", (data.availableBalance ?: "").toString())
            //冻结金额
            frozenTv.text = String.format(
                translate("冻结金额") + "：%s",
                (data.frozenAmount ?: "").toString()
            )
            //总金额
            totalTv.text = String.format(
                translate("总金额") + "：%s",
                (data.accountBalance ?: "").toString()
            )


            // This watcher is added on every wallet result and replaces the one added before it.
            mAmountWatcher?.let { et.removeTextChangedListener(it) }
            // The watcher keeps a reference to this data, so it enforces the latest wallet's
            // addAmountMax. Empty input or a missing maximum is left untouched, "00" becomes "0",
            // and a value for which isBigThan(addAmountMax.minusOne()) is true is replaced with
            // addAmountMax.minusOne(). Each replace fires afterTextChanged again on the new text.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val res = s?.toString()
                    if (res.isNullOrEmpty() || data.addAmountMax.isNullOrEmpty()) {

                    } else if (res == "00") {
                        s?.replace(0, 2, "0")
                    } else if (res.isBigThan(data.addAmountMax.minusOne())) {
                        s?.replace(0, s.toString().length, data.addAmountMax.minusOne())
                    }
                }

            }
            mAmountWatcher = watcher
            et.addTextChangedListener(watcher)

            // Replaces the whole filter array, including the instance set in initInputView.
            et.filters = arrayOf(filter)
        }
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
    }

    /**
     * Also runs on the first show, so the screen loads without a manual refresh and reloads after
     * returning from the charge screen.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getAuth()
    }

    /**
     * Inner class, so it can read the activity's context. mSelectedPosition -1 means no cell is
     * selected.
     */
    inner class AmountAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_amount_layout) {

        /**
         * Shadows the activity's field of the same name and is read separately when the adapter is
         * created.
         */
        var mThemeColor:Int = DecorationManager.getCurrentWithDef()
        var mSelectedPosition: Int = -1

        /**
         * The selected cell gets theme-colored text on a light blue background; every other cell
         * gets black text on grey. The selection is matched against holder.position.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv, item)
                .setTextColor(
                    R.id.tv,
                    if (mSelectedPosition == holder.position)
                        mThemeColor
                    else
                        Color.BLACK
                )

            holder.getView<ShapeLinearLayout>(R.id.ll).run {

                with(shapeDrawableBuilder) {

                    solidColor = this@AmountAdapter.context.getColor(
                        if (mSelectedPosition == holder.position) R.color.blue_F0F5FF
                        else R.color.grey_F7F8FA
                    )
                    intoBackground()
                }
            }
        }

        /**
         * Only stores the index, so the caller has to call notifyDataSetChanged for the colors to
         * update.
         */
        fun setSelected(position: Int) {
            mSelectedPosition = position
        }
    }
}
