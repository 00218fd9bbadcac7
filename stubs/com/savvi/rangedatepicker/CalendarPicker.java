// Stand-in for the range date picker library (com.savvi.rangedatepicker), which no registry serves: a bottom dialog
// with a scrolling month calendar in which the user picks one day or a range of days and confirms.
package com.savvi.rangedatepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarPicker extends Dialog {

    /** Called with the picked day (at 00:00) when single-day picking is confirmed. */
    public interface OnSingleDatePickListener {
        void onSingleDatePicked(Date date);
    }

    /** Called with the first and last picked days (at 00:00; the same day twice for a one-day range). */
    public interface OnRangeDatePickListener {
        void onRangeDatePicked(Date startDate, Date endDate);
    }

    private static final int ACCENT = 0xFF1F5EE4;
    private static final int IN_RANGE = 0x261F5EE4;
    private static final int TEXT = 0xFF333333;
    private static final int DISABLED = 0xFFCCCCCC;
    private static final int REST = 0xFFE5484D;
    private static final int WORK = 0xFF999999;

    private final TextView mTitleView;
    private final RecyclerView mMonthList;
    private final MonthAdapter mAdapter = new MonthAdapter();
    private final Map<Integer, SubTitle> mSubTitles = new HashMap<>();

    /** First and last selectable days as yyyymmdd keys, and the first month shown. */
    private int mMinKey;
    private int mMaxKey;
    private int mFirstYear;
    private int mFirstMonth;
    private int mMonthCount;

    private int mStartKey;
    private int mEndKey;
    private boolean mSingleMode;
    private OnSingleDatePickListener mSingleListener;
    private OnRangeDatePickListener mRangeListener;

    public CalendarPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = activity;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float corner = dp(12);
        background.setCornerRadii(new float[]{corner, corner, corner, corner, 0, 0, 0, 0});
        root.setBackground(background);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerButton(context, android.R.string.cancel, WORK);
        cancel.setOnClickListener(v -> dismiss());
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(TEXT);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView confirm = headerButton(context, android.R.string.ok, ACCENT);
        confirm.setOnClickListener(v -> confirm());
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) dp(48)));
        header.addView(mTitleView, new LinearLayout.LayoutParams(0, (int) dp(48), 1f));
        header.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) dp(48)));
        root.addView(header);

        LinearLayout week = new LinearLayout(context);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            TextView name = new TextView(context);
            name.setText(names[day]);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(day == Calendar.SUNDAY || day == Calendar.SATURDAY ? REST : TEXT);
            week.addView(name, new LinearLayout.LayoutParams(0, (int) dp(32), 1f));
        }
        root.addView(week);

        mMonthList = new RecyclerView(context);
        mMonthList.setLayoutManager(new LinearLayoutManager(context));
        mMonthList.setAdapter(mAdapter);
        root.addView(mMonthList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        Calendar today = Calendar.getInstance();
        Calendar from = (Calendar) today.clone();
        from.add(Calendar.MONTH, -12);
        Calendar to = (Calendar) today.clone();
        to.add(Calendar.MONTH, 12);
        setRangeDate(from.getTime(), to.getTime());
    }

    private TextView headerButton(Context context, int text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        int padding = (int) dp(16);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** The first and last days that can be picked; the calendar shows their months and those between. */
    public void setRangeDate(Date minDate, Date maxDate) {
        Calendar min = DateUtils.calendar(minDate);
        Calendar max = DateUtils.calendar(maxDate);
        if (key(min) > key(max)) {
            Calendar swap = min;
            min = max;
            max = swap;
        }
        mMinKey = key(min);
        mMaxKey = key(max);
        mFirstYear = min.get(Calendar.YEAR);
        mFirstMonth = min.get(Calendar.MONTH);
        mMonthCount = (max.get(Calendar.YEAR) - mFirstYear) * 12 + max.get(Calendar.MONTH) - mFirstMonth + 1;
        mAdapter.notifyDataSetChanged();
    }

    /** Pre-selects one day. */
    public void setSelectedDate(Date date) {
        mStartKey = date == null ? 0 : key(DateUtils.calendar(date));
        mEndKey = 0;
        mAdapter.notifyDataSetChanged();
    }

    /** Pre-selects a range of days. */
    public void setSelectedDate(Date startDate, Date endDate) {
        mStartKey = startDate == null ? 0 : key(DateUtils.calendar(startDate));
        mEndKey = endDate == null ? 0 : key(DateUtils.calendar(endDate));
        if (mStartKey != 0 && mEndKey != 0 && mEndKey < mStartKey) {
            int swap = mStartKey;
            mStartKey = mEndKey;
            mEndKey = swap;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectedDate(long startTimeInMillis, long endTimeInMillis) {
        setSelectedDate(new Date(startTimeInMillis), new Date(endTimeInMillis));
    }

    /** Notes to show under days (holiday names); they replace those given before. */
    public void setSubTitle(List<SubTitle> subTitles) {
        mSubTitles.clear();
        if (subTitles != null) {
            for (SubTitle subTitle : subTitles) {
                if (subTitle != null && subTitle.date != null) {
                    mSubTitles.put(key(DateUtils.calendar(subTitle.date)), subTitle);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Single-day picking: a tap selects one day, confirming calls the listener. */
    public void setOnSingleDatePickListener(OnSingleDatePickListener listener) {
        mSingleListener = listener;
        mRangeListener = null;
        mSingleMode = true;
        if (mEndKey != 0) {
            mEndKey = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Range picking: the first tap selects the start, the next one the end, confirming calls the listener. */
    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        mRangeListener = listener;
        mSingleListener = null;
        mSingleMode = false;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        int focus = mStartKey != 0 ? mStartKey : key(Calendar.getInstance());
        int position = (focus / 10000 - mFirstYear) * 12 + (focus / 100 % 100 - 1) - mFirstMonth;
        ((LinearLayoutManager) mMonthList.getLayoutManager())
                .scrollToPositionWithOffset(Math.max(0, Math.min(position, mMonthCount - 1)), 0);
    }

    private void onDayTapped(int key) {
        if (key < mMinKey || key > mMaxKey) {
            return;
        }
        if (mSingleMode || mStartKey == 0 || mEndKey != 0 || key < mStartKey) {
            mStartKey = key;
            mEndKey = 0;
        } else {
            mEndKey = key;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void confirm() {
        if (mStartKey == 0) {
            return;
        }
        Date start = toDate(mStartKey);
        if (mSingleMode) {
            if (mSingleListener != null) {
                mSingleListener.onSingleDatePicked(start);
            }
        } else if (mRangeListener != null) {
            mRangeListener.onRangeDatePicked(start, mEndKey != 0 ? toDate(mEndKey) : start);
        }
        dismiss();
    }

    private float dp(float value) {
        return value * getContext().getResources().getDisplayMetrics().density;
    }

    private static int key(Calendar calendar) {
        return key(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** yyyymmdd, with a 0-based month as Calendar gives it. */
    private static int key(int year, int month, int day) {
        return year * 10000 + (month + 1) * 100 + day;
    }

    private static Date toDate(int key) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(key / 10000, key / 100 % 100 - 1, key % 100);
        return calendar.getTime();
    }

    private final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return Math.max(0, mMonthCount);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MonthView view = new MonthView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int month = mFirstMonth + position;
            ((MonthView) holder.itemView).bind(mFirstYear + month / 12, month % 12);
        }
    }

    /** One month: its name, then a row of seven cells per week. */
    private final class MonthView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final float mTitleHeight = dp(40);
        private final float mCellHeight = dp(52);
        private int mYear;
        private int mMonth;
        private int mOffset;
        private int mDays;
        private String mName = "";

        MonthView(Context context) {
            super(context);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        void bind(int year, int month) {
            mYear = year;
            mMonth = month;
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, 1);
            mOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM");
            mName = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
            requestLayout();
            invalidate();
        }

        private int rows() {
            return (mOffset + mDays + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (mTitleHeight + rows() * mCellHeight));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            mPaint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            mPaint.setTextSize(dp(15));
            mPaint.setColor(TEXT);
            canvas.drawText(mName, getWidth() / 2f, mTitleHeight / 2f + dp(5), mPaint);
            mPaint.setTypeface(android.graphics.Typeface.DEFAULT);

            for (int day = 1; day <= mDays; day++) {
                int cell = mOffset + day - 1;
                float left = (cell % 7) * cellWidth;
                float top = mTitleHeight + (cell / 7) * mCellHeight;
                int key = key(mYear, mMonth, day);
                boolean enabled = key >= mMinKey && key <= mMaxKey;
                boolean edge = key == mStartKey || key == mEndKey;
                boolean inside = mStartKey != 0 && mEndKey != 0 && key > mStartKey && key < mEndKey;

                if (inside) {
                    mPaint.setColor(IN_RANGE);
                    canvas.drawRect(left, top + dp(4), left + cellWidth, top + mCellHeight - dp(4), mPaint);
                } else if (edge) {
                    mPaint.setColor(ACCENT);
                    mRect.set(left + dp(4), top + dp(4), left + cellWidth - dp(4), top + mCellHeight - dp(4));
                    canvas.drawRoundRect(mRect, dp(6), dp(6), mPaint);
                }

                mPaint.setTextSize(dp(15));
                mPaint.setColor(edge ? Color.WHITE : enabled ? TEXT : DISABLED);
                canvas.drawText(String.valueOf(day), left + cellWidth / 2f, top + mCellHeight * 0.5f, mPaint);

                SubTitle subTitle = mSubTitles.get(key);
                if (subTitle != null && subTitle.title != null && !subTitle.title.isEmpty()) {
                    mPaint.setTextSize(dp(10));
                    mPaint.setColor(edge ? Color.WHITE : subTitle.holiday == 1 ? WORK : REST);
                    canvas.drawText(subTitle.title, left + cellWidth / 2f, top + mCellHeight * 0.8f, mPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= mTitleHeight) {
                int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                int row = (int) ((event.getY() - mTitleHeight) / mCellHeight);
                int day = row * 7 + column - mOffset + 1;
                if (day >= 1 && day <= mDays) {
                    onDayTapped(key(mYear, mMonth, day));
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
