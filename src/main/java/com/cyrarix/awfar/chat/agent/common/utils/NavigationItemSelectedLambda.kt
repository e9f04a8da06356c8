/*
 * Adapts a bottom navigation item-selected callback into a call to handleNavigationItemSelected,
 * forwarding the fragment manager, item map, tag, live data and two shared Ref holders. Because
 * the holders are mutable boxes, any value the handler stores in them is seen by later selections.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class NavigationItemSelectedLambda(
    val fragmentManager: FragmentManager,
    val items: SparseArray<Any>,
    val selectedRef: Ref.ObjectRef<Any?>,
    val tag: String,
    val flagRef: Ref.BooleanRef,
    val liveData: MutableLiveData<Any>
) : BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Returns the handler's result unchanged; for this listener, true makes the tapped item show
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        handleNavigationItemSelected(fragmentManager, items, selectedRef, tag, flagRef, liveData, item)
}
