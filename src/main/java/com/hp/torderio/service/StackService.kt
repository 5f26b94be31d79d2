/*
 * Builds a model of the current activity's page fragments and reconciles it with a requested page
 * order. getStack reads the BasePage fragments from the current activity's support FragmentManager
 * and turns them into StackNode entries. Consecutive NormalFragment pages that share an id are
 * folded into the first one's subStack. setStack compares a requested list with that snapshot and
 * sorts nodes into ones to remove, detach or attach. It hands them to updateStack, which applies
 * them in one fragment transaction posted through BaseApplication. One shared instance is reached
 * through getInstance.
 */
package com.hp.torderio.service

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.hp.torderio.BaseApplication
import com.hp.torderio.service.model.StackNode
import com.hp.torderio.ui.BasePage

class StackService {

    companion object {
        /**
         * Created lazily by getInstance; every caller of getInstance shares this one object.
         */
        private var instance: StackService? = null

        /**
         * Copies the manager's fragment list first, then keeps only BasePage instances in their
         * original order. getStack relies on that order when it groups pages.
         */
        fun filter(manager: FragmentManager): ArrayList<Fragment> {
            val fragments = mutableListOf<Fragment>().apply {
                addAll(manager.fragments)
            }
            val ret = ArrayList<Fragment>()
            for (i in fragments) {
                if (i is BasePage) {
                    ret.add(i)
                }
            }
            return ret
        }

        fun getInstance(): StackService {
            if (instance == null) {
                instance = StackService()
            }
            return instance!!
        }
    }

    /**
     * The body runs when BaseApplication.postRunnable schedules it, against the activity current
     * at that moment rather than at call time. Every fragment touched is also passed to
     * luaService's modelPop when that service exists. Removals come first. Detach and attach
     * happen only when isLastHidden is true, so otherwise hidden and submit are ignored.
     */
    private fun updateStack(remove: ArrayList<StackNode>, submit: ArrayList<StackNode>, hidden: ArrayList<StackNode>, isLastHidden: Boolean) {
        BaseApplication.getInstance().postRunnable{
            val service = BaseApplication.getInstance().luaService
            val acy = BaseApplication.getInstance().currentActivity as FragmentActivity
            val manager =  acy.supportFragmentManager
            val transaction = manager.beginTransaction()
            remove.forEach {
                transaction.remove(it.fragment)
                service?.modelPop(it.fragment)
                // Grouped same-id pages live only in subStack, so they have to be removed together
                // with their head node or they would stay in the manager.
                it.subStack?.forEach { sub ->
                    transaction.remove(sub.fragment)
                    service?.modelPop(sub.fragment)
                }
            }
            if(isLastHidden) {
                hidden.forEach {
                    transaction.detach(it.fragment)
                    service?.modelPop(it.fragment)
                    it.subStack?.forEach { sub ->
                        transaction.detach(sub.fragment)
                        service?.modelPop(sub.fragment)
                    }
                }
                submit.forEach {
                    transaction.attach(it.fragment)
                    service?.modelPop(it.fragment)
                    it.subStack?.forEach { sub ->
                        transaction.attach(sub.fragment)
                        service?.modelPop(sub.fragment)
                    }
                }
            }
            // Commits even if the activity has already saved its state, instead of throwing. Such
            // a change can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Returns null when there is no current activity and an empty list when it holds no BasePage
     * fragments. Only nodes built for NormalFragment pages get a fresh subStack; other pages leave
     * it as StackNode provides it.
     */
    fun getStack(): List<StackNode>? {
        BaseApplication.getInstance().currentActivity?.let {
            val activity =  BaseApplication.getInstance().currentActivity  as FragmentActivity
            val manager =  activity.supportFragmentManager
            val all = filter(manager)
            val ret: MutableList<StackNode> = mutableListOf()
            if (all.size > 0){
               var last: StackNode? = null
               var lastId: String? = null
                for (i in all) {
                    if (i.javaClass.simpleName == "NormalFragment") {
                        val p = i as BasePage
                        // consecutive pages with the same id (unless flagged "new") are grouped into one node
                        if (last != null && p.stackFlag != "new" && lastId == p.pageId) {
                            val node = StackNode()
                            node.id = p.pageId
                            node.stackFlag = p.stackFlag
                            node.uuid = p.fragmentUUID
                            node.fragment = i
                            last.subStack.add(node)
                            lastId = p.pageId
                        } else {
                            val node = StackNode()
                            node.id = p.pageId
                            node.stackFlag = p.stackFlag
                            node.uuid = p.fragmentUUID
                            node.fragment = i
                            node.subStack = mutableListOf()
                            ret.add(node)
                            last = node
                            lastId = p.pageId
                        }
                    } else {
                        // Any other page type always starts its own node. Clearing last stops a
                        // following NormalFragment from joining an earlier group.
                        val node = StackNode()
                        val p = i as BasePage
                        node.id = p.pageId
                        node.stackFlag = p.stackFlag
                        node.uuid = p.fragmentUUID
                        node.fragment = i
                        ret.add(node)
                        last = null
                    }                      
                }
            }
            return ret
        }
      return null
    }

    /**
     * Nothing happens when there is no current activity or when both lists match at every index of
     * the current stack. Example, with A, B and C unequal: current [A, B, C], requested [A, C].
     * Index 1 differs, C is found at 2 and takes its fragment, so submit is [C]. B is absent from
     * the request and goes to remove. At index 2 the request is used up and C, still requested,
     * goes to hidden. Submit equals hidden, so only B is removed.
     */
    fun setStack(stack: List<StackNode>) {
        val basestack = getStack()
        val remove = arrayListOf<StackNode>()
        val hidden = arrayListOf<StackNode>()
        val submit = arrayListOf<StackNode>()
        if (basestack != null) {
            var isChange = false
            val sourceSize = basestack.size
            val nSourceSize = stack.size
            // from the first differing position on, current nodes are either removed or detached
            for (i in 0 until sourceSize) {
                if (i < nSourceSize) {
                    if (stack[i] != basestack[i]) {
                        isChange = true
                    }
                    // isChange is never reset, so every index after the first difference is
                    // handled as changed.
                    if (isChange) {
                        // A requested node absent from the current stack has no fragment to borrow
                        // and is skipped.
                        val index = basestack.indexOf(stack[i])
                        if (index != -1) {
                            // Requested nodes get the matching current node's fragment and grouped
                            // pages, so the transaction can act on them.
                            stack[i].fragment = basestack[index].fragment
                            stack[i].subStack = basestack[index].subStack
                            submit.add(stack[i])
                        }
                    }
                } else {
                    isChange = true
                }
                if (isChange) {
                    val index = stack.indexOf(basestack[i])
                    if (index == -1) {
                        remove.add(basestack[i])
                    } else {
                        hidden.add(basestack[i])
                    }
                }
            }
            // Any positional mismatch between the attach and detach lists turns on the detach and
            // attach pass in updateStack.
            var isLastHidden = false
            for (i in 0 until submit.size) {
                if (submit[i] != hidden[i]) {
                    isLastHidden = true
                }
            }
            if (isChange) {
                updateStack(remove, submit, hidden, isLastHidden)
            }
        }
    }

}
