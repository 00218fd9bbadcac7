/*
 * Adapts a Kotlin function to a LiveData Observer that forwards each value to it.
 */
package com.galmero.weihai.service

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将 Kotlin 函数适配为 LiveData 的 Observer
 */
internal class LiveDataObserverAdapter<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)
    override fun getFunctionDelegate() = function

    /**
     * Equality and hashCode follow the wrapped function, so two wrappers of the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
