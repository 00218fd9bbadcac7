/*
 * Wraps a one-argument lambda as a LiveData Observer. onChanged just calls the lambda, and
 * equality and hashing use the wrapped function, so two wrappers of one lambda count as the same
 * observer.
 */
package com.galmero.weihai.work.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 Observer
 */
internal class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter and holds an equal function delegate counts
        // as equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
