// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: row numbers 1, 2, 3 ...
package com.bin.david.form.data.format.sequence;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.utils.DrawUtils;

/**
 * Shows the 1-based position. When the table shows ranks, the numbers 1 to 3 are drawn white on a
 * gold, silver and bronze disc.
 */
public class NumberSequenceFormat implements ISequenceFormat {

    private static final int[] RANK_COLORS = {
            Color.parseColor("#F5B300"), Color.parseColor("#A8B4C4"), Color.parseColor("#D98C4E")};

    @Override
    public String format(Integer position) {
        return String.valueOf(position);
    }

    @Override
    public void draw(Canvas canvas, int sequence, Rect rect, TableConfig config) {
        String text = format(sequence);
        Paint paint = config.getPaint();
        config.getYSequenceStyle().fillPaint(paint);
        int rank = parseRank(text);
        if (config.isShowYSequenceRank() && rank >= 1 && rank <= 3) {
            float radius = Math.min(rect.width(), rect.height()) * 0.32f;
            int textColor = paint.getColor();
            paint.setColor(RANK_COLORS[rank - 1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            DrawUtils.drawText(canvas, paint, rect, text, 0);
            paint.setColor(textColor);
            return;
        }
        DrawUtils.drawText(canvas, paint, rect, text, config.getHorizontalPadding());
    }

    private static int parseRank(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
