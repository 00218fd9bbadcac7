/*
 * Contract for views that set their own title without arguments.
 */
package com.galmero.weihai.work.view

interface TableViewImp {
    fun setTitle()
}
