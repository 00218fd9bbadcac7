/*
 * Shows a modal dialog with two date wheels, one for a start date and one for an end date, and a
 * tab strip that switches between them. createBodyView inflates the layout and links a
 * MagicIndicator tab strip to the ViewFlipper through getCommonNavigator. It also sets both wheels
 * to one default range. setDataRange and setDateMode write straight to the wheel fields, so they
 * work only after createBodyView has assigned them. The chosen dates are read only on confirm, in
 * onOk, and passed together to the listener.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ViewFlipper;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnEndStartDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StartEndDatePicker extends ModalDialog {

    /**
     * Assigned in createBodyView; null before the body view is built.
     */
    protected DateWheelLayout startWheelLayout;
    protected DateWheelLayout endWheelLayout;
    /**
     * Tab i shows this title, and tapping it displays ViewFlipper child i.
     */
    private String[] tabs = new String[]{"开始日期", "结束日期"};
    /**
     * Passed unchanged to DateWheelLayout.setDateMode for both wheels.
     */
    protected int dateMode = 1;
    private OnEndStartDatePickedListener onDatePickedListener;

    public StartEndDatePicker(Activity activity) {
        super(activity);
    }

    /**
     * If the tab strip is already inflated, a new navigator is attached so the new titles appear.
     * Otherwise the array is only stored for createBodyView to use.
     */
    public void setTabs(String[] tabs) {
        this.tabs = tabs;
        MagicIndicator indicator = findViewById(R.id.tabLayout);
        if (indicator != null) {
            CommonNavigator navigator = getCommonNavigator(indicator, findViewById(R.id.viewFlipper));
            indicator.setNavigator(navigator);
            navigator.notifyDataSetChanged();
        }
    }

    @Override
    protected View createBodyView() {
        // setTabs(null) can leave the array null, and getCount would then report no tabs;
        // restoring the defaults keeps one title for each of the two pages.
        if (tabs == null) {
            tabs = new String[]{"开始日期", "结束日期"};
        }
        View view = View.inflate(activity, R.layout.start_end_date_picker, null);
        final ViewFlipper viewFlipper = view.findViewById(R.id.viewFlipper);
        final MagicIndicator tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setNavigator(getCommonNavigator(tabLayout, viewFlipper));
        startWheelLayout = view.findViewById(R.id.startDateLayout);
        startWheelLayout.setDateMode(dateMode);
        endWheelLayout = view.findViewById(R.id.endDateLayout);
        endWheelLayout.setDateMode(dateMode);
        // Lower bound is DateEntity.yearOnFuture(-100); the upper bound and both initial
        // selections are today.
        setDataRange(DateEntity.yearOnFuture(-100), DateEntity.today(), DateEntity.today(), DateEntity.today());
        return view;
    }

    /**
     * Both wheels share one allowed range; only their initial selection differs.
     */
    public void setDataRange(DateEntity startDate, DateEntity endDate, DateEntity initStartDate, DateEntity initEndDate) {
        startWheelLayout.setRange(startDate, endDate, initStartDate);
        endWheelLayout.setRange(startDate, endDate, initEndDate);
    }

    public void setDateMode(int mode) {
        this.dateMode = mode;
        startWheelLayout.setDateMode(this.dateMode);
        endWheelLayout.setDateMode(this.dateMode);
    }

    /**
     * The adapter reads the tabs field on every call rather than a copy, so a navigator rebuilt
     * after setTabs shows the current titles and count.
     */
    private CommonNavigator getCommonNavigator(final MagicIndicator tabLayout, final ViewFlipper viewFlipper) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The click handler below makes a title bold. Resetting to normal on deselect
                // means only the selected tab stays bold.
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(null, Typeface.NORMAL);
                    }
                };
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#181818"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(null, Typeface.NORMAL);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No pager drives the indicator. The click therefore switches the flipper
                        // page itself, then reports the page as selected and scrolled with zero
                        // offset so the underline moves under tab index.
                        viewFlipper.setDisplayedChild(index);
                        tabLayout.onPageSelected(index);
                        tabLayout.onPageScrolled(index, 0.0f, 0);
                        simplePagerTitleView.setTypeface(null, Typeface.BOLD);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The underline uses the dialog's theme color unless that color is white, in which
                // case a fixed color is used.
                if (themeColor != Color.WHITE) {
                    indicator.setColors(themeColor);
                } else {
                    indicator.setColors(Color.parseColor("#4A84FF"));
                }
                return indicator;
            }
        });
        return navigator;
    }

    @Override
    protected void onOk() {
        // Without a listener, confirming does nothing. Both wheels are read only at this point,
        // and the values are passed in start year, month, day, then end year, month, day order.
        if (onDatePickedListener != null) {
            int sYear = startWheelLayout.getSelectedYear();
            int sMonth = startWheelLayout.getSelectedMonth();
            int sDay = startWheelLayout.getSelectedDay();
            int eYear = endWheelLayout.getSelectedYear();
            int eMonth = endWheelLayout.getSelectedMonth();
            int eDay = endWheelLayout.getSelectedDay();
            onDatePickedListener.onDatePicked(sYear, sMonth, sDay, eYear, eMonth, eDay);
        }
    }

    /**
     * Cancelling adds no behavior beyond what ModalDialog does itself.
     */
    @Override
    protected void onCancel() {

    }

    public void setOnDatePickedListener(OnEndStartDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

}
