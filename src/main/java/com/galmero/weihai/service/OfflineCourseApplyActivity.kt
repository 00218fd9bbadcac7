/*
 * Enrolls one or more trainees in an offline course passed in through the intent, then either
 * sends a bill to a checkout screen or creates a free order directly. The course bean fills the
 * header. Each trainee has a row view kept in step with userList, whose index also serves as the
 * trainee's id and as the row's child position in llApplyUser. The enrollment type (personal or
 * company) shows or hides the brand, company and store-count fields and each row's position field;
 * the company fields come from a text watcher, two option pickers and a brand popup fed by the
 * view model. Submitting validates the form, builds a BillCreateBean and routes it by charge type:
 * the free path finishes on the view model's create result, the paid path on a RESULT_OK from the
 * next screen.
 */
package com.galmero.weihai.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.OfflineCourseApplyBean
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.databinding.ActivityOfflineCourseApplyBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.OfflineCourseApplyViewModel
import com.galmero.weihai.widget.BrandSelectPopup
import com.galmero.weihai.widget.OfflineApplyItem
import java.io.Serializable

class OfflineCourseApplyActivity :
    BaseVMActivity<ActivityOfflineCourseApplyBinding, OfflineCourseApplyViewModel>() {
    private var bean: OfflineCourseApplyBean? = null
    /**
     * Trainees in display order; each entry's id equals its index and its row's child index in
     * llApplyUser, which addUser, the subtract button and onDelectItem all rely on.
     */
    private var userList: MutableList<OrderTraineeBean> = mutableListOf()
    private var mBrandPop: BrandSelectPopup? = null
    /**
     * Placeholder with an empty brandName, so the company-enrollment check on submit fails until a
     * brand is picked in the popup.
     */
    private var mSelectBrand: BrandMatchBean = BrandMatchBean("-1", "", "", -1, "")
    private var mKeywords = ""

    companion object {
        @JvmStatic
        fun startActivity(activity: FragmentActivity, item: OfflineCourseApplyBean, requestCode: Int) {
            val intent = Intent(activity, OfflineCourseApplyActivity::class.java)
            intent.putExtra("id", item as Serializable)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initView() {
        initImmersionBar()
        initClick()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // A successful result clears the stored share key, then opens the order detail and ends
        // this screen with RESULT_OK only when both orderId and courseId are present; otherwise
        // the user stays here.
        mViewModel.onCreateResult().observe(this) { state ->
            when (state) {
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    SpUtils.removeKey("SHARE_INFO")
                    state.data?.let {
                        if (it.orderId != null && it.courseId != null) {
                            NewOrderDetailActivity.startActivity(mContext, it.orderId!!)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                is ResultState.Error -> {
                    ToastUtils.showShort(state.e.message)
                }
            }
        }

        // Each successful brand-list load, whether started from the brand row or from a search
        // inside the popup, goes through initBrandPop; other states are ignored.
        mViewModel.onBrandList().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    initBrandPop(state.data)
                }
                else -> {
                }
            }
        }
    }

    override fun initData() {
        intent?.let {
            bean = it.getSerializableExtra("id") as OfflineCourseApplyBean
            showInfoView()
        }
    }

    private fun showInfoView() {
        bean?.let {
            mBindingView.tvApplyTitle.text = it.title
            // chargeType 2 is treated as free: it swaps the header here and, on submit, skips the
            // checkout screen.
            if (it.chargeType == 2) {
                mBindingView.llOfflineTop.gone()
                mBindingView.llOfflineFreeTop.visible()
                mBindingView.tvApplyPrice.text = translate("限时免费")
            } else {
                mBindingView.llOfflineTop.visible()
                mBindingView.llOfflineFreeTop.gone()
                mBindingView.tvApplyPrice.text = it.price + "/人"
            }

            mBindingView.tvApplySubtitle1.text = "${it.type}·${it.time}·余"
            mBindingView.tvApplySubtitle2.text = it.remain.toString()
            mBindingView.tvApplySubtitle3.text = it.statusStr
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // One trainee row is added up front, so the list starts at one entry and the subtract
        // button's minimum of one holds.
        addUser()
        // The add icon and tvApplyAddBtn run the same logic; the minus icon switches to its active
        // image once two or more rows exist.
        mBindingView.ivApplyAdd.setOnClickListener {
            addUser()
            if (userList.size > 1) {
                mBindingView.ivApplySubtract.setImageResource(R.mipmap.minus)
            }
        }
        mBindingView.ivApplySubtract.setOnClickListener {
            if (userList.size == 1) {
                ToastUtils.showShort(translate("报名人数最少一人"))
            } else {
                // Removes the last row and its entry together, so rows and userList keep the same
                // size; with two trainees left, the add button label ends in 3.
                mBindingView.llApplyUser.removeViewAt(userList.size - 1)
                userList.removeLastOrNull()
                mBindingView.tvApplyNum.text = userList.size.toString()
                mBindingView.tvApplyAddBtn.text = translate("新增学员") + (userList.size + 1)
                if (userList.size == 1) {
                    mBindingView.ivApplySubtract.setImageResource(R.mipmap.minus_gray)
                }
            }
        }
        mBindingView.tvApplyAddBtn.setOnClickListener {
            addUser()
            if (userList.size > 1) {
                mBindingView.ivApplySubtract.setImageResource(R.mipmap.minus)
            }
        }
        mBindingView.btnApplySubmit.setOnClickListener {
            // Company enrollment (mEnrollType 2) needs a brand, a company and a store count before
            // the trainee checks run.
            if (mEnrollType == 2) {
                if (mSelectBrand.brandName.isEmpty()) {
                    ToastUtils.showShort(translate("请选择品牌名称"))
                    return@setOnClickListener
                }
                if (mCompanyName.isEmpty()) {
                    ToastUtils.showShort(translate("请输入所属公司"))
                    return@setOnClickListener
                }
                if (mStoreNumber.isNullOrEmpty()) {
                    ToastUtils.showShort(translate("请选择门店数量"))
                    return@setOnClickListener
                }
            }
            // Each trainee needs a name and a mobile of exactly 11 characters starting with 1. The
            // first failure shows a message numbered id+1 (id 0 is trainee 1) and aborts. Trainees
            // that pass are stamped with the enrollment type and, for company enrollment, the
            // shared company fields.
            for (item in userList) {
                if (item.name.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入学员" + (item.id + 1) + "的姓名")
                    return@setOnClickListener
                }
                if (item.mobile.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入学员" + (item.id + 1) + "的手机号")
                    return@setOnClickListener
                }
                if (item.mobile!!.length != 11 || !item.mobile!!.startsWith("1")) {
                    ToastUtils.showShort("请正确输入学员" + (item.id + 1) + "的手机号")
                    return@setOnClickListener
                }
                item.enrollType = mEnrollType
                if (item.enrollType == 2) {
                    item.brandName = mSelectBrand.brandName
                    item.companyName = mCompanyName
                    item.storeNumber = mStoreNumber
                }
            }
            bean?.let {
                val price = it.price
                // the free-course label counts as zero for the total
                val total = if (price != "限时免费") {
                    price!!.toFloat()
                } else {
                    0f
                }
                // The total is the per-person price times the trainee count; for example, price
                // "99.5" with 3 trainees gives "298.5" as the first argument, and the raw price
                // goes second.
                val submit = BillCreateBean(
                    (total * userList.size).toString(),
                    price,
                    0,
                    it.chargeType.toString(),
                    courseId = it.id,
                    courseName = it.title,
                    courseType = 2,
                    persons = userList.size,
                    enrollList = userList
                )
                // Paid courses pass the bill to OfflineInfoCheckActivity with request code 1,
                // which onActivityResult matches. Free courses get the user's mobile, pay type "5"
                // and price "0", and the bill is created here, with the result handled in
                // initObserver.
                if (it.chargeType != 2) {
                    val toWeb = Intent(mContext, OfflineInfoCheckActivity::class.java)
                    toWeb.putExtra("id", submit as Serializable)
                    NaviEngine.doJumpForwardWithResult(this@OfflineCourseApplyActivity, toWeb, 1)
                } else {
                    submit.contactMobile = UserInfoUtils.getUserInfo()?.mobile
                    submit.payType = "5"
                    submit.price = "0"
                    mViewModel.createBill(submit)
                }
            }
        }

        mBindingView.rlApplyItemType.setOnClickListener {
            showApplyItemTypeSelect()
        }
        // mCompanyName follows the field on every edit, so submit reads the current text without
        // querying the view.
        mBindingView.etApplyItemCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                mCompanyName = s.toString()
            }

        })
        mBindingView.rlApplyItemStoreNum.setOnClickListener {
            showApplyItemStoreNumSelect()
        }
        // Tapping the brand row requests brands matching the text it currently shows; the popup
        // opens or refreshes only when that list arrives through onBrandList.
        mBindingView.rlApplyItemBrand.setOnClickListener {
            mKeywords = mBindingView.tvApplyItemBrand.text.toString()
            mViewModel.getBrandList(mKeywords)
            mBrandPop?.setKeyword(mKeywords)
        }

    }

    private var mPop: BasePopupView? = null
    /**
     * The first load builds the popup once and keeps it, because isDestroyOnDismiss is false;
     * later loads just show it again and replace the adapter data. The select callback stores the
     * brand and shows its name, and a "search" callback requests a new list for the typed keyword.
     */
    private fun initBrandPop(data: List<BrandMatchBean>) {
        if (mBrandPop == null) {
            mContext?.let {
                mBrandPop = BrandSelectPopup(it, data.toMutableList(), { item ->
                    mSelectBrand = item
                    mBindingView.tvApplyItemBrand.text = mSelectBrand.brandName
                }, { keyword, type ->
                    if (type == "search") {
                        mViewModel.getBrandList(keyword)
                    } else if (type == "confirm") {
                    }
                })
            }
            mPop = XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isDestroyOnDismiss(false)
                .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                .asCustom(mBrandPop)
                .show()
        } else {
            mPop?.show()
            mBrandPop?.mAdapter?.setList(data)
        }

    }

    private var mEnrollType = 2
    private var mCompanyName = ""
    private var mStoreNumber = ""
    /**
     * Appends a trainee and its row. The new id equals the current size, so ids stay 0..n-1. The
     * first trainee is prefilled with the logged-in user's name and mobile. With remain 3 and
     * three trainees already listed, the fourth is refused with a toast before anything is added.
     */
    private fun addUser() {
        val item = OrderTraineeBean(id = userList.size)
        val userInfo = UserInfoUtils.getUserInfo()
        if (item.id == 0) {
            item.name = userInfo?.userName
            item.mobile = userInfo?.mobile
        }
        val remain = bean?.remain
        if (remain != null && remain <= userList.size) {
            ToastUtils.showShort("报名人数最多${remain}人")
            return
        }
        var position = ""
        // For company enrollment, the new row copies the previous trainee's position into both
        // position and cachePosition, so a repeated job title need not be retyped.
        if (userList.size > 0 && mEnrollType == 2) {
            position = userList[userList.size - 1].position!!
            item.position = position
            item.cachePosition = position
        }
        userList.add(item)
        val addView = OfflineApplyItem(mContext!!)
        if (mEnrollType == 1) {
            addView.hidePosition()
        } else {
            addView.showPosition(position)
        }
        addView.setData(item, position)
        // onCallBack replaces the entry whose id matches the edited bean. onDelectItem uses the id
        // as an index, then renumbers the rest: deleting id 1 from ids 0,1,2 leaves 0,2, which
        // become 0,1, and each row's label is refreshed through setNameChange.
        addView.setOnCallBackListener(object : OfflineApplyItem.OnCallBackListener {
            override fun onCallBack(mItemBean: OrderTraineeBean) {
                var findIndex = userList.indexOfFirst { e -> e.id == mItemBean.id }
                if (findIndex != -1) {
                    userList[findIndex] = mItemBean
                }
            }

            override fun onDelectItem(id: Int) {
                userList.removeAt(id)
                mBindingView.llApplyUser.removeViewAt(id)
                userList.forEachIndexed { index, item ->
                    item.id = index
                    val applyItem = mBindingView.llApplyUser.getChildAt(index) as OfflineApplyItem
                    applyItem.setNameChange(item)
                }
                mBindingView.tvApplyNum.text = userList.size.toString()
                mBindingView.tvApplyAddBtn.text = "新增学员" + (userList.size + 1)
            }

        })
        mBindingView.llApplyUser.addView(addView)
        mBindingView.tvApplyNum.text = userList.size.toString()
        mBindingView.tvApplyAddBtn.text = "新增学员" + (userList.size + 1)
    }

    /**
     * Switching to personal enrollment hides each row's position field and blanks each position,
     * but keeps cachePosition so that showPosition can restore it.
     */
    private fun hidePosition() {
        mBindingView.llApplyUser.children.forEach { item ->
            (item as OfflineApplyItem).hidePosition()
        }
        userList.forEach { item ->
            item.position = ""
        }
    }

    /**
     * Restores each row's cached position by index, which relies on the rows and userList having
     * the same order and size.
     */
    private fun showPosition() {
        mBindingView.llApplyUser.children.forEachIndexed { index, item ->
            (item as OfflineApplyItem).showPosition(userList[index].cachePosition)
        }
        userList.forEach { item ->
            item.position = item.cachePosition
        }
    }

    private val listName = listOf("个人报名", "公司报名")
    private fun showApplyItemTypeSelect() {
        OptionPicker(this).apply {
            setTitle("报名类型")
            setBodyWidth(240)
            setData(listName)
            setOnOptionPickedListener { position: Int, item: Any ->
                mEnrollType = position + 1
                mBindingView.tvApplyItemType.text = item.toString()
                if (position == 0) {
                    mBindingView.llOfflineApplyBrand.gone()
                    mBindingView.llOfflineApplyCompany.gone()
                    mBindingView.llOfflineStoreNum.gone()
                    hidePosition()
                } else {
                    mBindingView.llOfflineApplyBrand.visible()
                    mBindingView.llOfflineApplyCompany.visible()
                    mBindingView.llOfflineStoreNum.visible()
                    showPosition()
                }
            }
            setDefaultPosition(mEnrollType - 1)
            show()
        }
    }

    /**
     * The chosen label is stored verbatim in mStoreNumber and used to preselect the picker next
     * time it opens.
     */
    private val listStoreNum =
        listOf("10家以下", "10-49家", "50-99家", "100-199家", "200-499家", "500-999家", "1000家及以上")

    private fun showApplyItemStoreNumSelect() {
        OptionPicker(this).apply {
            setTitle("门店数量")
            setBodyWidth(240)
            setData(listStoreNum)
            setOnOptionPickedListener { position: Int, item: Any ->
                mStoreNumber = item.toString()
                mBindingView.tvApplyItemStoreNum.text = item.toString()
            }
            setDefaultValue(mStoreNumber)
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the checkout screen started on submit; on RESULT_OK this screen
        // finishes through resultOkFinish with an empty Intent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            resultOkFinish(Intent())
        }
    }

    override fun shouldHideKeyboardOnClickOutside(): Boolean {
        return true
    }
}
