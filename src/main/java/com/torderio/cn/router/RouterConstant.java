/*
 * A central table of String constants used as navigation paths and broadcast action names. Most
 * values are ARouter paths of the form /group/Name, where the first segment is the group. Those
 * ending in RouterImpl name service providers, and the rest name activities and fragments. Four
 * values are dotted action names rather than paths, so they never go through the router.
 */
package com.torderio.cn.router;

public class RouterConstant {
    /**
     * A test page in the community group, alongside the community provider path below.
     */
    public static final String COMMUNITY_TestActivity = "/community/TestActivity";

    /*登陆*/
    public static final String ACTIVITY_LOGIN = "/login/LoginActivity";

    /**
     * Only path in the com group, which is separate from community.
     */
    public static final String ACTIVITY_COM_ARTICLE_DETAIL = "/com/ArticleDetailActivity";
    /**
     * Only path in the video group.
     */
    public static final String ACTIVITY_VIDEO_PLAYER = "/video/VideoPlayerActivity";



    /*router service*/
    public static final String COMMUNITY_RouterImpl = "/community/router/CommunityRouterImpl";

    /**
     * Provider path in the my group, placed in a router subfolder like the community provider.
     */
    public static final String MY_RouterImpl = "/my/router/MyRouterImpl";
    public static final String MY_TestActivity = "/my/TestActivity";

    /**
     * Sits directly under /mall, without the router subfolder that the community and my providers
     * use.
     */
    public static final String MALL_RouterImpl = "/mall/MallRouterImpl";
    public static final String MALL_TestActivity = "/mall/TestActivity";


    /**
     * Only path in the weather group.
     */
    public static final String ACTIVITY_WEATHER = "/weather/WeatherActivity";

    /*我的Fragment*/
    public static final String ACTIVITY_USERS_INFO_ACTIVITY = "/dashboard/UsersInfoActivity";
    //注册页
    public static final String ACTIVITY_REGISTER_ACTIVITY = "/login/RegisterActivity";
    //设置密码页
    public static final String ACTIVITY_SET_PASSWORD_ACTIVITY = "/login/SetPasswordActivity";
    //隐私协议
    public static final String ACTIVITY_PRIVACYAGREEMENT = "/main/PrivacyAgreementActivity";
    //进入小程序页面(绑定微信)
    public static final String ACTIVITY_WECHAT_BINDING_ACTIVITY = "/dashboard/WeChatBindingActivity";
    /*扫一扫*/
    public static final String ACTIVITY_SCAN = "/main/ScanActivity";
    /*商城*/
    /**
     * 订单支付
     */
    public static final String MALL_ORDER_PAY_ACTIVITY = "/mall/MallOrderPayResultActivity";
    /**
     * Filed under the order group, while the neighbouring payment pages use mall.
     */
    public static final String ACTIVITY_DONATION = "/order/MallOrderDonationActivity";
    /**
     * 我的订单列表
     */
    public static final String ACTIVITY_MALL_ORDER_LIST = "/mal/MallOrderListActivity";

    /**
     * Fragment path in the three-letter mal group; ARouter treats mal and mall as separate groups,
     * since only the first segment counts.
     */
    public static final String ACTIVITY_MALL_ORDER_LIST_FRAGMENT = "/mal/MallOrderListFragment";
    /**
     * 促销查询列表
     */
    public static final String ACTIVITY_MALL_ORDER_PROMOTION = "/mal/MallPromotionActivity";
    /**
     * Fragment counterpart of the promotion page, also in the mal group.
     */
    public static final String ACTIVITY_MALL_ORDER_PROMOTION_PRAGMENT = "/mal/MallPromotionListFragment";

    /**
     * 门店地址
     */
    public static final String ACTIVITY_STUDIO_ADDRESS = "/dash/StudioAddressActivity";
    /**
     * 订单确认
     */
    public static final String ACTIVITY_MALL_ORDER_CONFIRM = "/mal/MallOrderConfirmActivity";
    /**
     * Only path in the cap group.
     */
    public static final String ACTIVITY_CAP_ACTIVITY = "/cap/TordeRioActivity";
    /**
     * 电子支付码
     */
    public static final String MALL_QRPAY_ACTIVITY = "/mall/MallQrCodePayActivity";
    /**
     * Courier tracking page in the mall group, not the mal group.
     */
    public static final String MALL_COURIER_TRACKING_ACTIVITY = "/mall/MallCourierTrackingActivity";
    /**
     * 他人代付
     */
    public static final String MALL_ANOTHER_PAY_ACTIVITY = "/mall/MallOtherPayActivity";
    /**
     * 订单详情
     */
    public static final String MALL_ORDER_DETAILS_ACTIVITY = "/mall/MallOrderDetailsActivity";
    /**
     * 订单商品列表
     */
    public static final String MALL_ORDER_DETAILS_GOODS_ACTIVITY = "/mall/MallOrderGoodsActivity";
    /**
     * 选择地址
     */
    public static final String ACTIVITY_ADDRESS_SELECT = "/order/OrderSelectAddressActivity";

    /**
     * 地址列表
     */
    public static final String ACTIVITY_ADDRESS_LIST = "/order/OrderAddressListActivity";

    /**
     * New-address form in the order group, next to the address select and list pages.
     */
    public static final String ACTIVITY_NEW_ADDRESS = "/order/OrderNewAddressActivity";
    /**
     * 商品分类
     */
    public static final String FRAGMENT_MallProductCategoryFragment = "/mal/MallProductCategoryFragment";

    /**
     * 客户订单
     */
    public static final String FRAGMENT_MallCustomerOrderFragment = "/mal/MallCustomerOrderFragment";

    //专属状态 隐私协议
    public static final String ACTIVITY_PRIVACY_POLICY_ACTIVITY = "/dashboard/PrivacyPolicyActivity";

    /*Dashboard*/
    public static final String ACTIVITY_DASHBOARD = "/main/DashboardActivity";
    /**
     * A dotted action string, not a route path; all four of these share the com.dashboard prefix.
     */
    public static final String ACTIVITY_DASHBOARD_LOGIN_ACTION = "com.dashboard.login";
    public static final String ACTIVITY_DASHBOARD_LAUNCH = "com.dashboard.launch";
    public static final String ACTIVITY_DASHBOARD_LOG_OUT_RC = "com.dashboard.logout.rc";
    //展示通知弹窗action
    public static final String ACTIVITY_DASHBOARD_NOTIFICATION = "com.dashboard.notification";
    /**
     * The dash group, separate from dashboard, holds the help and personal editing pages.
     */
    public static final String ACTIVITY_HELP_ACTIVITY = "/dash/HelpActivity";
    public static final String ACTIVITY_PERSONAL_EDIT = "/dash/PersonalEditActivity";
    public static final String ACTIVITY_PERSONAL_EDIT_BG = "/dash/HeadBgSelectActivity";
    /**
     * The main activity shares the main group with the scan, privacy agreement and dashboard
     * pages.
     */
    public static final String ACTIVITY_MAIN = "/main/MainActivity";
}
