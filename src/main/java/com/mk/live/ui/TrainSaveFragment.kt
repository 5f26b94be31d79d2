/*
 * Shows a three-column grid of pictures whose addresses arrive as one comma-separated "images"
 * argument, lets the user toggle pictures in and out of a selection, and writes the selected ones
 * into the device image collection. The view is inflated once and cached, so later onCreateView
 * calls detach it from its old parent and return it again. Item clicks change selectList and
 * redraw the grid, and GridAdapter.getView reads selectList to pick each flag icon. Saving copies
 * the selection, shows a loading dialog, fetches the bitmaps on the IO dispatcher and then
 * dismisses the dialog on the main thread.
 */
package com.mk.live.ui

import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.resources.AttrIds
import com.bumptech.glide.Glide
import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.GlideUtil
import com.mk.live.R
import com.mk.live.databinding.FragmentTrainSaveBinding
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainSaveFragment : BaseNativeFragment() {

    var mContext: Context? = null
    var mBinding: FragmentTrainSaveBinding? = null
    var container: View? = null
    /**
     * Image addresses in the order they were picked; a click removes an address that is already
     * present and adds it otherwise, so each address appears at most once.
     */
    var selectList = ArrayList<String>(1)
    /**
     * Set by showDialog on every save and dismissed when saveImages finishes its loop.
     */
    var dialog: Dialog? = null

    override fun canResume(): Boolean {
        return true
    }

    override fun closeFragment() {
        try {
            // Only a FragmentActivity host is handled; with any other context the fragment stays,
            // and any exception during removal is printed and swallowed.
            val context = context
            if (context is FragmentActivity) {
                val fragmentActivity = context as FragmentActivity
                val fragmentManager = fragmentActivity.supportFragmentManager.beginTransaction()
                fragmentManager.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim)
                fragmentManager.remove(this@TrainSaveFragment)
                // Allowing state loss lets the removal go through even after the activity has
                // saved its state, where a plain commit would throw.
                fragmentManager.commitAllowingStateLoss()
                callFront(this@TrainSaveFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPageId(): String {
        return "transinfo"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = inflater.context
        if (null == this.container) {
            this.container = LayoutInflater.from(mContext).inflate(R.layout.fragment_train_save, container, false)
            mBinding = DataBindingUtil.bind(this.container!!)
            mBinding?.refreshContent?.numColumns = 3
        } else {
            // A view can have only one parent, so the cached view must be detached before the
            // caller attaches it again.
            if (this.container?.parent != null) {
                val viewGroup = this.container!!.parent as ViewGroup
                viewGroup.removeView(this.container)
            }
        }
        val argument = arguments
        val string = argument?.getString("images")
        if (string != null) {
            val adapter = GridAdapter(string.split(","))
            mBinding?.refreshContent?.adapter = adapter
            val margin = inflater.context.resources.getDimension(R.dimen.margin_10).toInt()
            mBinding?.refreshContent?.verticalSpacing = margin
            mBinding?.refreshContent?.horizontalSpacing = margin
            // Clicking the same cell twice returns it to unselected; notifyDataSetChanged makes
            // getView run again for the visible cells so their flag icons follow selectList.
            mBinding?.refreshContent?.setOnItemClickListener { parent, view, position, id ->
                if (selectList.contains(adapter.items[position])) {
                    selectList.remove(adapter.items[position])
                } else {
                    selectList.add(adapter.items[position])
                }
                adapter.notifyDataSetChanged()
            }
        }
        mBinding?.btnBack?.setOnClickListener {
            closeFragment()
        }
        mBinding?.save?.setOnClickListener {
            saveImages()
        }
        return this.container
    }

    override fun onFront() {
    }

    override fun setBackend() {
    }

    override fun setPageId(content: String?) {
    }

    inner class GridAdapter(var items: List<String>) : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A recycled convertView is reused, and since both branches below set the flag icon, a
         * recycled cell never keeps the previous item's state.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView
                    ?: LayoutInflater.from(context).inflate(R.layout.item_train_save, parent,
                            false)
            val data = items[position]
            GlideUtil.loadImageWithSize(context, view.findViewById(R.id.image), data,
                    0, 0, -1, true)
            val view1 = view.findViewById<ImageView>(R.id.save_flag)
            if (selectList.contains(data)) {
                view1?.setImageResource(R.mipmap.icon_img_selected)
            } else {
                view1?.setImageResource(R.mipmap.icon_img_unselected)
            }
            return view
        }
    }

    fun showDialog() {
        dialog = BaseApplication.getInstance().createLoadingDialog(context)
    }

    /**
     * Puts each selected picture into the gallery under its file name, behind the loading dialog;
     * the pictures are fetched off the main thread.
     */
    fun saveImages() {
        val context = context ?: return
        // The copy keeps clicks made during the save from changing the list the background loop
        // iterates over.
        val images = ArrayList(selectList)
        showDialog()
        dialog?.show()
        // Runs on IO because submit().get() blocks until each bitmap is loaded, and lifecycleScope
        // cancels the work when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            for (image in images) {
                try {
                    // For an address ending in /p/a.jpg the display name is a.jpg; a failure on
                    // one image is printed and the loop goes on to the next.
                    saveBitmap(context, Glide.with(context).asBitmap().load(image).submit().get(), Uri.parse(image).lastPathSegment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The dialog is a view, so it is dismissed back on the main thread once every image
            // has been tried.
            withContext(Dispatchers.Main) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Inserts a MediaStore row first to obtain a content Uri, then compresses the bitmap as JPEG
     * at quality 90 into the stream opened for that Uri; if the insert returns null nothing is
     * written. An IOException is printed, and the stream is closed in finally whether or not
     * compress succeeded.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, displayName: String?) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DESCRIPTION, "createPoster")
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        values.put(MediaStore.Images.Media.TITLE, displayName)
        // Places the new file under DCIM/Camera in shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver: ContentResolver = context.contentResolver
        val insertUri = resolver.insert(external, values)
        if (insertUri != null) {
            var os: OutputStream? = null
            try {
                os = resolver.openOutputStream(insertUri)
                // If openOutputStream returns null, the !! throws NullPointerException, which this
                // catch does not handle, so it reaches the caller's catch in saveImages.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os!!)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
