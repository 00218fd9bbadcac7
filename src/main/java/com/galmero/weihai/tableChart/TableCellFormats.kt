package com.galmero.weihai.tableChart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.bin.david.form.core.SmartTable
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.IDrawFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.format.title.TitleImageDrawFormat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// Cell and title formats of the table charts built by TableChartManager.

/** Plain text cells, coloured by the table's cell background format. */
internal fun plainFormat(): IDrawFormat<String> = TextDrawFormat()

/** Text cells in one fixed colour. */
internal fun textColorFormat(color: Int): TextDrawFormat<String> = object : TextDrawFormat<String>() {
    override fun setTextPaint(config: TableConfig, cellInfo: CellInfo<String>, paint: Paint) {
        super.setTextPaint(config, cellInfo, paint)
        paint.color = color
    }
}

/**
 * Image cells: the cell value is an image URL, drawn size x size pixels. Images load in the
 * background into TableChartManager's bitmap map (keyed by URL); the table redraws once one
 * arrives, and until then the cell stays empty.
 */
internal fun sizedFormat(size: Int, context: Context, tableView: SmartTable<*>?): IDrawFormat<String> =
    object : IDrawFormat<String> {
        private val loading = mutableSetOf<String>()

        override fun measureWidth(column: Column<String>, position: Int, config: TableConfig): Int = size

        override fun measureHeight(column: Column<String>, position: Int, config: TableConfig): Int = size

        override fun draw(c: Canvas, rect: Rect, cellInfo: CellInfo<String>, config: TableConfig) {
            val url = cellInfo.value
            if (url.isNullOrEmpty() || url == "-") return
            val bitmap = TableChartManager.getMapBitmap()[url]
            if (bitmap == null) {
                load(url)
                return
            }
            val left = rect.centerX() - size / 2
            val top = rect.centerY() - size / 2
            c.drawBitmap(bitmap, null, Rect(left, top, left + size, top + size), config.paint)
        }

        private fun load(url: String) {
            if (!loading.add(url)) return
            Glide.with(context.applicationContext).asBitmap().load(url)
                .into(object : CustomTarget<Bitmap>(size, size) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        TableChartManager.getMapBitmap()[url] = resource
                        loading.remove(url)
                        tableView?.invalidate()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        loading.remove(url)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        loading.remove(url)
                    }
                })
        }
    }

/**
 * Column titles with a sort arrow after the text for the columns in sortColumns: pointing up while
 * the column sorts ascending, down while it sorts descending.
 */
internal fun titleDrawFormat(
    context: Context,
    sortColumns: List<Column<*>>?,
    imageWidth: Int,
    imageHeight: Int,
    drawPadding: Int
): TitleImageDrawFormat = object : TitleImageDrawFormat(imageWidth, imageHeight, drawPadding) {
    private val arrows = HashMap<Boolean, Bitmap>()

    override fun getBitmap(column: Column<*>): Bitmap? {
        if (sortColumns == null || sortColumns.none { it === column }) return null
        val descending = column.isReverseSort
        return arrows.getOrPut(descending) { sortArrow(imageWidth, imageHeight, descending) }
    }
}

private fun sortArrow(width: Int, height: Int, down: Boolean): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3365FD") }
    val w = width.toFloat()
    val h = height.toFloat()
    val path = Path()
    if (down) {
        path.moveTo(0f, h * 0.25f); path.lineTo(w, h * 0.25f); path.lineTo(w / 2, h * 0.75f)
    } else {
        path.moveTo(0f, h * 0.75f); path.lineTo(w, h * 0.75f); path.lineTo(w / 2, h * 0.25f)
    }
    path.close()
    Canvas(bitmap).drawPath(path, paint)
    return bitmap
}
