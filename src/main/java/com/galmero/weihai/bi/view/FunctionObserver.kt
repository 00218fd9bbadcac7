/*
 * Adapts a lambda into a lifecycle Observer that forwards every value. Equality and hash come from
 * the wrapped lambda, so two wrappers of one lambda instance compare equal.
 */
package com.galmero.weihai.bi.view

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
