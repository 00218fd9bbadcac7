// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a dialog with up to three linked wheels.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

/** OK reports the selected item of each level (null for a hidden or empty level). */
public class LinkagePicker extends ModalDialog {

    protected LinkageWheelLayout wheelLayout;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
    }

    public LinkagePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    public final LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setData(LinkageProvider data) {
        wheelLayout.setData(data);
    }

    public LinkageProvider getData() {
        return wheelLayout.getData();
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    /** Hears each change of the selection while the dialog is open (e.g. to load the next level). */
    public void setOnPickerSelectedListener(OnLinkageSelectedListener listener) {
        wheelLayout.setOnLinkageSelectedListener(listener);
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            onLinkagePickedListener.onLinkagePicked(wheelLayout.getFirstSelected(),
                    wheelLayout.getSecondSelected(), wheelLayout.getThirdSelected());
        }
    }

    @Override
    protected void onCancel() {
    }
}
