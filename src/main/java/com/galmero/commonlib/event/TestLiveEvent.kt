/*
 * A MutableLiveData that logs each registration, each removal and every setValue while tracking
 * which lifecycle owners observe it. observe and removeObservers(owner) update the owner set and
 * log its size before calling the superclass; removeObserver delegates first, then prunes
 * destroyed owners. setValue logs the value as Gson JSON before storing it.
 */
package com.galmero.commonlib.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.galmero.commonlib.utils.KLog

class TestLiveEvent<T> : MutableLiveData<T>() {

    /**
     * A set, so one owner that observes twice is counted once. It changes in observe,
     * removeObservers(owner), and removeObserver once an owner is destroyed.
     */
    private val owners = mutableSetOf<LifecycleOwner>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        owners.add(owner)
        KLog.i(TAG, "observe: LifecycleOwner = ${owner::class.java.simpleName}")

        logOwnerCount()

        super.observe(owner, observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {

        owners.remove(owner)
        KLog.i(TAG, "remove observe: LifecycleOwner = ${owner::class.java.simpleName}")

        logOwnerCount()

        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        // Prunes only DESTROYED owners, so a live owner stays counted even after losing its last
        // observer.
        owners.removeAll { it.lifecycle.currentState == Lifecycle.State.DESTROYED }
    }

    override fun setValue(t: T) {
        KLog.i(TAG, "setValue = ${Gson().toJson(t)}")

        super.setValue(t)
    }

    fun logOwnerCount() {
        KLog.i(TAG, "Current number of LifecycleOwners: ${owners.size}")
    }

    companion object {
        private const val TAG = "TestLiveEvent"
    }
}
