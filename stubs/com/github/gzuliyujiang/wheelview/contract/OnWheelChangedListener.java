// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: wheel selection and scroll-state events.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The user scrolled the wheel to a new item. */
    void onWheelSelected(WheelView view, int position);

    /** state is WheelView.SCROLL_STATE_IDLE (0), _DRAGGING (1) or _SCROLLING (2). */
    void onWheelScrollStateChanged(WheelView view, int state);
}
