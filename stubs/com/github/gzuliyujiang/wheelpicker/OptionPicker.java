// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a dialog to pick one item from a list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items on a wheel; OK reports the selected position and item. Data from provideData()
 * is loaded on construction. The default value / position is kept and applied again when new data
 * is set.
 */
public class OptionPicker extends ModalDialog {

    protected OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;
    private List<?> data = new ArrayList<>();
    private Object defaultValue;
    private int defaultPosition = -1;

    public OptionPicker(Activity activity) {
        super(activity);
        loadProvidedData();
    }

    public OptionPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        loadProvidedData();
    }

    private void loadProvidedData() {
        List<?> provided = provideData();
        if (provided != null) {
            setData(provided);
        }
    }

    /** Items to show from the start; null for none. */
    protected List<?> provideData() {
        return null;
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new OptionWheelLayout(activity);
        return wheelLayout;
    }

    public final OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        wheelLayout.getWheelView().setData(this.data);
        applyDefault();
    }

    public List<?> getData() {
        return data;
    }

    public void setDefaultValue(Object value) {
        defaultValue = value;
        defaultPosition = -1;
        applyDefault();
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        defaultValue = null;
        applyDefault();
    }

    private void applyDefault() {
        WheelView wheelView = wheelLayout.getWheelView();
        if (defaultValue != null) {
            wheelView.setDefaultValue(defaultValue);
        } else if (defaultPosition >= 0) {
            wheelView.setDefaultPosition(defaultPosition);
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    @Override
    protected void onOk() {
        WheelView wheelView = wheelLayout.getWheelView();
        if (onOptionPickedListener != null && wheelView.getItemCount() > 0) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }

    @Override
    protected void onCancel() {
    }
}
