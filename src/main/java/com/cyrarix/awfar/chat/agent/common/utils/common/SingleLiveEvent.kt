/*
 * Makes LiveData a one-shot event channel. setValue raises a shared pending flag, and each wrapped
 * observer passes a value on only if it is the one that lowers that flag.
 */
package com.cyrarix.awfar.chat.agent.common.utils.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each value it is given to its observers once: a value is not delivered
 * again when an observer becomes active again or registers later. With several observers, only the
 * first one notified receives it. value still returns the latest value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    /**
     * postValue also ends here, on the main thread.
     */
    @MainThread
    override fun setValue(t: T?) {
        // The flag has to be raised before super.setValue, because that call notifies active
        // observers at once and they test the flag.
        pending.set(true)
        super.setValue(t)
    }
}
