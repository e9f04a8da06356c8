/*
 * Reads a Post from the launching intent's "post" extra and, when one is found, shows it through
 * PostScreenHost and PostContent with a remembered navigation controller.
 */
package com.cyrarix.awfar.chat.agent.feature.post

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.cyrarix.awfar.chat.agent.feature.post.domain.model.Post
import dagger.hilt.android.AndroidEntryPoint
import gg.BaseActivity
import ah.PostContent
import uh.PostScreenHost

@AndroidEntryPoint
class PostActivity : BaseActivity(2) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // The typed overload exists only from API 33; older releases cast the untyped result,
            // which turns an extra of the wrong type into null.
            val post = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("post", Post::class.java)
            } else {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra("post") as? Post)
            }
            // Without a Post, nothing is shown.
            if (post == null) return@setContent
            PostScreenHost(false) {
                PostContent(navController, post)
            }
        }
    }
}
