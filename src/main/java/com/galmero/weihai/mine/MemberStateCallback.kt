/*
 * Applies a member-state result to Mine2Fragment: stores the flag, and for members refreshes the
 * adapter, stores the level bean, shows the level text and fills in the level display.
 */
package com.galmero.weihai.mine

import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible

internal class MemberStateCallback(private val owner: Mine2Fragment) : (Boolean,LevelInfoBean) -> Unit{
    override fun invoke(memberState: Boolean,bean: LevelInfoBean) {
        owner.hasLevel = memberState
        // With no level, only the text is hidden and mLevelInfo keeps its previous value.
        if (!owner.hasLevel) {
            owner.mBindingView.header.levelTv.gone()
            return
        }
        owner.mAdapter.notifyDataSetChanged()
        owner.mLevelInfo = bean
        owner.mBindingView.header.levelTv.visible()
        owner.initMemberLevel(bean)
    }
}
