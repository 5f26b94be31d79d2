/*
 * Serves as a common parent for fragments: in onCreate it keeps the attached host context in
 * mContext and builds a LoadingDialog from that context, so subclasses can use both from onCreate
 * onward. Every other lifecycle override calls the Fragment implementation first, so subclasses
 * can extend the same hooks.
 */
package com.hp.torderio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hp.torderio.widget.LoadingDialog

open class BaseFragment : Fragment() {
    /**
     * Set only in onCreate and only when a context is available; reading it earlier, or after an
     * onCreate that found no context, throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("onCreate").append(name)
        // context is null when the fragment is not attached to a host; in that case neither
        // lateinit field is assigned.
        this.context?.let {
            mContext = it
            loadingDialog = LoadingDialog(mContext)
            fragmentManager
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("onCreateView").append(name)
        // Fragment's default implementation inflates nothing for this no-argument constructor, so
        // subclasses that need a view must override this method.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("onDestroy").append(name)
    }

    override fun onPause() {
        super.onPause()
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("onPause").append(name)
    }

    override fun onResume() {
        super.onResume()
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("onResume").append(name)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("onStop").append(name)
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        val cls = this::class.java
        val name = cls.simpleName
        val strBuilder = StringBuilder()
        strBuilder.append("setUserVisibleHint:").append(isVisible).append(name)
    }
}
