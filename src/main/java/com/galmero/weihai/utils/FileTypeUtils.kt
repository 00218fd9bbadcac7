/*
 * Maps the extension of a URL or path to a mipmap icon id. It returns -1 for null or empty input,
 * a missing extension, or a type not in the table.
 */
package com.galmero.weihai.utils

import android.net.Uri
import com.galmero.weihai.R

object FileTypeUtils {
    private val fileTypeIcons = mapOf(
        "txt" to R.mipmap.icon_txt,
        "md" to R.mipmap.icon_md,
        "pdf" to R.mipmap.icon_pdf,
        "doc" to R.mipmap.icon_docx,
        "docx" to R.mipmap.icon_docx,
        "xls" to R.mipmap.icon_xlsx,
        "xlsx" to R.mipmap.icon_xlsx,
        "ppt" to R.mipmap.icon_ppt,
        "pptx" to R.mipmap.icon_ppt,
        "jpg" to R.mipmap.icon_jpg,
        "jpeg" to R.mipmap.icon_jpg,
        "png" to R.mipmap.icon_jpg,
        "gif" to R.mipmap.icon_jpg,
        "webp" to R.mipmap.icon_jpg,
        "bmp" to R.mipmap.icon_jpg,
        "svg" to R.mipmap.icon_jpg
    )

    fun getFileIcon(url: String?): Int {
        if (url.isNullOrEmpty()) return -1
        // Lowercasing means "Report.PDF" gives "pdf" and so icon_pdf.
        return fileTypeIcons[getFileExtension(url).lowercase()] ?: -1
    }

    private fun getFileExtension(url: String): String {
        val path = Uri.parse(url).path ?: url
        val lastDotIndex = path.lastIndexOf('.')
        // A trailing dot, as in "file.", gives an empty extension and so -1. A dot only in a
        // folder name, as in "/v1.2/readme", gives "2/readme", which does not match any entry.
        return if (lastDotIndex != -1 && lastDotIndex < path.length - 1) {
            path.substring(lastDotIndex + 1)
        } else {
            ""
        }
    }
}
