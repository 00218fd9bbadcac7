/*
 * Bottom sheet for choosing a brand. Typing in the name field runs a search through
 * BrandViewModel, and the observed results refill the list shown by AiBrandAdapter. The user
 * either taps a result or keeps free text, and confirming passes a single BrandMatchBean to the
 * listener set with setOnBrandSelectedListener. Any text change clears the current pick and the
 * adapter highlight, so a pick holds only for the text it was made against.
 */
package com.galmero.weihai.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.chat.adapter.AiBrandAdapter
import com.galmero.weihai.chat.sse.BrandViewModel
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible

class BrandPop(private val ctx: FragmentActivity,private val brandMatchBean: BrandMatchBean) : BottomPopupView(ctx) {

    /**
     * Same list instance the adapter shows, so an item-click position indexes straight into it; it
     * is cleared and refilled on every search result.
     */
    private var brands: MutableList<BrandMatchBean> = mutableListOf()

    private val brandViewModel: BrandViewModel by lazy { BrandViewModel() }

    private val aiBrandAdapter: AiBrandAdapter by lazy { AiBrandAdapter() }

    private var onBrandSelectedListener: OnBrandSelectedListener? = null

    /**
     * Set by a list tap and reset to null on every text change; onConfirm fills it in when it is
     * still null.
     */
    private var selectedBrandMatchBean: BrandMatchBean?=null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_brand
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val et_brandName = findViewById<EditText>(R.id.et_brandName)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
           onConfirm(et_brandName)
        }
        val iv_clean = findViewById<ImageView>(R.id.iv_clean)
        iv_clean.setOnClickListener {
            et_brandName.setText("")
        }
        et_brandName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    iv_clean.visible()
                } else {
                    iv_clean.gone()
                }
                // A new keyword invalidates the old pick, so both the field and the highlight are
                // reset before the new search starts.
                selectedBrandMatchBean=null
                aiBrandAdapter.setKeyWord(s.toString())
                aiBrandAdapter.setSelectedPosition(-1)
                doSearch(s.toString())
            }

        })

        et_brandName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                KeyboardUtils.hideSoftInput(et_brandName)
                // Returning true consumes Done or Enter, so the only effect is hiding the
                // keyboard; it does not confirm.
                true
            } else {
                false
            }
        }

        // A null result leaves the list empty rather than keeping the previous matches.
        brandViewModel.onBrandList().observe(this, Observer {
            brands.clear()
            if (it != null) {
                brands.addAll(it)
            }
            // the adapter's data setter is internal to the adapter library
            aiBrandAdapter.data = brands
            aiBrandAdapter.notifyDataSetChanged()
        })

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.adapter = aiBrandAdapter
        aiBrandAdapter.setOnItemClickListener { adapter, view, i ->
            selectedBrandMatchBean = brands[i]
            aiBrandAdapter.setSelectedPosition(i)
        }
        // Prefilling fires afterTextChanged, which runs the first search. This call comes after
        // the observer and adapter are set up so those results are shown.
        et_brandName.setText(brandMatchBean.brandName)
    }

    /**
     * 确定
     */
    private fun onConfirm(et_brandName: EditText) {
        // Blocks only when the field is empty and nothing is picked. A pick tapped from the
        // results of an empty search still passes.
        if (et_brandName.text.toString().isNullOrEmpty() && selectedBrandMatchBean==null) {
            ToastUtils.showShort("请选择品牌")
            return
        }
        if(selectedBrandMatchBean==null){
            // Falls back to an exact brandName match among the current results; for example,
            // typing "Acme" when a result is named "Acme" selects that result.
            selectedBrandMatchBean=brands.firstOrNull { it.brandName==et_brandName.text.toString() }
        }
        if(selectedBrandMatchBean==null){
            // With no match, the free text becomes a new bean whose id is "-1".
            selectedBrandMatchBean=BrandMatchBean("-1",et_brandName.text.toString(),"",-1,"")
        }
        onBrandSelectedListener?.onBrandSelected(selectedBrandMatchBean!!)

        dismiss()
    }


    private fun doSearch(keyWord: String?) {
        brandViewModel.getBrandList(keyWord.orEmpty())
    }


    override fun onDismiss() {
        // Hides the keyboard before the base dismissal runs.
        KeyboardUtils.hideSoftInput(findViewById<View>(R.id.et_brandName))
        super.onDismiss()
    }

    fun setOnBrandSelectedListener(listener: OnBrandSelectedListener) {
        onBrandSelectedListener = listener
    }

    interface OnBrandSelectedListener {
        fun onBrandSelected(brandMatchBean: BrandMatchBean)
    }
}
