/*
 * Declares an empty singleton object, with no state or members.
 */
package com.galmero.weihai.tableChart

object BoardDataManager {
}
