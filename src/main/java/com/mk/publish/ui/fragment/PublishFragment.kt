/*
 * Builds a publishing page in one of three modes (images, a single video or text only), chosen
 * from the "publishtype" argument, and sends the post to the server. onCreateView inflates the
 * layout once, reads the arguments and calls initPicView, initVideoView or initText. The picture
 * and video setups open the media picker straight away with request code 1002. onActivityResult
 * turns the picker's PSManager photos into SelectNode entries in selectList, which feed either the
 * image grid through changeImageData or the video cover strip through showCovers. The send button
 * checks the mode's content, then hands media to UploadService or posts text directly through the
 * view model. needClose and isFirst together close the page in onResume when the picker opened at
 * start returns without a result.
 */
package com.mk.publish.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.upload.PublishRequest
import com.hp.torderio.model.upload.PublishResponse
import com.hp.torderio.service.CObserver
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.widget.CommonDialog
import com.hp.torderio.widget.CustomLinearLayoutManager
import com.hp.torderio.widget.RecycleViewDivider
import com.mk.componentpublish.R
import com.mk.componentpublish.databinding.FragmentPublishBinding
import com.mk.publish.model.CoverItem
import com.mk.publish.service.UploadService
import com.mk.publish.ui.adapter.PublishImageAdapter
import com.mk.publish.ui.adapter.VideoCoversItemAdapter
import com.mk.publish.ui.dialog.PopupMsgDialog
import com.mk.publish.utils.VideoCoverUtil
import com.mk.publish.viewmodel.PublishFragmentViewModel
import com.teltator.photoselector.core.PSManager
import com.teltator.photoselector.entity.PSPhotoEntity
import com.teltator.photoselector.ui.ImageSelectorActivity
import com.teltator.photoselector.util.ImageUtil

import app.resources.MiscIds
import app.resources.StringIds

import org.json.JSONObject

import retrofit2.Response

class PublishFragment : BaseNativeFragment() {
    lateinit var mContext: Context

    var container: View? = null
    var mBinding: FragmentPublishBinding? = null
    /**
     * The user's picks: image nodes in image mode (at most nine via the picker limits) or the
     * chosen video node in video mode. Whether it is empty decides if sending goes through
     * UploadService or the direct text request.
     */
    var selectList: ArrayList<PublishFragmentViewModel.SelectNode> = ArrayList<PublishFragmentViewModel.SelectNode>(1)
    var mViewModel: PublishFragmentViewModel? = null
    /**
     * Placeholder tile whose imagesPath is set to "default" in initPicView. It is appended to the
     * grid only while fewer than nine images are picked, and tapping it opens the picker.
     */
    var defaultNode: PublishFragmentViewModel.SelectNode = PublishFragmentViewModel.SelectNode()
    /**
     * Stays null when the argument is missing or not a number, and onCreateView then falls to text
     * mode. The send-button text check runs only for the value 3.
     */
    var publishType: Int? = null //1 图片发表   2 视频发表   3文字发表
    var topicId: String? = null
    var license: String? = null

    /**
     * Video metadata for the request. It is created in video mode and again on delete, filled by
     * onGetVideoInfo, and attached to the request only when publishType is 2.
     */
    var videoInfo: PublishRequest.VideoBean? = null

    //视频发表选中的逻辑
    //视频存储地址
    var selectVideoUri: String? = null
    /**
     * The cover frame currently chosen. The first cover produced becomes selected automatically,
     * and any non-null value makes chnageBtnStatus enable the button.
     */
    var selectItem: CoverItem? = null

    /**
     * Set once the picker has been opened at start and cleared by an OK picker result. If still
     * true on a later onResume, the page closes itself.
     */
    var needClose: Boolean = false

