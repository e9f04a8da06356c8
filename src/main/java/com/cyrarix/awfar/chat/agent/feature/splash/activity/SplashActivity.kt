/*
 * Shows the Compose splash content and stores an instance ID that arrives with a later intent.
 */
package com.cyrarix.awfar.chat.agent.feature.splash.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import storage.PreferenceStore

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity() {
    @Inject
    lateinit var localData: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BaseTheme()
        }
    }

    /**
     * Runs only when an intent reaches an already-created instance; onCreate does not read the
     * launch intent. A missing extra leaves the stored ID unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("instance_id")?.let {
            localData.saveInstanceId(it)
        }
    }
}
