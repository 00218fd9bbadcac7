// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a view that lays out and draws a table.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.format.sequence.NumberSequenceFormat;
import com.bin.david.form.data.format.title.ITitleDrawFormat;
import com.bin.david.form.data.format.title.TitleDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.bin.david.form.utils.DrawUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws, from top to bottom: the table name (when shown), the column-letter row (when shown), the
 * column titles (group titles above their leaves) and one row per data item; a row-number column
 * sits at the left when shown. Column widths fit the widest title or cell (or the width a column was
 * given), widened evenly up to the config's minimum table width. The content scrolls horizontally
 * (fixed columns stay at the left) and, when vertical scrolling is on, vertically with the titles
 * kept in place if the config fixes them. With vertical scrolling off the view is as tall as the
 * whole table. Taps on titles go to the column click listener, taps on cells to the column's item
 * click listener.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private TableData tableData;
    private OnColumnClickListener onColumnClickListener;
    private boolean zoom;
    private boolean canVerticalScroll = true;
    private float scale = 1f;
    private int offsetX;
    private int offsetY;

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final CellInfo cellInfo = new CellInfo();
    private final TextDrawFormat defaultDrawFormat = new TextDrawFormat();
    private final TitleDrawFormat defaultTitleFormat = new TitleDrawFormat();
    private final NumberSequenceFormat defaultSequenceFormat = new NumberSequenceFormat();

    // Layout of the current data, rebuilt by prepare().
    private final List<Column> leaves = new ArrayList<>();
    private final List<List<Column>> leafPaths = new ArrayList<>();
    private int[] leafWidths = new int[0];
    private boolean[] leafFixed = new boolean[0];
    private int[] rowHeights = new int[0];
    private int depth;
    private int titleRowHeight;
    private int sequenceWidth;
    private int tableTitleHeight;
    private int xSequenceHeight;
    private int contentWidth;
    private int contentHeight;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(2f, scale * detector.getScaleFactor()));
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData getTableData() {
        return tableData;
    }

    public void setTableData(TableData tableData) {
        this.tableData = tableData;
        scroller.forceFinished(true);
        offsetX = 0;
        offsetY = 0;
        prepare();
        requestLayout();
        invalidate();
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        this.onColumnClickListener = listener;
    }

    /** Pinch zoom between 1x and 2x. */
    public void setZoom(boolean zoom) {
        this.zoom = zoom;
        if (!zoom && scale != 1f) {
            scale = 1f;
            clampOffsets();
            invalidate();
        }
    }

    /** Off: the view measures to the full table height and never scrolls vertically. */
    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
        if (!canVerticalScroll) {
            offsetY = 0;
        }
        requestLayout();
        invalidate();
    }

    // ------------------------------------------------------------------ layout

    private ITitleDrawFormat titleFormat() {
        ITitleDrawFormat format = tableData == null ? null : tableData.getTitleDrawFormat();
        return format != null ? format : defaultTitleFormat;
    }

    private ISequenceFormat sequenceFormat() {
        ISequenceFormat format = tableData == null ? null : tableData.getYSequenceFormat();
        return format != null ? format : defaultSequenceFormat;
    }

    private IDrawFormat drawFormat(Column column) {
        IDrawFormat format = column.getDrawFormat();
        return format != null ? format : defaultDrawFormat;
    }

    private int rowCount() {
        return tableData == null ? 0 : tableData.getT().size();
    }

    private void prepare() {
        leaves.clear();
        leafPaths.clear();
        depth = 0;
        if (tableData == null) {
            leafWidths = new int[0];
            leafFixed = new boolean[0];
            rowHeights = new int[0];
            contentWidth = 0;
            contentHeight = 0;
            return;
        }
        List rows = tableData.getT();
        for (Object column : tableData.getColumns()) {
            collect((Column) column, new ArrayList<Column>());
        }
        int leafCount = leaves.size();
        leafWidths = new int[leafCount];
        leafFixed = new boolean[leafCount];
        for (int i = 0; i < leafCount; i++) {
            Column leaf = leaves.get(i);
            leaf.fillData(rows);
            List<Column> path = leafPaths.get(i);
            boolean fixed = false;
            for (Column c : path) {
                fixed |= c.isFixed();
            }
            leafFixed[i] = fixed;
            depth = Math.max(depth, path.size());
        }
        int rowCount = rows.size();
        ITitleDrawFormat titleFormat = titleFormat();
        int titlePadH = config.getColumnTitleHorizontalPadding();
        int cellPadH = config.getHorizontalPadding();
        titleRowHeight = titleFormat.measureHeight(config) + 2 * config.getColumnTitleVerticalPadding();

        for (int i = 0; i < leafCount; i++) {
            Column leaf = leaves.get(i);
            int width;
            if (leaf.getWidth() > 0) {
                width = leaf.getWidth();
            } else {
                width = titleFormat.measureWidth(leaf, config) + 2 * titlePadH;
                IDrawFormat format = drawFormat(leaf);
                for (int r = 0; r < rowCount; r++) {
                    width = Math.max(width, format.measureWidth(leaf, r, config) + 2 * cellPadH);
                }
                width = Math.max(width, leaf.getMinWidth());
            }
            leafWidths[i] = width;
        }
        // A group title wider than its leaves widens its last leaf.
        for (Object column : tableData.getColumns()) {
            fitGroup((Column) column, titleFormat, titlePadH);
        }

        sequenceWidth = 0;
        if (config.isShowYSequence() && rowCount > 0) {
            ISequenceFormat format = sequenceFormat();
            config.getYSequenceStyle().fillPaint(paint);
            for (int r = 0; r < rowCount; r++) {
                sequenceWidth = Math.max(sequenceWidth, DrawUtils.textWidth(paint, format.format(r + 1)));
            }
            sequenceWidth = Math.max(sequenceWidth, DrawUtils.lineHeight(paint)) + 2 * cellPadH;
        }

        int total = sequenceWidth;
        for (int w : leafWidths) {
            total += w;
        }
        if (leafCount > 0 && config.getMinTableWidth() > total) {
            int extra = config.getMinTableWidth() - total;
            int each = extra / leafCount;
            for (int i = 0; i < leafCount; i++) {
                leafWidths[i] += each;
            }
            leafWidths[leafCount - 1] += extra - each * leafCount;
            total = config.getMinTableWidth();
        }

        rowHeights = new int[rowCount];
        int cellPadV = config.getVerticalPadding();
        int bodyHeight = 0;
        for (int r = 0; r < rowCount; r++) {
            int height = 0;
            int minHeight = 0;
            for (Column leaf : leaves) {
                height = Math.max(height, drawFormat(leaf).measureHeight(leaf, r, config));
                minHeight = Math.max(minHeight, leaf.getMinHeight());
            }
            rowHeights[r] = Math.max(height + 2 * cellPadV, minHeight);
            bodyHeight += rowHeights[r];
        }

        tableTitleHeight = 0;
        if (config.isShowTableTitle() && tableData.getTableName() != null) {
            config.getTableTitleStyle().fillPaint(paint);
            tableTitleHeight = DrawUtils.lineHeight(paint) + 2 * cellPadV;
        }
        xSequenceHeight = 0;
        if (config.isShowXSequence() && leafCount > 0) {
            config.getYSequenceStyle().fillPaint(paint);
            xSequenceHeight = DrawUtils.lineHeight(paint) + 2 * cellPadV;
        }
        contentWidth = total;
        contentHeight = tableTitleHeight + xSequenceHeight + depth * titleRowHeight + bodyHeight;
    }

    private void collect(Column column, List<Column> path) {
        List<Column> here = new ArrayList<>(path);
        here.add(column);
        if (column.isParent()) {
            for (Object child : column.getChildren()) {
                collect((Column) child, here);
            }
        } else {
            leaves.add(column);
            leafPaths.add(here);
        }
    }

    private void fitGroup(Column column, ITitleDrawFormat titleFormat, int padH) {
        if (!column.isParent()) {
            return;
        }
        for (Object child : column.getChildren()) {
            fitGroup((Column) child, titleFormat, padH);
        }
        int first = -1;
        int last = -1;
        int sum = 0;
        for (int i = 0; i < leaves.size(); i++) {
            if (leafPaths.get(i).contains(column)) {
                if (first < 0) {
                    first = i;
                }
                last = i;
                sum += leafWidths[i];
            }
        }
        int need = titleFormat.measureWidth(column, config) + 2 * padH;
        if (last >= 0 && need > sum) {
            leafWidths[last] += need - sum;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        prepare();
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int width = resolve(widthMeasureSpec, contentWidth + padW, true);
        int height = resolve(heightMeasureSpec, contentHeight + padH, canVerticalScroll);
        setMeasuredDimension(width, height);
    }

    private static int resolve(int spec, int wanted, boolean limitToAtMost) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == MeasureSpec.AT_MOST && limitToAtMost) {
            return Math.min(wanted, size);
        }
        return wanted;
    }

    private float viewportWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / scale;
    }

    private float viewportHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / scale;
    }

    private int maxOffsetX() {
        return Math.max(0, (int) Math.ceil(contentWidth - viewportWidth()));
    }

    private int maxOffsetY() {
        return canVerticalScroll ? Math.max(0, (int) Math.ceil(contentHeight - viewportHeight())) : 0;
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, maxOffsetX()));
        offsetY = Math.max(0, Math.min(offsetY, maxOffsetY()));
    }

    /** Left edge of each leaf column in content coordinates after horizontal scrolling. */
    private int[] leafLefts() {
        int[] lefts = new int[leaves.size()];
        int natural = sequenceWidth;
        int fixedRight = sequenceWidth;
        for (int i = 0; i < lefts.length; i++) {
            int x = natural - offsetX;
            if (leafFixed[i]) {
                x = Math.max(x, fixedRight);
                fixedRight = x + leafWidths[i];
            }
            lefts[i] = x;
            natural += leafWidths[i];
        }
        return lefts;
    }

    private int headerTop() {
        return tableTitleHeight - (config.isFixedXSequence() ? 0 : offsetY);
    }

    private int bodyTop() {
        return tableTitleHeight + xSequenceHeight + depth * titleRowHeight - offsetY;
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null || leaves.isEmpty()) {
            return;
        }
        clampOffsets();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.scale(scale, scale);
        float viewW = viewportWidth();
        float viewH = viewportHeight();
        int[] lefts = leafLefts();
        int headerBottom = headerTop() + xSequenceHeight + depth * titleRowHeight;

        // Rows, below the titles when those stay in place.
        canvas.save();
        int clipTop = config.isFixedXSequence() ? Math.max(tableTitleHeight, headerBottom) : tableTitleHeight;
        canvas.clipRect(0, clipTop, viewW, viewH);
        drawRows(canvas, lefts, false, clipTop, viewH);
        drawRows(canvas, lefts, true, clipTop, viewH);
        canvas.restore();

        // Letter row and titles.
        canvas.save();
        canvas.clipRect(0, tableTitleHeight, viewW, viewH);
        drawHeader(canvas, lefts, false);
        drawHeader(canvas, lefts, true);
        canvas.restore();

        if (sequenceWidth > 0) {
            drawSequenceColumn(canvas, clipTop, viewH);
        }
        if (tableTitleHeight > 0) {
            config.getTableTitleStyle().fillPaint(paint);
            paint.setTextAlign(Paint.Align.CENTER);
            rect.set(0, 0, (int) viewW, tableTitleHeight);
            DrawUtils.drawText(canvas, paint, rect, tableData.getTableName(), config.getHorizontalPadding());
        }
        canvas.restore();
    }

    private void drawRows(Canvas canvas, int[] lefts, boolean fixedPass, float clipTop, float viewH) {
        ICellBackgroundFormat background = config.getContentCellBackgroundFormat();
        int y = bodyTop();
        for (int r = 0; r < rowHeights.length; r++) {
            int h = rowHeights[r];
            if (y + h >= clipTop && y <= viewH) {
                for (int i = 0; i < leaves.size(); i++) {
                    if (leafFixed[i] != fixedPass) {
                        continue;
                    }
                    Column leaf = leaves.get(i);
                    rect.set(lefts[i], y, lefts[i] + leafWidths[i], y + h);
                    if (fixedPass) {
                        fill(canvas, rect, Color.WHITE);
                    }
                    Object data = r < leaf.getDatas().size() ? leaf.getDatas().get(r) : null;
                    cellInfo.set(leaf, data, leaf.format(r), i, r);
                    if (background != null) {
                        background.drawBackground(canvas, rect, cellInfo, paint);
                    }
                    drawFormat(leaf).draw(canvas, rect, cellInfo, config);
                    drawGrid(canvas, rect);
                }
            }
            y += h;
        }
    }

    private void drawHeader(Canvas canvas, int[] lefts, boolean fixedPass) {
        int top = headerTop();
        ITitleDrawFormat titleFormat = titleFormat();
        if (xSequenceHeight > 0) {
            for (int i = 0; i < leaves.size(); i++) {
                if (leafFixed[i] != fixedPass) {
                    continue;
                }
                rect.set(lefts[i], top, lefts[i] + leafWidths[i], top + xSequenceHeight);
                fill(canvas, rect, Color.WHITE);
                config.getYSequenceStyle().fillPaint(paint);
                paint.setTextAlign(Paint.Align.CENTER);
                DrawUtils.drawText(canvas, paint, rect, columnLetters(i), 0);
                drawGrid(canvas, rect);
            }
        }
        int titleTop = top + xSequenceHeight;
        int bottom = titleTop + depth * titleRowHeight;
        List<Column> drawn = new ArrayList<>();
        for (int i = 0; i < leaves.size(); i++) {
            if (leafFixed[i] != fixedPass) {
                continue;
            }
            List<Column> path = leafPaths.get(i);
            for (int level = 0; level < path.size(); level++) {
                Column column = path.get(level);
                if (containsSame(drawn, column)) {
                    continue;
                }
                drawn.add(column);
                int[] span = span(column, lefts);
                int cellTop = titleTop + level * titleRowHeight;
                int cellBottom = column.isParent() ? cellTop + titleRowHeight : bottom;
                rect.set(span[0], cellTop, span[1], cellBottom);
                fill(canvas, rect, Color.WHITE);
                titleFormat.draw(canvas, column, rect, config);
                drawGrid(canvas, rect);
            }
        }
    }

    private void drawSequenceColumn(Canvas canvas, float clipTop, float viewH) {
        int headerTop = headerTop();
        rect.set(0, headerTop, sequenceWidth, headerTop + xSequenceHeight + depth * titleRowHeight);
        fill(canvas, rect, Color.WHITE);
        drawGrid(canvas, rect);
        canvas.save();
        canvas.clipRect(0, clipTop, sequenceWidth, viewH);
        ISequenceFormat format = sequenceFormat();
        int y = bodyTop();
        for (int r = 0; r < rowHeights.length; r++) {
            rect.set(0, y, sequenceWidth, y + rowHeights[r]);
            if (rect.bottom >= clipTop && rect.top <= viewH) {
                fill(canvas, rect, Color.WHITE);
                format.draw(canvas, r + 1, rect, config);
                drawGrid(canvas, rect);
            }
            y += rowHeights[r];
        }
        canvas.restore();
    }

    private static boolean containsSame(List<Column> list, Column column) {
        for (Column c : list) {
            if (c == column) {
                return true;
            }
        }
        return false;
    }

    /** Left and right of a column: its own for a leaf, from its first to its last leaf for a group. */
    private int[] span(Column column, int[] lefts) {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int i = 0; i < leaves.size(); i++) {
            if (containsSame(leafPaths.get(i), column)) {
                left = Math.min(left, lefts[i]);
                right = Math.max(right, lefts[i] + leafWidths[i]);
            }
        }
        return new int[]{left, right};
    }

    private static String columnLetters(int index) {
        StringBuilder sb = new StringBuilder();
        int n = index;
        do {
            sb.insert(0, (char) ('A' + n % 26));
            n = n / 26 - 1;
        } while (n >= 0);
        return sb.toString();
    }

    private void fill(Canvas canvas, Rect r, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(r, paint);
    }

    private void drawGrid(Canvas canvas, Rect r) {
        config.getContentGridStyle().fillPaint(paint);
        canvas.drawRect(r, paint);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) {
            return super.onTouchEvent(event);
        }
        if (zoom) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            clampOffsets();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? offsetX > 0 : offsetX < maxOffsetX();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? offsetY > 0 : offsetY < maxOffsetY();
    }

    private void handleTap(float touchX, float touchY) {
        float x = (touchX - getPaddingLeft()) / scale;
        float y = (touchY - getPaddingTop()) / scale;
        if (y < tableTitleHeight || x < sequenceWidth) {
            return;
        }
        int[] lefts = leafLefts();
        int leaf = leafAt(x, lefts);
        if (leaf < 0) {
            return;
        }
        int titleTop = headerTop() + xSequenceHeight;
        int titleBottom = titleTop + depth * titleRowHeight;
        boolean inHeader = config.isFixedXSequence() ? y < titleBottom : (y >= titleTop && y < titleBottom);
        if (inHeader) {
            if (y < titleTop || onColumnClickListener == null) {
                return;
            }
            List<Column> path = leafPaths.get(leaf);
            int level = Math.min((int) ((y - titleTop) / titleRowHeight), path.size() - 1);
            Column column = path.get(level);
            onColumnClickListener.onClick(new ColumnInfo(column));
            return;
        }
        int rowTop = bodyTop();
        for (int r = 0; r < rowHeights.length; r++) {
            if (y >= rowTop && y < rowTop + rowHeights[r]) {
                Column column = leaves.get(leaf);
                OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
                if (listener != null) {
                    Object data = r < column.getDatas().size() ? column.getDatas().get(r) : null;
                    listener.onClick(column, column.format(r), data, r);
                }
                return;
            }
            rowTop += rowHeights[r];
        }
    }

    /** Leaf column under x; fixed columns are drawn on top, so they win. */
    private int leafAt(float x, int[] lefts) {
        for (int pass = 0; pass < 2; pass++) {
            boolean fixed = pass == 0;
            for (int i = 0; i < lefts.length; i++) {
                if (leafFixed[i] == fixed && x >= lefts[i] && x < lefts[i] + leafWidths[i]) {
                    return i;
                }
            }
        }
        return -1;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int oldX = offsetX;
            int oldY = offsetY;
            offsetX += (int) (distanceX / scale);
            if (canVerticalScroll) {
                offsetY += (int) (distanceY / scale);
            }
            clampOffsets();
            boolean moved = oldX != offsetX || oldY != offsetY;
            if (moved) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
            }
            return moved;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            scroller.fling(offsetX, offsetY, (int) -velocityX, canVerticalScroll ? (int) -velocityY : 0,
                    0, maxOffsetX(), 0, maxOffsetY());
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleTap(e.getX(), e.getY());
            return true;
        }
    }
}
