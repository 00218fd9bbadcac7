// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a table's styles, paddings and switches.
package com.bin.david.form.core;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/** Sizes are in pixels. Setters return this so they can be chained. */
public class TableConfig {

    /** Colour value meaning "none": no background fill, keep the style's text colour. */
    public static final int INVALID_COLOR = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FontStyle columnTitleStyle = new FontStyle();
    private FontStyle contentStyle = new FontStyle();
    private FontStyle tableTitleStyle = new FontStyle();
    private FontStyle ySequenceStyle = new FontStyle();
    private LineStyle contentGridStyle = new LineStyle();
    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private int verticalPadding = dp(10);
    private int horizontalPadding = dp(10);
    private int columnTitleVerticalPadding = dp(10);
    private int columnTitleHorizontalPadding = dp(10);
    private int minTableWidth = -1;
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean fixedXSequence;
    private boolean showYSequenceRank;

    public TableConfig() {
        ySequenceStyle.setTextColor(Color.parseColor("#888888"));
        tableTitleStyle.setTextSize(tableTitleStyle.getTextSize() * 5 / 4);
    }

    private static int dp(float value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Shared paint used while drawing; formats fill it from a style before use. */
    public Paint getPaint() {
        return paint;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public FontStyle getContentStyle() {
        return contentStyle;
    }

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public FontStyle getTableTitleStyle() {
        return tableTitleStyle;
    }

    public FontStyle getYSequenceStyle() {
        return ySequenceStyle;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return this;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getColumnTitleVerticalPadding() {
        return columnTitleVerticalPadding;
    }

    public TableConfig setColumnTitleVerticalPadding(int columnTitleVerticalPadding) {
        this.columnTitleVerticalPadding = columnTitleVerticalPadding;
        return this;
    }

    public int getColumnTitleHorizontalPadding() {
        return columnTitleHorizontalPadding;
    }

    /** The table is widened to at least this many pixels; -1 for no minimum. */
    public int getMinTableWidth() {
        return minTableWidth;
    }

    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    /** Row of column letters (A, B, C ...) above the titles. */
    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /** Column of row numbers at the left. */
    public boolean isShowYSequence() {
        return showYSequence;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    /** Keeps the letter row and the column titles at the top while the rows scroll. */
    public boolean isFixedXSequence() {
        return fixedXSequence;
    }

    public TableConfig setFixedXSequence(boolean fixedXSequence) {
        this.fixedXSequence = fixedXSequence;
        return this;
    }

    /** Draws row numbers 1 to 3 as gold, silver and bronze ranks. */
    public boolean isShowYSequenceRank() {
        return showYSequenceRank;
    }

    public TableConfig setShowYSequenceRank(boolean showYSequenceRank) {
        this.showYSequenceRank = showYSequenceRank;
        return this;
    }
}
