/*
 * Shows a vertical list of dashboard material items passed in through fragment arguments, and
 * turns item clicks into page navigation with behavior logging or share requests sent through
 * MaterialViewModel. The fragment must be created through newInstance, because onCreateView and
 * bindAdapter read the list with a non-null assertion and throw if the arguments are missing. The
 * binding and adapter outlive view recreation: a later onCreateView detaches and returns the same
 * root, and the adapter is refilled rather than rebuilt. A FlowBus collector started for each view
 * refreshes the adapter whenever a MaterialShareDataUpdateEvent arrives, and a scroll listener
 * raises or clears the header shadow.
 */
package com.hp.torderio.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.torderio.databinding.FragmentDashboardMaterialBinding
import com.hp.torderio.event.MaterialShareDataUpdateEvent
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.model.dashboard.MaterialShareCategoryRequest
import com.hp.torderio.model.dashboard.MaterialShareRequest
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.viewmodel.fragment.MaterialViewModel
import com.hp.torderio.LayoutResIds
import com.quaravex.flowbus.FlowBus
import com.mk.module.dashboard.model.MaterialShareData
import com.mk.module.dashboard.ui.adapter.DashBoardMaterialAdapter
import kotlinx.coroutines.launch

class MaterialFragment : Fragment(), DashBoardMaterialAdapter.IKotlinItemClickListener {
    /**
     * Kept after the view is destroyed, so the next onCreateView reuses this binding and its
     * inflated root instead of inflating again.
     */
    var mBinding: FragmentDashboardMaterialBinding? = null
    var mViewModel: MaterialViewModel? = null
    var adapter: DashBoardMaterialAdapter? = null
    private var templateId: String? = null
    companion object {

        /**
         * Puts the list under "material_data_list" and the id under "templateId"; onCreateView,
         * bindAdapter and onResume read these exact keys back.
         */
        fun newInstance(materialBeanList: ArrayList<DashBoardMaterialResponse.MaterialChildBean>,
            templateId: String
        ): MaterialFragment {
            "接受数据大小${materialBeanList.size}"
            val args = Bundle()
            val fragment =
                MaterialFragment()
            args.putParcelableArrayList(
                "material_data_list",
                materialBeanList
            )
            args.putString("templateId", templateId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A reused root may still be attached to the previous container, and adding a view that
        // already has a parent throws, so the else branch detaches it first.
        val view = if (null == mBinding) {
            val inflate = inflater.inflate(LayoutResIds.fragment_dashboard_material, container, false)
            // Pads the top by the status bar height so the content starts below the system bar.
            inflate.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
            mViewModel = ViewModelProviders.of( this).get(MaterialViewModel::class.java)
            mBinding =  DataBindingUtil.bind<FragmentDashboardMaterialBinding>(inflate)
            mViewModel?.setBinding( mBinding)
            mViewModel?.mContext = context
            inflate
        } else {
            mBinding?.root.also { itemView ->
                itemView?.let {
                    if (it.parent is ViewGroup) (it.parent as ViewGroup).removeView(
                        itemView
                    )
                }
            }
        }
        val viewLifecycleOwner = viewLifecycleOwner
        val minActiveState = Lifecycle.State.CREATED
        // Every onCreateView launches a new collector in the view lifecycle scope, so it stops
        // when that view is destroyed and collectors do not pile up across recreations.
        val events = FlowBus.getEventFlow()
        // 如果是 Fragment 且已有 View，则使用其 View 的生命周期
        val scopeOwner = if (viewLifecycleOwner is Fragment && viewLifecycleOwner.view != null) {
            viewLifecycleOwner.viewLifecycleOwner
        } else {
            viewLifecycleOwner
        }
        scopeOwner.lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
            // drops below that state.
            scopeOwner.repeatOnLifecycle(minActiveState) {
                events.collect { a ->
                    onShareDataUpdate(a, false, viewLifecycleOwner, minActiveState)
                }
            }
        }
        // Pushes the same argument list into MaterialShareData before the adapter is filled from
        // it.
        MaterialShareData.setRemoteData( arguments?.getParcelableArrayList(
            "material_data_list"
        )!!)
        templateId = arguments?.getString("templateId")
        setRecyleView(mBinding!!.recyclerView)
        // Creates the adapter on the first view only; later views refill it from the arguments and
        // call notifyDataSetChanged.
        bindAdapter()
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isDragging = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // 列表回到顶部时去掉阴影
                val lastVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // When the first fully visible item is at position 0, the list is at the top, so
                // the shadow is cleared. For example, dragging down sets the elevation to 20, and
                // scrolling back until item 0 is fully visible sets it to 0.
                if (lastVisibleItemPosition == 0) {
                    mBinding?.contentView?.elevation = 0f
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // The flag makes the elevation change once per drag, not on every repeated
                        // DRAGGING callback.
                        if (!isDragging) {
                            mBinding?.contentView?.elevation = 20f
                            isDragging = true
                        }
                    }

                    // Resetting on settling or idle lets the next drag raise the shadow again.
                    RecyclerView.SCROLL_STATE_SETTLING -> isDragging = false
                    RecyclerView.SCROLL_STATE_IDLE -> isDragging = false
                }
            }
        })
        return view
    }

    override fun onItemClickListener(clickType: String, o: Any?) {
        // Each click type expects a matching payload type; a ProductBean for a MaterialChildBean
        // type, or the reverse, throws ClassCastException at the cast.
        when (clickType) {
            "material_product" -> {
                var productBean = o as DashBoardMaterialResponse.ProductBean
                val url = productBean.dashboard_link_url
                clickLoadPage("",
                    url, productBean.name
                )

            }
            "material_share" -> {
                // A category share sends the child bean's id and name with type "category" and
                // source "a12".
                val request: MaterialShareCategoryRequest = MaterialShareCategoryRequest()
                val beanc = o as DashBoardMaterialResponse.MaterialChildBean
                request.setCategory_id(beanc.id)
                request.setType("category")
                request.setSource("a12")
                request.setActivityName(beanc.name)
                mViewModel?.requestCategoryShare(this@MaterialFragment, request)
            }
            "material_banner" -> {
                val beanc = o as DashBoardMaterialResponse.MaterialChildBean
                val url = beanc.dashboard_link_url
                clickLoadPage("",
                    url, beanc.name
                )
            }
            "material_two_share" -> {
                // A product share sends the sku as both the sku and the activity name, with type
                // "product".
                val request: MaterialShareRequest = MaterialShareRequest()
                val productBean = o as DashBoardMaterialResponse.ProductBean
                request.setSku(productBean.sku)
                request.setType("product")
                request.setSource("a12")
                request.setActivityName(productBean.sku)
                mViewModel?.requestMaterialShare(this@MaterialFragment, request)
            }
            "material_product_two" -> {
                val productBean2 = o as DashBoardMaterialResponse.ProductBean
                val url2 = productBean2.dashboard_link_url
                // Differs from clickLoadPage only in logging under "sales_product" and passing the
                // sku as the logged content.
                clickProductLoadPage("",
                    url2, productBean2.sku
                )
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // For template "86", the list jumps back to the first item on every resume.
        if( templateId == "86"){
            mBinding?.recyclerView?.scrollToPosition(0)
        }
    }
    fun setRecyleView(refreshRecycleView: RecyclerView?) {
        refreshRecycleView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    fun bindAdapter() {
        if (adapter == null) {
            adapter = DashBoardMaterialAdapter(activity!!)
            adapter!!.setData(arguments?.getParcelableArrayList<DashBoardMaterialResponse.MaterialChildBean>(
                    "material_data_list"
                )!!)
            adapter?.setOnKotlinItemClickListener(this)
            mBinding?.recyclerView?.adapter = adapter
        } else {
            // The adapter already exists and stays attached to the reused RecyclerView, so only
            // its data and listener are reset.
            val filterList = arguments?.getParcelableArrayList<DashBoardMaterialResponse.MaterialChildBean>(
                    "material_data_list"
                )!!
            adapter!!.setData(filterList)
            adapter!!.setOnKotlinItemClickListener(this)
            adapter!!.notifyDataSetChanged()

        }
    }

    /**
     * Logs the click under "sales_material" before opening the URL. A null titleName throws at the
     * assertion, so nothing is logged and no page opens.
     */
    private fun clickLoadPage(pageId: String, url: String, titleName:String?) {
//埋点
        val stringMap: MutableMap<String, Any> = HashMap()
        stringMap["content"] = titleName!!
        MKCBehaviorLogService.put("sales_material", pageId, BehaviorTypes.USER_BEHAVIORS_CLICK, stringMap)
        NavigationHelper.openUrl(url)
    }

    private fun clickProductLoadPage(pageId: String, url: String, titleName:String?) {
        //埋点
        val stringMap: MutableMap<String, Any> = HashMap()
        stringMap["content"] = titleName!!
        MKCBehaviorLogService.put("sales_product", pageId, BehaviorTypes.USER_BEHAVIORS_CLICK, stringMap)
        NavigationHelper.openUrl(url)
    }

    /**
     * Only events whose class is MaterialShareDataUpdateEvent trigger a full adapter refresh;
     * other classes and null events are ignored.
     */
    private fun onShareDataUpdate(
        model: FlowBus.FlowBusEvent?,
        dropWhenInactive: Boolean,
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State
    ) {
        // The collector above passes false, so this lifecycle check never drops its events. Only
        // repeatOnLifecycle limits delivery there.
        if (dropWhenInactive && !owner.lifecycle.currentState.isAtLeast(minActiveState)) return
        if (model != null) {
            when (model.getClazz()) {
                MaterialShareDataUpdateEvent::class.java -> {
                    val event =
                        model.getEvent() as MaterialShareDataUpdateEvent
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
