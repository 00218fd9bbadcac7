package com.galmero.weihai.widget.watermarker

/**
 * Keeps the one watermark text of the app and hands it to every WaterMarkView on screen. Views
 * register themselves while attached, so a text set before a screen opens shows there as well.
 */
object WaterMarkManager {

    private val views = LinkedHashSet<WaterMarkView>()

    /** The text now drawn by every watermark. */
    var currentText: String = ""
        private set

    fun setText(text: String?) {
        currentText = text ?: ""
        views.forEach { it.setText(currentText) }
    }

    internal fun register(view: WaterMarkView) {
        views.add(view)
        view.setText(currentText)
    }

    internal fun unregister(view: WaterMarkView) {
        views.remove(view)
    }
}
