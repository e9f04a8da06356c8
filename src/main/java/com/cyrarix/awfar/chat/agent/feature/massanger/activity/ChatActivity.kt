/*
 * Opens a chat for one contact. It reads a Contact and a MassagerScreens destination from the
 * launching intent's extras and passes both, with a NavController, to ChatContent inside
 * ChatContainer. If either value ends up null, the activity finishes instead.
 */
package com.cyrarix.awfar.chat.agent.feature.massanger.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import base.BaseActivity
import com.cyrarix.awfar.chat.agent.app.App
import com.cyrarix.awfar.chat.agent.feature.contact.domain.model.Contact
import com.cyrarix.awfar.chat.agent.feature.massanger.activity.navigation.MassagerScreens
import dagger.hilt.android.AndroidEntryPoint
import ui.ChatContainer

@AndroidEntryPoint
class ChatActivity : BaseActivity(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Lets the content draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val navController = rememberNavController()
            // Falls back to the values kept in App when the extras can't be read
            val contact = try {
                // API 33 adds a typed getParcelableExtra, while older versions use the untyped
                // call with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("contact", Contact::class.java)
                } else {
                    // A missing extra, or one of another type, gives null here rather than an
                    // exception, so the App fallback is skipped in that case.
                    intent.getParcelableExtra<Parcelable>("contact") as? Contact
                }
            } catch (e: Exception) {
                App.contact
            }
            val screen = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("dir", MassagerScreens::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("dir") as? MassagerScreens
                }
            } catch (e: Exception) {
                App.screen
            }
            if (contact != null && screen != null) {
                ChatContainer(false) {
                    ChatContent(navController, contact, screen)
                }
            } else {
                // For example, a launch without a "dir" extra draws nothing and closes the
                // activity.
                finish()
            }
        }
    }
}
