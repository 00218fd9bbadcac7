/*
 * Binds the AI chat fragment layout through the data binding library. A static table gives each
 * view that has an id a slot in a 44-entry array, the public constructor has the library fill that
 * array from the inflated tree, and the private constructor passes each slot, cast to its view
 * type, to the superclass. Slots 0 and 1 have no id entry and are filled from the layout's binding
 * tags, and slot 2 holds an included audio-wave layout wrapped in its own binding. A long of dirty
 * flags, guarded by this object's lock, records pending work: invalidateAll sets it and schedules
 * a rebind, and executeBindings only clears it, so no view is written from the view model.
 */
package com.galmero.weihai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmero.weihai.R;

public class FragmentAiChatBindingImpl extends FragmentAiChatBinding  {

    /**
     * Null because no layout is registered as an include here; the wave group in slot 2 is bound
     * by hand in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array that mapBindings returns; for
        // example, tv_title lands in slot 7, which the private constructor passes on as a
        // TextView. Every index must stay below the 44 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waveGroup, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.fl_title, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(R.id.iv_aiAvatar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.tv_chat, 9);
        sViewsWithIds.put(R.id.ll_more, 10);
        sViewsWithIds.put(R.id.iv_switchAgent, 11);
        sViewsWithIds.put(R.id.iv_more, 12);
        sViewsWithIds.put(R.id.ll_atTopTips, 13);
        sViewsWithIds.put(R.id.tv_topHint, 14);
        sViewsWithIds.put(R.id.smartRefresh, 15);
        sViewsWithIds.put(R.id.message_list, 16);
        sViewsWithIds.put(R.id.iv_scrollBottom, 17);
        sViewsWithIds.put(R.id.sll_cooperationBot, 18);
        sViewsWithIds.put(R.id.iv_cooperationBotAvatar, 19);
        sViewsWithIds.put(R.id.tv_cooperationBotName, 20);
        sViewsWithIds.put(R.id.iv_closeCooperationBot, 21);
        sViewsWithIds.put(R.id.rv_quickCmd, 22);
        sViewsWithIds.put(R.id.v_mask, 23);
        sViewsWithIds.put(R.id.ll_bottomContent, 24);
        sViewsWithIds.put(R.id.fl_btm, 25);
        sViewsWithIds.put(R.id.cl_btm_text, 26);
        sViewsWithIds.put(R.id.ll_textInput, 27);
        sViewsWithIds.put(R.id.ll_aiAskMatch, 28);
        sViewsWithIds.put(R.id.iv_aiAskMatchClose, 29);
        sViewsWithIds.put(R.id.rv_aiAskMatch, 30);
        sViewsWithIds.put(R.id.iv_voice, 31);
        sViewsWithIds.put(R.id.iv_aiInstruct, 32);
        sViewsWithIds.put(R.id.et_send, 33);
        sViewsWithIds.put(R.id.iv_send, 34);
        sViewsWithIds.put(R.id.cl_btm_voice, 35);
        sViewsWithIds.put(R.id.ll_voiceInput, 36);
        sViewsWithIds.put(R.id.iv_keyboard, 37);
        sViewsWithIds.put(R.id.tv_hint, 38);
        sViewsWithIds.put(R.id.pb, 39);
        sViewsWithIds.put(R.id.fl_license, 40);
        sViewsWithIds.put(R.id.tv_remark, 41);
        sViewsWithIds.put(R.id.tv_backToHome, 42);
        sViewsWithIds.put(R.id.waterMarkView, 43);
    }

    public FragmentAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, one more than the highest index, 43, used in the table;
        // mapBindings returns the filled array, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order exactly,
        // because each cast is only checked at run time. The 0 is the count of observed local
        // fields, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.EditText) bindings[33]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ProgressBar) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[23]
            , (com.galmero.weihai.widget.watermarker.WaterMarkView) bindings[43]
            , bindings[2] != null ? com.galmero.weihai.databinding.AudioWaveBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the tags the framework used to find the two tag-mapped views, now that they are
        // in the array.
        this.flWaveGroup.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any bits set earlier are dropped and only 0x2
                // remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field starts
            // with before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so the caller knows the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 1 is the variable id of vm
        if (1 == variableId) {
            // A value of another type fails here with ClassCastException; null passes the cast and
            // is stored as it is.
            setVm((com.galmero.weihai.chat.AiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galmero.weihai.chat.AiChatViewModel Vm) {
        // Only stores the reference; the dirty flags are left untouched and no rebind is
        // requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit under the lock; no view is updated, so a pass leaves the
            // layout as it was inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
