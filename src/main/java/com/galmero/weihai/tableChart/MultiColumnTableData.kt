/*
 * Declares an empty class that holds no fields or methods.
 */
package com.galmero.weihai.tableChart

class MultiColumnTableData {

}
