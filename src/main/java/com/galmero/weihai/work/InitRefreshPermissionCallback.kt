/*
 * Handles a permission check for the work page: an explicit false shows a translated no-permission
 * toast, and anything else opens the first configured app's page.
 */
package com.galmero.weihai.work

import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.SaasWebWhiteActivity

class InitRefreshPermissionCallback(
    private val fragment: WorkParentFragment
) : (Boolean?) -> Unit {
    override fun invoke(hasPermission: Boolean?) {
        if (hasPermission == false) ToastUtils.showShort(translate("您暂无权限")) else {
            // The URL is mobileWebsite, or empty when null, followed by targetH5Url; the !! calls
            // need twoLeveConfig and apps to be set.
            SaasWebWhiteActivity.start(
                fragment.mContext,
                "${fragment.twoLeveConfig!!.apps!![0].mobileWebsite ?: ""}${fragment.twoLeveConfig!!.apps!![0].targetH5Url}",
                fragment.twoLeveConfig!!.apps!![0].name
            )
        }
    }
}
