/*
 * Maps a LeCaiTreeData entry to its organName, as a function object.
 */
package com.galmero.weihai.widget

import com.galmero.weihai.bean.LeCaiTreeData

internal object OrganNameSelector : (LeCaiTreeData) -> CharSequence {
    override fun invoke(it: LeCaiTreeData): CharSequence {
        return it.organName
    }
}
