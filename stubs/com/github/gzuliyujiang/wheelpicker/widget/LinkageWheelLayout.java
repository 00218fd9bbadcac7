// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: up to three linked wheels (e.g. province / city / county).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scrolling a level reloads the levels below it from the provider. Setting new data keeps the
 * current selection where it still exists (so data loaded level by level fills in under the
 * user's choice). The selection listener hears every user selection, and a data change that alters
 * the selected items.
 */
public class LinkageWheelLayout extends BaseWheelLayout {

    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private LinkageProvider provider;
    private OnLinkageSelectedListener onLinkageSelectedListener;
    private Object[] lastSelection;

    public LinkageWheelLayout(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        addView(firstWheelView, wheelParams());
        addView(secondWheelView, wheelParams());
        addView(thirdWheelView, wheelParams());
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(firstWheelView, secondWheelView, thirdWheelView);
    }

    public LinkageProvider getData() {
        return provider;
    }

    public void setData(LinkageProvider provider) {
        boolean keep = this.provider != null;
        this.provider = provider;
        if (provider == null) {
            firstWheelView.setData(null);
            secondWheelView.setData(null);
            thirdWheelView.setData(null);
            return;
        }
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        int first = keep ? firstWheelView.getCurrentPosition() : provider.findFirstIndex(null);
        int second = keep ? secondWheelView.getCurrentPosition() : -1;
        int third = keep ? thirdWheelView.getCurrentPosition() : -1;
        firstWheelView.setData(safe(provider.provideFirstData()), first);
        fillSecond(second);
        fillThird(third);
        notifySelected(false);
    }

    private static List<?> safe(List<?> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** position -1 asks the provider for the initial position. */
    private void fillSecond(int position) {
        if (firstWheelView.getItemCount() == 0) {
            secondWheelView.setData(null);
            return;
        }
        int first = firstWheelView.getCurrentPosition();
        int target = position >= 0 ? position : provider.findSecondIndex(first, null);
        secondWheelView.setData(safe(provider.linkageSecondData(first)), target);
    }

    private void fillThird(int position) {
        if (!provider.thirdLevelVisible() || secondWheelView.getItemCount() == 0) {
            thirdWheelView.setData(null);
            return;
        }
        int first = firstWheelView.getCurrentPosition();
        int second = secondWheelView.getCurrentPosition();
        int target = position >= 0 ? position : provider.findThirdIndex(first, second, null);
        thirdWheelView.setData(safe(provider.linkageThirdData(first, second)), target);
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (provider == null) {
            return;
        }
        if (view == firstWheelView) {
            fillSecond(0);
            fillThird(0);
        } else if (view == secondWheelView) {
            fillThird(0);
        }
        notifySelected(true);
    }

    private void notifySelected(boolean always) {
        Object[] selection = {getFirstSelected(), getSecondSelected(), getThirdSelected()};
        boolean changed = lastSelection == null || !Arrays.equals(lastSelection, selection);
        lastSelection = selection;
        if ((always || changed) && onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(selection[0], selection[1], selection[2]);
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.onLinkageSelectedListener = listener;
    }

    public Object getFirstSelected() {
        return firstWheelView.getCurrentItem();
    }

    public Object getSecondSelected() {
        return secondWheelView.getCurrentItem();
    }

    /** null when the provider hides the third level. */
    public Object getThirdSelected() {
        return provider != null && provider.thirdLevelVisible() ? thirdWheelView.getCurrentItem() : null;
    }
}
