// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: the row-number column's text and drawing.
package com.bin.david.form.data.format.sequence;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.format.IFormat;

public interface ISequenceFormat extends IFormat<Integer> {
    /** sequence is 1-based: the first data row is 1. */
    void draw(Canvas canvas, int sequence, Rect rect, TableConfig config);
}
