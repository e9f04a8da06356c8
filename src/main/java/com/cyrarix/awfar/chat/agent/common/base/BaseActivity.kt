/*
 * Screens extend this class to get a fixed start-up order. attachBaseContext runs first and swaps
 * in a context carrying the saved language. onCreate then runs onPreSetContentView, sets the
 * binding as content and fetches the view model, all before initOnCreate and initObservables, so
 * both hooks can use binding and viewModel.
 */
package com.cyrarix.awfar.chat.agent.common.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.common.DialogUtils
import java.util.Locale

/**
 * Base of the app's screens: inflates the binding, gets the view model from the activity's
 * default factory (Hilt's, through the Hilt_X subclass), then calls initOnCreate and
 * initObservables. The language saved by ProfileActivity is applied to every screen's context.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    /**
     * Built on the first showLoading or dismissLoading call, so a screen that never loads never
     * inflates the layout.
     */
    private val loadingDialog: AlertDialog by lazy {
        DialogUtils.setupLoadingDialog(
            this, LayoutInflater.from(this).inflate(R.layout.loading_layout, null, false)
        )
    }

    abstract fun getViewBinding(): VB

    open fun getViewModelClass(): Class<out BaseViewModel> = BaseViewModel::class.java

    open fun onPreSetContentView() {}

    open fun initOnCreate() {}

    open fun initObservables() {}

    override fun attachBaseContext(newBase: Context) {
        // No saved language keeps the device's locale.
        val language = UserSharedPreference(newBase).getAppLanguage()
        if (language == null) {
            super.attachBaseContext(newBase)
            return
        }
        val locale = Locale(language)
        // The configuration is copied so the base context's own configuration stays untouched. A
        // saved "ar", for example, sets Locale("ar") on the copy only.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreSetContentView()
        binding = getViewBinding()
        setContentView(binding.root)
        // ViewModelProvider(this) keeps the instance across configuration changes. The cast is
        // unchecked, so a subclass must return VM's class from getViewModelClass; the default fits
        // only when VM is BaseViewModel.
        viewModel = ViewModelProvider(this).get(getViewModelClass()) as VM
        initOnCreate()
        initObservables()
    }

    fun showLoading() {
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }
}
