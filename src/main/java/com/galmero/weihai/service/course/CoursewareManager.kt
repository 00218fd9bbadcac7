/*
 * Turns courseware urls and ids into display names, type codes and local paths. Each file is
 * stored under the app's files directory at courseware/courseId/wareId, and isExist checks that
 * same path.
 */
package com.galmero.weihai.service.course

import com.galmero.weihai.BaseApp
import com.galmero.weihai.ext.trimAll
import java.io.File

//课件管理
object CoursewareManager {

    fun isExist(courseId: String, wareId: String): Boolean =
        File(filePath(courseId, wareId)).exists()

    /**
     * Returns the text after the last slash with trimAll applied. A url with no slash is returned
     * unchanged and untrimmed.
     */
    fun getWareName(url: String): String {
        var slashIndex = 0
        return if (url.lastIndexOf('/')
                .also { slashIndex = it } == -1
        ) url else url.substring(slashIndex + 1).trimAll()
    }

    fun getWareNameWithoutSuffix(url: String): String {
        var slashIndex = 0
        // For example, "a/b/c.pdf" gives "c". A name with no dot after the last slash is
        // returned whole, and a url without a slash is returned with its suffix.
        return if (url.lastIndexOf('/')
                .also { slashIndex = it } == -1
        ) url else url.substring(slashIndex + 1, url.lastIndexOf(".").let { if (it > slashIndex) it else url.length })
    }

    fun filePath(courseId: String, wareId: String): String =
        "%s/courseware/%s/%s".format(BaseApp.app.filesDir.absolutePath, courseId, wareId)

    fun fileParentPath(courseId: String): String =
        "%s/courseware/%s".format(BaseApp.app.filesDir.absolutePath, courseId)

    fun toHtmlFile(docPath: String): String {
        return when {
            // ".docx" does not end with ".doc", so it falls through to the next branch. For
            // example, "x.doc" gives "x.html".
            docPath.endsWith(".doc") -> docPath.replace(".doc", ".html")
            docPath.endsWith(".docx") -> docPath.replace(".docx", ".html")
            else -> docPath
        }
    }

    fun toHtmlFileName(docPath: String): String {
        return when {
            // "x.docx" gives "x", and any other name is returned unchanged.
            docPath.endsWith(".doc") -> docPath.replace(".doc", "")
            docPath.endsWith(".docx") -> docPath.replace(".docx", "")
            else -> docPath
        }
    }

    /**
     * Returns 2 for doc or docx and 1 for pdf. Null or any other suffix gives -1, and suffixes are
     * matched without a dot.
     */
    fun getWareType(filePath: String?): Int {
        filePath ?: return -1
        return when {
            filePath.endsWith("doc") || filePath.endsWith("docx") -> 2
            filePath.endsWith("pdf") -> 1
            else -> -1
        }
    }

}
