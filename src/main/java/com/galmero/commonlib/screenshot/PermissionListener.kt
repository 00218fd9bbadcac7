/*
 * Callback for the outcome of a permission request, given the permission names reported back.
 */
package com.galmero.commonlib.screenshot

interface PermissionListener {

    fun onPermissionGrant(permissions: Array<String>)

    fun onPermissionDenied(permissions: Array<String>)

}
