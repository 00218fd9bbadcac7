/*
 * Immutable holder of an optional Uri, path, width and height, each nullable.
 */
package com.galmero.commonlib.event

import android.net.Uri

class FeedbackEvent(val uri: Uri?, val path: String?, val width: Int?, val height: Int?)
