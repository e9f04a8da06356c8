/*
 * View model base that drives LiveData view states from Rx Singles. Every subscription made by
 * execute joins one CompositeDisposable, which onCleared disposes.
 */
package com.cyrarix.awfar.chat.agent.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.Result
import com.cyrarix.awfar.chat.agent.network.RetrofitException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class BaseViewModel @Inject constructor() : ViewModel() {

    /**
     * Once disposed, it disposes anything added later at once, so an execute call after onCleared
     * never delivers a result.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Sets LOADING at once, then runs single on the io scheduler and sets SUCCESS with its value
     * or ERROR with its failure on the main thread. So it must be called on the main thread. The
     * call is disposed when the view model is cleared.
     */
    fun <T> execute(single: Single<T>, liveData: MutableLiveData<IViewState<T>>) {
        liveData.value = Result.loading()
        compositeDisposable.add(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveData.value = Result.success(it) }, {
                    // Only the HttpException class imported from the rxjava2 adapter package
                    // becomes httpError. Any other throwable becomes unexpectedError with the
                    // someting_wrong string.
                    liveData.value = Result.error(
                        if (it is HttpException) RetrofitException.httpError(it)
                        else RetrofitException.unexpectedError(it, R.string.someting_wrong)
                    )
                })
        )
    }

    override fun onCleared() {
        // Disposing before super.onCleared() stops callbacks from writing to the LiveData after
        // clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
