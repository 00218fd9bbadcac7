/*
 * Concrete binding for the AI chat layout: it locates all 45 mapped views in one pass, hands them
 * to the base class, and keeps a dirty-flag word that drives ViewDataBinding's rebind cycle. A
 * static id-to-slot table tells mapBindings where each view found by id belongs in the bindings
 * array, while slots 0 and 1 are found through view tags. The constructor fills the fields, clears
 * those tags, registers the binding on the root, then marks everything dirty. executeBindings
 * later only clears the flags, so no view reads from the stored model.
 */
package com.galmero.weihai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmero.weihai.R;

public class ActivityAiChatBindingImpl extends ActivityAiChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layout is wired through this table; the waveGroup include is instead bound
        // directly in the constructor from slot 2.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. For example, R.id.et_send
        // maps to 26, so bindings[26] is cast to EditText and becomes etSend. Slots 0 and 1 are
        // absent here because rootLayout and flWaveGroup are located by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waveGroup, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.iv_aiAvatar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.waterMarkView, 9);
        sViewsWithIds.put(R.id.tv_loadMoreTips, 10);
        sViewsWithIds.put(R.id.ll_atTopTips, 11);
        sViewsWithIds.put(R.id.smartRefresh, 12);
        sViewsWithIds.put(R.id.message_list, 13);
        sViewsWithIds.put(R.id.iv_scrollBottom, 14);
        sViewsWithIds.put(R.id.sll_cooperationBot, 15);
        sViewsWithIds.put(R.id.iv_cooperationBotAvatar, 16);
        sViewsWithIds.put(R.id.tv_cooperationBotName, 17);
        sViewsWithIds.put(R.id.iv_closeCooperationBot, 18);
        sViewsWithIds.put(R.id.sll_stopChat, 19);
        sViewsWithIds.put(R.id.sll_stopChat2, 20);
        sViewsWithIds.put(R.id.ll_bottomContent, 21);
        sViewsWithIds.put(R.id.fl_btm, 22);
        sViewsWithIds.put(R.id.cl_btm_text, 23);
        sViewsWithIds.put(R.id.ll_textInput, 24);
        sViewsWithIds.put(R.id.iv_voice, 25);
        sViewsWithIds.put(R.id.et_send, 26);
        sViewsWithIds.put(R.id.iv_aiInstruct, 27);
        sViewsWithIds.put(R.id.iv_send, 28);
        sViewsWithIds.put(R.id.cl_btm_voice, 29);
        sViewsWithIds.put(R.id.ll_voiceInput, 30);
        sViewsWithIds.put(R.id.iv_keyboard, 31);
        sViewsWithIds.put(R.id.tv_hint, 32);
        sViewsWithIds.put(R.id.pb, 33);
        sViewsWithIds.put(R.id.ll_instruct, 34);
        sViewsWithIds.put(R.id.tv_recommendInstruct, 35);
        sViewsWithIds.put(R.id.tv_myInstruct, 36);
        sViewsWithIds.put(R.id.ll_createInstruct, 37);
        sViewsWithIds.put(R.id.ll_aiInstruceDefault, 38);
        sViewsWithIds.put(R.id.tv_instruct1, 39);
        sViewsWithIds.put(R.id.tv_instruct2, 40);
        sViewsWithIds.put(R.id.tv_instruct3, 41);
        sViewsWithIds.put(R.id.ll_empty, 42);
        sViewsWithIds.put(R.id.tv_empty, 43);
        sViewsWithIds.put(R.id.sll_viewMoreInstruct, 44);
    }
    /**
     * -1L sets every bit, so a rebind is pending from the start. invalidateAll narrows the value
     * to 0x2L and executeBindings resets it to 0; every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the length of the bindings array, one slot for each index from 0 to 44.
        // mapBindings walks the view tree once and fills the slots it can match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this layout is observed. Each cast must sit in
        // the same position as the base constructor's parameter, or a ClassCastException is thrown
        // at run time. Slot 2 becomes a nested AudioWaveBinding only when that view exists;
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.EditText) bindings[26]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[34]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[19]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[20]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[44]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (com.galmero.weihai.widget.watermarker.WaterMarkView) bindings[9]
            , (bindings[2] != null) ? com.galmero.weihai.databinding.AudioWaveBinding.bind((View) bindings[2]) : null
            );
        // These two views were found through their tags; clearing the tags once the views are
        // captured leaves them null.
        this.flWaveGroup.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root view, so a later lookup on that view returns this
        // instance instead of creating a new binding.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind sees a fully built binding.
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L outright rather than OR-ing it in, replacing any earlier flags.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After invalidateAll, for example, 0x2L gives true
            // until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Its value is cast to AiChatViewModel, so an object of
        // another type throws ClassCastException, while null passes through. Any other id changes
        // nothing and returns false.
        if (1 == variableId) {
            setVm((com.galmero.weihai.chat.AiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galmero.weihai.chat.AiChatViewModel Vm) {
        // Only stores the model: it neither sets a dirty bit nor calls requestRebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 no observable is registered, so no field
        // change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view receives a value, so mVm has no
            // effect on what is shown.
            mDirtyFlags = 0;
        }
    }
}
