package com.galmero.weihai.utils

import android.graphics.Point
import com.galmero.commonlib.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app's key-value store gives back of what was saved in it. */
@RunWith(RobolectricTestRunner::class)
class SpUtilsTest {

    @Test
    fun aSavedParcelableIsReadBack() {
        SpUtils.putParcelable("point", Point(3, 4))
        assertEquals(Point(3, 4), SpUtils.getParcelable("point", Point::class.java))
    }
}
