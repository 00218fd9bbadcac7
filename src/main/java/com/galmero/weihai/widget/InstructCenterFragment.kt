/*
 * A bottom sheet with two tabs that lists instructions from one of two remote lists, and posts
 * EventBus events when an item or the create button is tapped. The chosen tab is kept in the
 * fragment arguments, and onViewCreated replays a click on that tab so the first load and tab
 * styling take the same path as a user tap. Each load calls the service on the IO dispatcher
 * inside lifecycleScope, then swaps the adapter data on the main thread; failures are only logged.
 * Callers can use updateMyInstruct to refresh the list while the user tab is shown.
 */
package com.galmero.weihai.widget

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.api.CreateInstruct
import com.galmero.weihai.api.UseInstruct
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.adapter.AiInstructAdapter
import com.galmero.weihai.chat.message.model.AiInstruct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class InstructCenterFragment() : BottomSheetDialogFragment() {

    // The values are kept in arguments, so the sheet the system re-creates has them too.
    constructor(id: Long, tenantId: Long, isRecommendInstruct: Boolean) : this() {
        arguments = Bundle().apply { putLong("id", id); putLong("tenantId", tenantId); putBoolean("isRecommendInstruct", isRecommendInstruct) }
    }
    private val id get() = requireArguments().getLong("id")
    private val tenantId get() = requireArguments().getLong("tenantId")
    /**
     * The setter writes back into the arguments bundle, so a tab switch survives re-creation of
     * the sheet and is read again in onViewCreated.
     */
    private var isRecommendInstruct
        get() = requireArguments().getBoolean("isRecommendInstruct")
        set(value) = requireArguments().putBoolean("isRecommendInstruct", value)

    private var recyclerView: RecyclerView? = null
    private val TAG = "InstructCenterFragment"

    /**
     * The service is built on the first load, not when the fragment is constructed.
     */
    private val aiApiService by lazy {
        getService()
    }

    fun getService(): AiChatApi {
        return RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }

    private val aiInstructAdapter: AiInstructAdapter by lazy {
        AiInstructAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_instruct_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior
        // With dragging off, the sheet cannot be swiped down. It still closes through the close
        // button or a call to dismiss.
        behavior.isDraggable = false

        val closeButton = view.findViewById<ImageView>(R.id.iv_close)
        val recommendInstruct = view.findViewById<TextView>(R.id.tv_recommendInstruct)
        val myInstruct = view.findViewById<TextView>(R.id.tv_myInstruct)
        recyclerView = view.findViewById(R.id.recyclerView)
        val createInstruct = view.findViewById<TextView>(R.id.tv_createInstruct)

        recyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        val emptyView = EmptyView(requireContext(), "暂无数据")
        emptyView.setBackground("#FFFFFF")
        aiInstructAdapter.setEmptyView(emptyView)
        recyclerView!!.adapter = aiInstructAdapter
        // The flag is read at tap time, so the event reports the tab whose list is on screen along
        // with the tapped item.
        aiInstructAdapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(UseInstruct(aiInstructAdapter.data[position], isRecommendInstruct))
        }

        closeButton.setOnClickListener {
            dismiss()
        }
        createInstruct.setOnClickListener {
            dismiss()
        }

        // The flag is set before loading, so taps that come afterwards report this tab. Tapping
        // the tab that is already selected restyles it and reloads the list.
        recommendInstruct.setOnClickListener {
            isRecommendInstruct = true
            updateTextViewState(recommendInstruct, true)
            updateTextViewState(myInstruct, false)
            getAgentCmdList()
        }
        myInstruct.setOnClickListener {
            isRecommendInstruct = false
            updateTextViewState(myInstruct, true)
            updateTextViewState(recommendInstruct, false)
            getUserCmdList()
        }
        createInstruct.setOnClickListener {
            EventBus.getDefault().post(CreateInstruct())
        }

        // performClick runs the same handler as a real tap. It styles both tabs, loads the list,
        // and stores the flag again with the same value.
        if (isRecommendInstruct) {
            recommendInstruct.performClick()
        } else {
            myInstruct.performClick()
        }
    }

    /**
     * Only background and text colour change. The selected style uses resources, and the
     * unselected text uses a fixed grey.
     */
    private fun updateTextViewState(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.background = ContextCompat.getDrawable(requireContext(), R.drawable.ai_instruct_background)
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            textView.background = ContextCompat.getDrawable(requireContext(), R.drawable.ai_instruct_unselect_background)
            textView.setTextColor(Color.parseColor("#8D8D8D"))
        }
    }

    @Suppress("INVISIBLE_SETTER")
    private fun getAgentCmdList() {
        val params = HashMap<String, Long>()
        params["id"] = id
        params["tenantId"] = tenantId
        // The coroutine is tied to the fragment lifecycle, so it is cancelled when that lifecycle
        // ends. withContext moves only the network call off the main thread, so the adapter is
        // updated on the main thread.
        lifecycleScope.launch {
            try {
                val baseResponse = withContext(Dispatchers.IO) {
                    aiApiService.getAgentCmdList(params)
                }
                if (baseResponse.isSuccess()) {
                    // If the result is null or not a list, the cast throws. The catch below then
                    // logs it, and the previously shown list stays.
                    val result = baseResponse.result as MutableList<AiInstruct>
                    KLog.d(TAG, "result: $result")
                    // The whole list is replaced, so the full data set is refreshed rather than
                    // single items.
                    aiInstructAdapter.data = result
                    aiInstructAdapter.notifyDataSetChanged()
                } else {
                    KLog.e(TAG, "message: ${baseResponse.message()}")
                }
            } catch (e: java.lang.Exception) {
                KLog.e(TAG, "exception: ${e.message}")
            }
        }
    }

    @Suppress("INVISIBLE_SETTER")
    private fun getUserCmdList() {
        // Unlike the agent list, this request sends only the tenant id.
        val params = HashMap<String, Long>()
        params["tenantId"] = tenantId
        lifecycleScope.launch {
            try {
                val baseResponse = withContext(Dispatchers.IO) {
                    aiApiService.getUserCmdList(params)
                }
                if (baseResponse.isSuccess()) {
                    val result = baseResponse.result as MutableList<AiInstruct>
                    KLog.d(TAG, "result: $result")
                    aiInstructAdapter.data = result
                    aiInstructAdapter.notifyDataSetChanged()
                } else {
                    KLog.e(TAG, "message: ${baseResponse.message()}")
                }
            } catch (e: java.lang.Exception) {
                KLog.e(TAG, "exception: ${e.message}")
            }
        }
    }

    /**
     * Outside callers use this after the user's own instructions change. It does nothing while the
     * recommended tab is shown, so that tab's list is not overwritten.
     */
    fun updateMyInstruct() {
        if (!isRecommendInstruct) {
            getUserCmdList()
        }
    }
}
