/*
 * Wraps a function as a LiveData Observer that passes each new value straight to it. equals and
 * hashCode both use the wrapped function, so two adapters around the same function compare equal
 * and hash alike; equals also accepts any other Observer that is a FunctionAdapter with the same
 * delegate.
 */
package com.galmero.weihai.mine

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
