/*
 * Backs a list of images picked for publishing: each entry of selectImgs becomes a square tile
 * that shows either an add placeholder or the loaded picture with a delete button. getView reuses
 * a recycled view when one is given and sets the tile size only when it inflates a new view. It
 * stores the row position in the delete button's tag, so the one shared clickListener can read
 * which entry was tapped.
 */
package com.mk.publish.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import com.hp.torderio.utils.GlideUtil
import com.mk.componentpublish.R
import com.mk.publish.viewmodel.PublishFragmentViewModel
import com.teltator.photoselector.util.ImageUtil

class PublishImageAdapter(var context: Context) : BaseAdapter() {

    /**
     * Each entry's imagesPath is resolved to a URI for loading, and its name decides whether the
     * tile is loaded as a GIF.
     */
    var selectImgs: MutableList<PublishFragmentViewModel.SelectNode> = mutableListOf()

    /**
     * Used as both width and height, in pixels, so tiles are square. It only takes effect on views
     * inflated after it is set.
     */
    var itemHeight: Int=0

    /**
     * Set on every delete button. The button's tag holds the row position.
     */
    var clickListener: View.OnClickListener? = null


    override fun getCount(): Int {
        return selectImgs.size
    }

    override fun getItem(position: Int): Any {
        return selectImgs[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Sizing happens only here, because recycled views keep the layout params they were given
        // on first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_image, null)
            val image = convertView?.findViewById<ImageView>(R.id.image)
            val layoutParams = FrameLayout.LayoutParams(itemHeight, itemHeight)
            image?.layoutParams = layoutParams
        }
        val image =convertView?.findViewById<ImageView>(R.id.image)
        val delButton=convertView?.findViewById<ImageView>(R.id.image_del)

        // Retagged on every bind, because a recycled button may still carry a stale position.
        delButton?.tag=position

        // The "default" entry is the placeholder tile for adding a new image
        if("default" == selectImgs[position].imagesPath){
            delButton?.visibility=View.GONE
            image?.setImageResource(R.mipmap.publish_img_add_default)
        }else{
            delButton?.setOnClickListener (clickListener)
            // A null name or any other extension falls through to a static image load, for example
            // "a.gif" loads as a GIF and "a.jpg" does not.
            if(selectImgs[position].name?.endsWith(".gif") == true){
                GlideUtil.loadGif(context, image, ImageUtil.getUri(context,selectImgs[position].imagesPath))
            }else{
                GlideUtil.loadImage(context, image, ImageUtil.getUri(context,selectImgs[position].imagesPath))
            }

            delButton?.visibility=View.VISIBLE
        }
        return convertView!!
    }


}
