/*
 * Wraps a plain function as a LiveData Observer and forwards each value to it; hashCode follows
 * the wrapped function so that it agrees with equals.
 */
package com.galmero.weihai.mine

import androidx.lifecycle.Observer

class NewOrderDetailLiveObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is NewOrderDetailLiveObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
