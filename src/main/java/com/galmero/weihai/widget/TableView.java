/*
 * Draws a grid of text cells as a custom ViewGroup. updateTableView builds one TextView per cell,
 * row by row, and styles the first row as a bold header; setTableData stores the list that
 * onMeasure and onLayout read. onMeasure splits the available width evenly across the first row's
 * columns and measures every child at that width and a fixed 40dp height. onLayout then places the
 * children in row-major order. Both calls are needed: the children come from updateTableView, but
 * measuring and layout follow only the list passed to setTableData.
 */
package com.galmero.weihai.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmero.commonlib.utils.ConvertUtils;
import com.galmero.weihai.R;

import java.util.List;

public class TableView extends ViewGroup {
    private int cellWidth;
    private List<List<String>> tableData;

    // 每个单元格的高度
    private static final int CELL_HEIGHT_DP = 40;  // 高度 (dp)

    public TableView(Context context) {
        super(context);
        init(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 获取设备的屏幕密度
        float scale = context.getResources().getDisplayMetrics().density;
        // cellWidth starts at 0 and gets its real value in onMeasure, which the framework runs
        // before onLayout places the cells.
        cellWidth = 0;
    }

    // 设置表格数据
    public void setTableData(List<List<String>> tableData) {
        this.tableData = tableData;
        // This triggers a fresh onMeasure and onLayout pass that uses the new list.
        requestLayout();  // 请求重新布局
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (tableData == null) {
            return;
        }

        // 布局每个单元格
        int top1 = 0;
        int cellHeight = ConvertUtils.dp2px(CELL_HEIGHT_DP);
        int childCount = getChildCount();

        for (int i = 0; i < tableData.size(); i++) {
            int left1 = 0;
            for (int j = 0; j < tableData.get(i).size(); j++) {
                // Maps the row and column to a child position in row-major order; with 3 columns,
                // row 1 column 2 gives index 1*3+2 = 5, matching the order in which
                // updateTableView added the cells.
                int index = i * tableData.get(i).size() + j;
                View cell = getChildAt(index);
                int right1 = left1 + cellWidth;
                int bottom1 = top1 + cellHeight;

                // 布局每个单元格
                cell.layout(left1, top1, right1, bottom1);

                left1 += cellWidth;  // 更新左边位置
            }
            top1 += cellHeight;  // 更新上边位置
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tableData == null || tableData.isEmpty()) {
            // 没有数据时也必须设置测量尺寸
            setMeasuredDimension(0, 0);
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels with the screen density, for example 40 * 2.75 = 110 px.
        int cellHeight = (int) (CELL_HEIGHT_DP * density);

        // 计算总宽度和总高度
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Uses the first row's column count for every row; 1080 px across 4 columns gives 270 px
        // per cell, and integer division drops any remainder.
        cellWidth=totalWidth/tableData.get(0).size();

        int totalHeight = tableData.size() * cellHeight;

        // 设置自身的尺寸
        totalWidth=MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(totalWidth, totalHeight);

        // 测量每个单元格
        for (int i = 0; i < getChildCount(); i++) {

            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    public void updateTableView(List<List<String>> tableData) {
        // 清空原有的内容
        removeAllViews();

        // 获取行数和列数
        int rowCount = tableData.size();
        // An empty list gives zero columns and no cells; later rows must hold at least as many
        // entries as the first.
        int columnCount = rowCount > 0 ? tableData.get(0).size() : 0;

        // 动态添加表格的每个单元格
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                TextView cellView = new TextView(getContext());
                cellView.setText(tableData.get(row).get(column));
                // These padding values are raw pixels, not dp.
                cellView.setPadding(16, 16, 16, 16);
                cellView.setGravity(Gravity.CENTER);
                cellView.setTextColor(Color.BLACK);

                // 设置表格样式
                cellView.setBackgroundResource(R.drawable.markdown_table_stroke);

                // 设置第一行（表头）样式
                if (row == 0) {
                    // A plain color replaces the stroke drawable set above, so header cells lose
                    // that border background.
                    cellView.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    cellView.setTypeface(null, Typeface.BOLD);
                }

                // 将单元格添加到TableView中
                addView(cellView);
            }
        }

        // 请求重新布局和测量
        requestLayout();
    }
}
