/*
 * Subclasses route every subscription through connect or the Disposable.connect() extension; once
 * onDestroy has disposed the set, CompositeDisposable disposes anything added later at once.
 */
package com.galraro.advise.global.presentation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the presenter's subscriptions and disposes them with the presenter.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    protected fun connect(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Member and extension would both compile to connect(Disposable), so the extension gets
     * another JVM name.
     */
    @JvmName("connectDisposable")
    protected fun Disposable.connect() = connect(this)

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
