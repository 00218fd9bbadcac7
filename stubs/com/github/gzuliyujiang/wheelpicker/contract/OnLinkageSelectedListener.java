// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a linkage picker's selection changed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    /** The selected item of each level; null for a hidden or empty level. */
    void onLinkageSelected(Object first, Object second, Object third);
}
