// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: result of a linkage picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    /** The selected item of each level; null for a hidden or empty level. */
    void onLinkagePicked(Object first, Object second, Object third);
}
