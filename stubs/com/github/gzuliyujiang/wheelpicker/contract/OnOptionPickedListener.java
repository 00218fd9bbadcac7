// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: result of an option picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