    /**
     * Rebuilds the adapter list from selectList and adds the placeholder only below nine picks, so
     * the add tile vanishes at the cap. With 3 picks the grid shows 4 tiles; with 9 picks it shows
     * 9. The button state is recomputed before the grid is redrawn.
     */
    private fun changeImageData() {
        mViewModel?.mAdapter?.selectImgs?.clear()
        mViewModel?.mAdapter?.selectImgs?.addAll(selectList)
        if (selectList.size < 9) {
            mViewModel?.mAdapter?.selectImgs?.add(defaultNode)
        }
        chnageBtnStatus()
        mViewModel?.mAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets up image mode: sizes the grid, installs a fresh adapter with delete and tap handlers,
     * then opens the picker for up to nine images with mode 1.
     */
    private fun initPicView() {
        // Must be set before changeImageData adds the placeholder, because the grid click handler
        // recognizes the add tile by this exact path.
        defaultNode.imagesPath = "default"
        var context = context
        if (null == context ) {
            return
        }

        // Grid height is screen width plus the header dimension. A 1080-pixel screen with a
        // 150-pixel header gives 1230.
        var parames = mBinding?.publishGrid?.layoutParams as ConstraintLayout.LayoutParams
        parames.height = (context.resources.displayMetrics.widthPixels + context.resources.getDimension(app.resources.IdIds.headerHeight)).toInt()
        parames.validate()

        //计算item宽度：(屏幕宽度-4*间距)/3
        val columnWidth: Float = (context.resources.displayMetrics.widthPixels - 4 * context.resources.getDimension(app.resources.IdIds.gridSpacing)) / 3


        // Reassigning the params object makes the changed height take effect.
        mBinding?.publishGrid?.layoutParams = parames

        // Replaces the adapter made in onCreateView, so the view model always holds the one bound
        // to the grid.
        mViewModel?.mAdapter = PublishImageAdapter(mContext!!)
        mViewModel?.mAdapter?.selectImgs?.addAll(selectList)
        // The column width above is (screen width − 4 × spacing) / 3, which is three tiles with
        // four gaps, and using it as the height makes the tiles square. 1080 px with 12 px spacing
        // gives (1080 − 48) / 3 = 344.
        mViewModel?.mAdapter?.itemHeight = columnWidth.toInt()
        mBinding?.publishGrid?.adapter = mViewModel?.mAdapter
        // The delete button's tag holds the tile position. selectList entries sit at the front of
        // selectImgs in the same order, so that index removes the matching pick. A missing tag is
        // ignored, and a wrong type or out-of-range index is caught and printed.
        mViewModel?.mAdapter?.clickListener = View.OnClickListener {
            if ((it.tag) != null) {
                try {
                    var position: Int = it.tag as Int
                    selectList.removeAt(position)
                    changeImageData()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
        changeImageData()

        // Position indexes selectImgs. The placeholder opens the picker for only the remaining
        // slots (4 picked → 5 more), and any other tile opens the preview at that position.
        mBinding?.publishGrid?.setOnItemClickListener { _, _, position, _ ->
            val path = mViewModel?.mAdapter?.selectImgs?.get(position)?.imagesPath

            if ("default" == path) {
                //本地选择图片
                ImageSelectorActivity.composePostNavToMediaFragment(this@PublishFragment, 9 - selectList.size, 1002, false, 1)
            } else {
                //预览选择
                ImageSelectorActivity.composePostPreViewFragment(this@PublishFragment, position)
            }
        }

        //默认本地子页面
        ImageSelectorActivity.composePostNavToMediaFragment(this@PublishFragment, 9, 1002, false, 1)
    }

    override fun canResume(): Boolean {
        return true
    }

    override fun setPageId(pageId: String?) {
    }

    /**
     * The back or close route hides the keyboard and asks for confirmation. The page actually
     * closes only through the dialog's exit button or successcloseFragment, both of which call the
     * base closeFragment.
     */
    override fun closeFragment() {
        mViewModel?.hideInput(mBinding?.publishText?.windowToken)
        showCloseTips()
    }

    override fun onFront() {

    }

    /**
     * Enabled when a cover is selected or the grid holds more than one entry. Because the
     * placeholder counts, one picked image gives two entries (enabled) while no picks give one
     * (disabled).
     */
    fun chnageBtnStatus() {
        var succ: Boolean = selectItem != null
        if ((mViewModel?.mAdapter?.selectImgs?.size ?: 0) > 1) {
            succ = true
        }
        setPublishBtn(succ)
    }

    /**
     * Sets up text mode: hides the video area, sizes the grid like image mode and ties the button
     * to whether any text is present.
     */
    fun initText() {
        mBinding?.publishVideoRes?.visibility = View.GONE
        var context = context
        if (null != context ) {
            var parames = mBinding?.publishGrid?.layoutParams as ConstraintLayout.LayoutParams
            parames.height = (context.getResources().getDisplayMetrics().widthPixels + context.resources.getDimension(app.resources.IdIds.headerHeight)).toInt()
            parames.validate()
        }

        mBinding?.publishText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The button follows only whether the text is non-empty, whatever the license
                // checkbox shows.
                setPublishBtn(p0 != null && p0.isNotEmpty())
            }

        })
        // Focus and the soft keyboard are posted with a 300 ms delay, so they run after
        // onCreateView has returned the view.
        mBinding?.publishText?.postDelayed({
            mBinding?.publishText?.requestFocus()
            mViewModel?.showInput(mBinding?.publishText)
        }, 300)
    }

    /**
     * Sets up video mode: shows the select button, builds the horizontal cover strip and its
     * handlers, then opens the picker for one item with mode 2.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun initVideoView() {
        //1.显示选取视频页面
        // 2.自动打开选取视频界面。
        mBinding?.publishVideoRes?.visibility = View.GONE
        mBinding?.publishVideoSelect?.visibility = View.VISIBLE
        mViewModel?.mVideoCoversAdapter = VideoCoversItemAdapter()

        var context = context
        // Covers scroll horizontally with a 10-unit white divider between frames.
        mBinding?.publishVideoThumbnailList?.layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.publishVideoThumbnailList?.addItemDecoration(RecycleViewDivider(getContext()!!, RecyclerView.HORIZONTAL, 10, Color.parseColor("#ffffff")))
        mBinding?.publishVideoThumbnailList?.adapter = mViewModel?.mVideoCoversAdapter
        // The content area gets the same minimum height as the grid: screen width plus header.
        mBinding?.resourceContent?.let {
            it.minHeight = (it.getResources().getDisplayMetrics().widthPixels + it.resources.getDimension(app.resources.IdIds.headerHeight)).toInt()
        }


        // Reopens the picker for a single video after a delete.
        mBinding?.publishVideoSelect?.setOnClickListener {
            //选取视频
            ImageSelectorActivity.composePostNavToMediaFragment(this@PublishFragment, 1, 1002, false, 2)
        }

        // Returns to the empty state: the select button shows again, the pick, chosen cover and
        // metadata are cleared, and changeImageData leaves only the placeholder, so the button
        // turns disabled.
        mBinding?.publishVideoDel?.setOnClickListener {
            mBinding?.publishVideoRes?.visibility = View.GONE
            mBinding?.publishVideoSelect?.visibility = View.VISIBLE
            selectList.clear()
            selectItem = null
            videoInfo = PublishRequest.VideoBean()
            changeImageData()
        }

        // Opens the picked file in an external player through a content URI with read permission
        // granted. The MIME type is always video/mp4.
        mBinding?.publishVideo?.setOnClickListener {
            //点击视频去预览
            if (selectVideoUri != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                var vType: String = "video/mp4"
                intent.setDataAndType(ImageUtil.getUri(getContext(), selectVideoUri), vType)
                startActivity(intent)
            }
        }

        // The cover position is stored under the tv_select tag key, and non-Int tags are ignored.
        // The old cover is unselected before the new one is marked, so only one stays selected.
        mViewModel?.mVideoCoversAdapter?.click = View.OnClickListener { view ->
            var positon = view.getTag(com.mk.componentpublish.R.id.tv_select)
            if (positon is Int) {
                var item = mViewModel?.mVideoCoversAdapter?.items?.get(positon)
                mBinding?.publishVideo?.setImageBitmap(item?.bitmap)
                selectItem?.setSelected(false)
                selectItem = item
                selectItem?.setSelected(true)
                mViewModel?.mVideoCoversAdapter?.notifyDataSetChanged()
            }
        }

        // Opens the picker at once, so video mode starts on the media chooser.
        ImageSelectorActivity.composePostNavToMediaFragment(this, 1, 1002, false, 2)
    }

    override fun setBackend() {

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // When the application asks for a recreate, a blank view is returned and all setup is
        // skipped. mBinding stays null, so the later ?. calls do nothing.
        if (BaseApplication.getInstance().isPageRecreateRequired(inflater.context)) {
            return View(inflater.context)
        }
        mContext = inflater.context
        // The inflated view is kept in container and built only on the first call. Later calls
        // detach it from its old parent so it can be attached again, while the back and send
        // listeners below are set on every call.
        if (this.container == null) {
            this.container = LayoutInflater.from(mContext).inflate(
                    R.layout.fragment_publish,
                    container,
                    false
            )
            mBinding = DataBindingUtil.bind(this.container!!)
            mViewModel = PublishFragmentViewModel()
            mViewModel?.mContext = context
            // Placeholder adapter so mAdapter is non-null in every mode. Image mode swaps it for
            // the one bound to the grid.
            mViewModel?.mAdapter = PublishImageAdapter(inflater.context)

            val publishTypeText = arguments?.getString("publishtype")
            topicId = arguments?.getString("topicid")
            license = arguments?.getString("license")

            // toIntOrNull leaves publishType null for non-numeric text.
            if (null != publishTypeText) {
                publishType = publishTypeText.toIntOrNull()
            }

            // A license argument shows the agreement row. Tapping its text navigates to the
            // license.
            if (null != license) {
                //显示license
                mBinding?.line?.visibility = View.VISIBLE
                mBinding?.publishProtcalText?.setOnClickListener {
                    BaseApplication.getInstance().navigateTo(license)
                }

                // Checking enables the button only when the mode's content exists; unchecking
                // always disables it. In image mode with no picks, checking leaves it disabled.
                mBinding?.publishCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        var isNotEmpty: Boolean = true
                        if(null != publishType && publishType == 1 && selectList.isEmpty()) {
                            isNotEmpty = false
                        }
                        if(null != publishType && publishType == 2 && selectList.isEmpty()){
                            isNotEmpty = false
                        }

                        if(publishType == 3) {
                            val textCheckUser = mBinding?.publishText?.text?.toString()
                            if(TextUtils.isEmpty(textCheckUser)){
                                isNotEmpty = false
                            }
                        }
                        setPublishBtn(isNotEmpty)
                    } else {
                        setPublishBtn(isChecked)
                    }
                }
            }

            // The button starts in the disabled look until content exists.
            setPublishBtn(false)

            // Only the two picker-based modes set needClose. Any other value, null included,
            // becomes text mode.
            if (null != publishType && publishType == 1) {
                //跳转选择照片
                initPicView()
                needClose = true
            } else if (publishType != null && publishType == 2) {
                //初始化选取视频
                videoInfo = PublishRequest.VideoBean()
                initVideoView()
                needClose = true
            } else {
                //默认文字发表
                initText()
            }
        } else {
            if (this.container?.parent != null) {
                (this.container?.parent as ViewGroup).removeView(this.container)
            }
        }

        mBinding?.imgBack?.setOnClickListener { closeFragment() }
        // setPublishBtn changes only the background, so the button still receives clicks. These
        // per-mode checks, with a toast each, are what actually stop an empty post.
        mBinding?.imgPublishSend?.setOnClickListener {
            if (publishType == 1 && selectList.isEmpty()) {
                mViewModel?.showToast(R.string.publish_pic_empty_tips)
                return@setOnClickListener
            }
            if (publishType == 2 && selectList.isEmpty()) {
                mViewModel?.showToast(R.string.publish_video_empty_tips)
                return@setOnClickListener
            }

            if (publishType == 3) {
                val textCheckUser = mBinding?.publishText?.text?.toString()
                if(TextUtils.isEmpty(textCheckUser)){
                    mViewModel?.showToast(R.string.publish_text_empty_tips)
                    return@setOnClickListener
                }
            }

            // Hides the keyboard before any upload or dialog appears.
            mViewModel?.hideInput(mBinding?.publishText?.windowToken)
            //开始请求接口上传
            if (selectList != null && selectList.isNotEmpty()) {

                //生成请求对象
                mViewModel?.pushlishInfo = PublishRequest()
                // topicId that is absent or not numeric becomes a null topic_id.
                mViewModel?.pushlishInfo?.topic_id = topicId?.toIntOrNull()
                mViewModel?.pushlishInfo?.comment = mBinding?.publishText?.text?.toString()
                mViewModel?.pushlishInfo?.device_id = MKCSettings.deviceId

                if (publishType == 2) {
                    //如果是上传视频
                    mViewModel?.pushlishInfo?.video = this.videoInfo

                }
                // Media path: the request goes to UploadService with this fragment, the mode, the
                // picks and the chosen cover.
                UploadService().beginUpload(this, mViewModel, publishType, selectList, selectItem)
            } else {
                //文字部分直接上传接口
                //生成请求对象
                mViewModel?.pushlishInfo = PublishRequest()
                mViewModel?.pushlishInfo?.topic_id = topicId?.toIntOrNull()
                mViewModel?.pushlishInfo?.comment = mBinding?.publishText?.text?.toString()
                mViewModel?.pushlishInfo?.device_id = MKCSettings.deviceId

                val picProgressDialog = BaseApplication.getInstance().createLoadingDialog(context)
                picProgressDialog?.show()
                val publishRequest = mViewModel?.publish()
                if (null != publishRequest) {
                    publishRequest.subscribe(object : CObserver<Response<PublishResponse>>() {
                        // A transport failure dismisses the dialog and shows the fail toast, and
                        // the page stays open.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            picProgressDialog?.dismiss()
                            context?.resources?.getString(R.string.publish_fail_tips)?.let { mViewModel?.showCenterToast(it) }
                        }

                        override fun onNext(success: Response<PublishResponse>) {
                            picProgressDialog?.dismiss()
                            // Any status other than 200 is a failure. A 200 with a message shows
                            // it in a popup and keeps the page open; a 200 without one stores the
                            // result and closes.
                            if (success.code() != 200) {
                                this@PublishFragment.context?.resources?.getString(R.string.publish_fail_tips)?.let { mViewModel?.showCenterToast(it) }
                            } else {
                                if (!TextUtils.isEmpty(success.body()?.message)) {
                                    //请求成功但返回了提示消息，弹窗展示
                                    var builder: PopupMsgDialog.Builder

                                    builder = PopupMsgDialog.Builder(activity, false)

                                    builder.setTitle(MiscIds.title)
                                    builder.setMessage(success.body()?.message)
                                    builder.setConfirmButton(MiscIds.confirmButton) { dialog, which -> dialog.dismiss() }
                                    builder.create().show()
                                    // The text styles are applied after show, on the builder's
                                    // dialog.
                                    builder.setMessageTextStyle(StringIds.messageTextStyle, 15f)
                                    builder.setConfirmTextStyle(StringIds.confirmTextStyle, 16f)

                                } else if (context != null) {
                                    // With data.point equal to 5 this yields
                                    // {"result":true,"point":5}; without data it yields only
                                    // {"result":true}.
                                    var jobj: JSONObject = JSONObject()
                                    jobj.put("result", true)
                                    var data = success.body()?.data
                                    if(null != data){
                                        jobj.put("point", data?.point)
                                    }
                                    System.out.println("response ++ 8["+success.toString()+"]")
                                    // The result, with point when data is present, is handed to
                                    // the page that asked for the publishing, once it is on top again.
                                    BaseApplication.jsCallBackData = jobj

                                    successcloseFragment()
                                }
                            }
                        }
                    })
                }
            }
        }
        return this.container
    }

    /**
     * Handles only request 1002 with RESULT_OK, reading the selection from PSManager. Cancelled or
     * other results leave needClose set, so onResume then closes the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            needClose = false
            // The photos list is asserted non-null and non-empty before use.
            if (PSManager.getInstance().photos?.size!! > 0) {
                // Any mode except 1 takes the video branch, using only the last entry. With three
                // entries, index 2 is used.
                if (null == publishType || publishType != 1) {
                    //非图片直接进入视频发表
                    if (PSManager.getInstance().photos?.size!! > 0) {
                        var psEntity = PSManager.getInstance().photos!!.get(PSManager.getInstance().photos?.size!! - 1) as PSPhotoEntity
                        var node = PublishFragmentViewModel.SelectNode()

                        //解析psEntity
                        node.imagesPath = psEntity.path
                        node.uri = psEntity.uri
                        node.name = psEntity.name
                        node.size = psEntity.size
                        selectList.add(node)
                        // Starts cover extraction for the picked video, which also reveals the
                        // result panel.
                        showCovers(node)
                    }
                } else {
                    //选取图片直接返回bind
                    var psEntityList: MutableList<PSPhotoEntity> = PSManager.getInstance().photos
                    // Each picked photo is appended to the existing picks. The picker was asked
                    // for at most nine minus the current count, which keeps the grid within nine.
                    for (item in psEntityList) {
                        var node = PublishFragmentViewModel.SelectNode()
                        node.imagesPath = item.uri
                        node.uri = item.path
                        node.name = item.name
                        node.size = item.size
                        selectList.add(node)
                    }
                    changeImageData()
                }
            }
        }
    }

    /**
     * Recycles every cover bitmap on destroy. Each one has its own try, so one failure does not
     * stop the rest.
     */
    fun cleanResource() {
        mViewModel?.mVideoCoversAdapter?.items?.forEach {
            try {
                it.bitmap?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanResource()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the grid 200 ms after resuming, so it shows any picks added in onActivityResult.
        mBinding?.imgBack?.postDelayed({
            mViewModel?.mAdapter?.notifyDataSetChanged()
        }, 200)

        // The first resume only sets isFirst. If the start-up picker is cancelled, the next resume
        // finds needClose and isFirst both true and closes the page.
        if (needClose && isFirst) {
            successcloseFragment()
        }
        isFirst = true
    }

    /**
     * False until the first onResume has run.
     */
    var isFirst = false

    /**
     * 发表按钮状态
     */
    fun setPublishBtn(isEnable: Boolean) {
        // Only the background drawable changes; the view's enabled state is left as is.
        if (isEnable) {
            mBinding?.imgPublishSend?.setBackgroundResource(com.mk.componentpublish.R.drawable.bg_publish_btn)
        } else {
            mBinding?.imgPublishSend?.setBackgroundResource(com.mk.componentpublish.R.drawable.bg_publish_disable_btn)
        }
    }

    /**
     * Asks whether to drop the edit. The left button just dismisses, and the right one closes the
     * page.
     */
    fun showCloseTips() {
        if (context != null) {
            with(CommonDialog(context!!)) {
                setHintTitle(com.mk.componentpublish.R.string.cancle_edit_tips)
                        .setHintButtonDoubleLeft(com.mk.componentpublish.R.string.pulish_cancel) {
                            dismiss()

                        }
                        .setHintButtonDoubleRight(com.mk.componentpublish.R.string.pulish_exit) {
                            dismiss()
                            // Calls the base closeFragment directly, because this class's override
                            // would only open the dialog again.
                            super@PublishFragment.closeFragment()
                        }
                        .show()
            }
        }
    }

    /**
     * Records the video path, clears old covers and asks VideoCoverUtil for frames, passing the
     * path and size. Each frame arrives through onGetCover, and metadata through onGetVideoInfo.
     */
    fun showCovers(video: PublishFragmentViewModel.SelectNode) {

        selectVideoUri = video.imagesPath
        val uri = video.imagesPath
        mViewModel?.mVideoCoversAdapter?.items?.clear()
        VideoCoverUtil.getInstance().initVideoURL(uri, video.size.toFloat(), object : VideoCoverUtil.GetCoverCallback {
            override fun onGetCover(bitmap: Bitmap?) {
                var item = CoverItem()
                item.setBitmap(bitmap)

                mViewModel?.mVideoCoversAdapter?.items?.add(item)
                // A list size of exactly 1 marks the first frame. It is auto-selected, shown as
                // the main preview and switches the panel from select to result, while later
                // frames are only appended.
                if (null != mViewModel?.mVideoCoversAdapter?.items && mViewModel?.mVideoCoversAdapter?.items?.size == 1) {
                    setPublishBtn(true)
                    item.setSelected(true)
                    selectItem = item
                    //选中状态
                    chnageBtnStatus()
                    mBinding?.publishVideoSelect?.visibility = View.GONE
                    mBinding?.publishVideoRes?.visibility = View.VISIBLE
                    mBinding?.publishVideo?.setImageBitmap(item.bitmap)
                }
                mViewModel?.mVideoCoversAdapter?.notifyDataSetChanged()
            }

            override fun onGetVideoInfo(videoInfo: VideoCoverUtil.VideoInfo?) {
                if (videoInfo != null) {
                    // Bytes become megabytes shown to one decimal: 15,728,640 bytes / 1,048,576 =
                    // 15.0M.
                    val Mb = videoInfo.size.toFloat() / (1024 * 1024)
                    // Written through ?., so metadata is dropped when videoInfo is null, which is
                    // the case outside video mode.
                    this@PublishFragment.videoInfo?.height = videoInfo.height
                    this@PublishFragment.videoInfo?.width = videoInfo.width
                    this@PublishFragment.videoInfo?.duration = videoInfo.duration
                    mBinding?.publishVideoSize?.setText(String.format("%.1fM", Mb))
                }
            }
        })
    }

    /**
     * Closes without the confirmation dialog, hiding the keyboard first. Used after a successful
     * post and by onResume.
     */
    fun successcloseFragment() {
        System.out.println("response ++ 6["+"0"+"]")
        mViewModel?.hideInput(mBinding?.publishText?.windowToken)
        super.closeFragment()
    }

    //上传失败时恢复发表按钮
    fun failUploadFile() {
        // Runs on the UI thread via the hosting activity, and does nothing once the fragment is
        // detached, because activity is then null.
        activity?.runOnUiThread {
            setPublishBtn(true)
        }
    }

    /**
     * Fixed page id "publish" for this page.
     */
    override fun getPageId(): String {
        return "publish"
    }

}
