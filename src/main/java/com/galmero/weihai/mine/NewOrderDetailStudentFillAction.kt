/*
 * Asks the view model for the brand list with the activity's keywords, unless the order is over
 * time.
 */
package com.galmero.weihai.mine

class NewOrderDetailStudentFillAction(
    private val isOverTime: Boolean,
    private val activity: NewOrderDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (!isOverTime) {
            activity.mViewModel.getBrandList(activity.mKeywords)
        }
    }
}
