/*
 * Lets a tab-bar fragment close itself within the activity's page stack, which
 * StackService.filter() lists from the fragment manager. canBack() checks a target id against that
 * list. closeFragment() removes pages in one transaction, then calls onFront() on whichever page
 * ends up on top.
 */
package com.hp.torderio.ui

import androidx.fragment.app.Fragment
import com.hp.torderio.service.StackService

/**
 * A fragment with a tab bar whose tabs hold page stacks (TabRootPageLayout). Closing it goes back
 * to the page under it in the activity's page stack, or to the page of the given id.
 */
abstract class TabRcFragment : Fragment() {

    /** Shows or hides the tab bar under the pages. */
    abstract fun setTabVisibility(visible: Boolean)

    /** True when a page of this id is in the activity's page stack. */
    open fun canBack(targetPageId: Any?): Boolean {
        val manager = activity?.supportFragmentManager ?: return false
        // Page ids are compared as strings, so a numeric id matches its text. With no activity the
        // answer is false.
        return StackService.filter(manager).any { (it as BasePage).pageId == targetPageId?.toString() }
    }

    /** Removes this fragment, or every page above the one of targetPageId, and fronts the page left on top. */
    open fun closeFragment(targetPageId: Any?) {
        val manager = activity?.supportFragmentManager ?: return
        val transaction = manager.beginTransaction()
        if (targetPageId != null && canBack(targetPageId)) {
            val pages = StackService.filter(manager)
            // canBack() has just found a match, so first never fails; the lowest page with that id
            // is the target.
            val target = pages.first { (it as BasePage).pageId == targetPageId.toString() }
            // For example, a stack of A, B, this, C with target B removes this and C.
            pages.subList(pages.indexOf(target) + 1, pages.size).forEach { transaction.remove(it) }
            transaction.remove(this)
            // commit only schedules the removal, so onFront() runs before the pages are actually
            // gone.
            transaction.commitAllowingStateLoss()
            (target as BasePage).onFront()
        } else {
            // Without a usable target, the page left on top is the last one other than this; if
            // there is none, no page gets onFront().
            val pages = StackService.filter(manager).filter { it !== this }
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
            (pages.lastOrNull() as? BasePage)?.onFront()
        }
    }
}
