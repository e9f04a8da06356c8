/*
 * Robolectric tests of filtering and searching the conversation list opened by openConversations.
 * Each test acts through the filter button, a bottom sheet, the toolbar SearchView or the separate
 * search screen. It then waits for the rows and the header text to reflect the server's reply.
 * tapInSheet waits until a sheet fragment of the given type has a view, then clicks the row whose
 * text matches. The search test breaks the stored instance id to force an error, and restores it
 * before pressing retry.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByBottomSheet
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByStatusBottomSheet
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import com.cyrarix.awfar.chat.agent.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class FilterAndSearchTest {

    /**
     * messages_tv shows the active filter as a prefixed label and is hidden once the filter is
     * closed.
     */
    private fun InstanceActivity.header() = findViewById<TextView>(R.id.messages_tv).text.toString()

    /** Taps the row titled [title] in the list [id] of the shown sheet of type [T]. */
    private inline fun <reified T : Fragment> InstanceActivity.tapInSheet(id: Int, title: String) {
        // show() commits the fragment asynchronously, so at first the sheet has no view, and
        // requireView would throw.
        waitUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }
        val rows = supportFragmentManager.fragments.first { it is T }.requireView().findViewById<ViewGroup>(id)
        // Rows are matched on their full text. first throws when no row matches, and the cast
        // assumes that every child of the list is a TextView.
        rows.children.first { (it as TextView).text == title }.performClick()
    }

    @Test
    fun filterByAgentThenCloseTheFilter() {
        val activity = openConversations()
        activity.findViewById<View>(R.id.filter_btn).performClick()
        activity.tapInSheet<FilterByBottomSheet>(R.id.message_rec2, "Mona Adel")
        // Header and count are awaited together, so a new header over the old list does not pass.
        waitUntil { activity.header() == "Agent: Mona Adel" && activity.list().adapter!!.itemCount == 4 }
        assertEquals(listOf("Ahmed Ali", "Dina Ramy", "Hana Mostafa", "Salma Wael"), activity.names().sorted())
        activity.findViewById<View>(R.id.close_filter_iv).performClick()
        // Closing the filter reloads the unfiltered first page, which holds ten rows.
        waitUntil { activity.list().adapter!!.itemCount == 10 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.messages_tv).visibility)
    }

    @Test
    fun theStatusSheetFiltersByStatusWhenShown() {
        val activity = openConversations()
        // The sheet is shown directly with a null tag, not through any button on the screen.
        FilterByStatusBottomSheet().show(activity.supportFragmentManager, null)
        activity.tapInSheet<FilterByStatusBottomSheet>(R.id.message_rec, "Done")
        waitUntil { activity.header() == "Status: Done" }
        // The names are sorted, so the order the server returns them in is not part of the check.
        assertEquals(listOf("Hana Mostafa", "Mahmoud Gamal"), activity.names().sorted())
    }

    @Test
    fun searchShowsTheFoundConversationsTheEmptyViewAndRetriesAfterAnError() {
        val activity = openConversations()
        val search = activity.findViewById<SearchView>(R.id.searchView)
        // Passing true submits the query, so the SearchView's submit listener runs the search.
        search.setQuery("Ahmed", true)
        waitUntil { activity.names() == listOf("Ahmed Ali") }
        search.setQuery("nobody", true)
        waitUntil { activity.findViewById<View>(R.id.empty_result_group).visibility == View.VISIBLE }
        val session = UserSharedPreference(RuntimeEnvironment.getApplication())
        val instance = session.selectedInstance
        // With an unknown instance id the next search fails, and the screen shows an error dialog
        // with a retry button.
        session.selectedInstance = "no-such-instance"
        search.setQuery("Nour", true)
        // getLatestDialog is null until some dialog has been shown, hence the safe call.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_error_retry) != null }
        // The real instance is restored before retry is pressed, so the retried search succeeds
        // and finds its single match.
        session.selectedInstance = instance
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_error_retry).performClick()
        waitUntil { activity.names() == listOf("Nour (wholesale)") }
    }

    @Test
    fun theSearchScreenSearchesAsYouType() {
        logIn("mona")
        // The splash runs first and the activity it starts is dropped. Only the splash's effect on
        // the session is needed before the search screen is built directly.
        nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val app = RuntimeEnvironment.getApplication()
        val search: Activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        // The text is set without any submit step, so the screen must search as the text changes.
        search.findViewById<EditText>(R.id.search_et).setText("Nour")
        search.waitForRows(R.id.search_rv)
        assertEquals(listOf("Nour (wholesale)"), search.names(R.id.search_rv))
        search.findViewById<EditText>(R.id.search_et).setText("nobody")
        // A query with no match must show the empty group instead of rows.
        waitUntil { search.findViewById<View>(R.id.empty_search_group).visibility == View.VISIBLE }
    }
}
