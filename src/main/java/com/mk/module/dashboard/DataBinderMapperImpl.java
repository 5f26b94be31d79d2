/*
 * Resolves data binding requests for this module's layouts. A layout resource id is turned into a
 * small local number, the root view's tag is checked against the one string that layout must
 * carry, and the matching binding class is constructed. The reverse direction, from a tag string
 * back to a layout resource id, uses a separate map that is built lazily. Binding-variable ids
 * become names through a one-entry table. Unknown layouts yield null or 0, while a known layout
 * with a missing or wrong tag throws. collectDependencies hands the data binding library four
 * further mappers from other packages.
 */
package com.mk.module.dashboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mk.module.dashboard.databinding.ActivityBgEditBindingImpl;
import com.mk.module.dashboard.databinding.ActivityGuideViewBindingImpl;
import com.mk.module.dashboard.databinding.ActivityHelpViewBindingImpl;
import com.mk.module.dashboard.databinding.ActivityPersonalEditBindingImpl;
import com.mk.module.dashboard.databinding.ActivityStudioAddressBindingImpl;
import com.mk.module.dashboard.databinding.AppsSubItemBindingImpl;
import com.mk.module.dashboard.databinding.DashBoardShopItemMoudleBindingImpl;
import com.mk.module.dashboard.databinding.DashboardApprovalItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardAppsItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardBannerItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardBannerTopItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardCommunityInfoItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardCommunityItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardConsultant100DayChallengeBindingImpl;
import com.mk.module.dashboard.databinding.DashboardFormulaBindingImpl;
import com.mk.module.dashboard.databinding.DashboardIncomeTargetScrollBindingImpl;
import com.mk.module.dashboard.databinding.DashboardLibrarySectionsBindingImpl;
import com.mk.module.dashboard.databinding.DashboardLiveBroadcastItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardLiveInfoItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardLiveItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardMoreProductBindingImpl;
import com.mk.module.dashboard.databinding.DashboardOpenAppItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardOpenAppItemHorizontalBindingImpl;
import com.mk.module.dashboard.databinding.DashboardOpenAppListBindingImpl;
import com.mk.module.dashboard.databinding.DashboardOpenAppListHorizontalBindingImpl;
import com.mk.module.dashboard.databinding.DashboardOrderScrollItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardPendingOrderBindingImpl;
import com.mk.module.dashboard.databinding.DashboardPlaceOrderScrollBindingImpl;
import com.mk.module.dashboard.databinding.DashboardProductShowItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardProductShowRecycleItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardShopItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardSmallShopBannerItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardSmallShopItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardSourceItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardStationItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardThisMonthTotalRetailAmountBindingImpl;
import com.mk.module.dashboard.databinding.DashboardTopicItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardTopicOfflineItemBindingImpl;
import com.mk.module.dashboard.databinding.DashboardVisitScrollBindingImpl;
import com.mk.module.dashboard.databinding.DashboardVisitScrollItemBindingImpl;
import com.mk.module.dashboard.databinding.DialogMaterialPassphraseBindingImpl;
import com.mk.module.dashboard.databinding.DialogMaterialRecommendBindingImpl;
import com.mk.module.dashboard.databinding.DialogMaterialShareBindingImpl;
import com.mk.module.dashboard.databinding.DialogPersonalBgSharingBindingImpl;
import com.mk.module.dashboard.databinding.DialogPersonalBindingImpl;
import com.mk.module.dashboard.databinding.DialogPersonalCardSharingBindingImpl;
import com.mk.module.dashboard.databinding.DialogQrViewBindingImpl;
import com.mk.module.dashboard.databinding.DialogShopBindingImpl;
import com.mk.module.dashboard.databinding.DialogTagEditBindingImpl;
import com.mk.module.dashboard.databinding.FragmentPersonalViewBindingImpl;
import com.mk.module.dashboard.databinding.FragmentSettingsViewBindingImpl;
import com.mk.module.dashboard.databinding.ItemProductShareImageBindingImpl;
import com.mk.module.dashboard.databinding.ItemShareRecommendBindingImpl;
import com.mk.module.dashboard.databinding.ItemShareRecommendShortBindingImpl;
import com.mk.module.dashboard.databinding.ItemShareRecommendVerBindingImpl;
import com.mk.module.dashboard.databinding.LiveItemVideoBindingImpl;
import com.mk.module.dashboard.databinding.ScrollTextIntouchLayoutBindingImpl;
import com.mk.module.dashboard.databinding.ShopRcyItemBindingImpl;
import com.mk.module.dashboard.databinding.SourceSubItemBindingImpl;
import com.mk.module.dashboard.databinding.StationItemViewBindingImpl;
import com.mk.module.dashboard.databinding.TopicSubItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding library calls these overrides. Every
 * lookup table is static and filled once in a static initializer. Instances therefore hold no
 * state of their own, and any instance answers exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 61 with no gaps, and none may be 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats a value of 0 or less as a layout this class does not
   * own.
   */
  private static final int LAYOUT_ACTIVITYBGEDIT = 1;

  /**
   * Each constant is used twice: as a value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in getDataBinder. If one changes without the other, a layout reaches the wrong case, or
   * no case, and falls through to return null.
   */
  private static final int LAYOUT_ACTIVITYGUIDEVIEW = 2;

  private static final int LAYOUT_ACTIVITYHELPVIEW = 3;

  private static final int LAYOUT_ACTIVITYPERSONALEDIT = 4;

  private static final int LAYOUT_ACTIVITYSTUDIOADDRESS = 5;

  private static final int LAYOUT_APPSSUBITEM = 6;

  /**
   * The name follows the resource dash_board_shop_item_moudle letter for letter. The resource
   * reference, tag string and binding class use that same spelling, so changing it in only one
   * place breaks the match.
   */
  private static final int LAYOUT_DASHBOARDSHOPITEMMOUDLE = 7;

  private static final int LAYOUT_DASHBOARDAPPROVALITEM = 8;

  private static final int LAYOUT_DASHBOARDAPPSITEM = 9;

  private static final int LAYOUT_DASHBOARDBANNERITEM = 10;

  private static final int LAYOUT_DASHBOARDBANNERTOPITEM = 11;

  private static final int LAYOUT_DASHBOARDCOMMUNITYINFOITEM = 12;

  private static final int LAYOUT_DASHBOARDCOMMUNITYITEM = 13;

  /**
   * Digits from the resource name are kept in the constant, so
   * R.layout.dashboard_consultant_100_day_challenge is stored as 14.
   */
  private static final int LAYOUT_DASHBOARDCONSULTANT100DAYCHALLENGE = 14;

  private static final int LAYOUT_DASHBOARDFORMULA = 15;

  private static final int LAYOUT_DASHBOARDINCOMETARGETSCROLL = 16;

  private static final int LAYOUT_DASHBOARDLIBRARYSECTIONS = 17;

  private static final int LAYOUT_DASHBOARDLIVEBROADCASTITEM = 18;

  private static final int LAYOUT_DASHBOARDLIVEINFOITEM = 19;

  private static final int LAYOUT_DASHBOARDLIVEITEM = 20;

  private static final int LAYOUT_DASHBOARDMOREPRODUCT = 21;

  /**
   * Plain and horizontal variants come in pairs, 22 with 23 and 24 with 25. Each member of a pair
   * is a separate layout with its own local id, tag and binding class.
   */
  private static final int LAYOUT_DASHBOARDOPENAPPITEM = 22;

  private static final int LAYOUT_DASHBOARDOPENAPPITEMHORIZONTAL = 23;

  private static final int LAYOUT_DASHBOARDOPENAPPLIST = 24;

  private static final int LAYOUT_DASHBOARDOPENAPPLISTHORIZONTAL = 25;

  private static final int LAYOUT_DASHBOARDORDERSCROLLITEM = 26;

  private static final int LAYOUT_DASHBOARDPENDINGORDER = 27;

  private static final int LAYOUT_DASHBOARDPLACEORDERSCROLL = 28;

  private static final int LAYOUT_DASHBOARDPRODUCTSHOWITEM = 29;

  private static final int LAYOUT_DASHBOARDPRODUCTSHOWRECYCLEITEM = 30;

  private static final int LAYOUT_DASHBOARDSHOPITEM = 31;

  private static final int LAYOUT_DASHBOARDSMALLSHOPBANNERITEM = 32;

  private static final int LAYOUT_DASHBOARDSMALLSHOPITEM = 33;

  private static final int LAYOUT_DASHBOARDSOURCEITEM = 34;

  private static final int LAYOUT_DASHBOARDSTATIONITEM = 35;

  private static final int LAYOUT_DASHBOARDTHISMONTHTOTALRETAILAMOUNT = 36;

  private static final int LAYOUT_DASHBOARDTOPICITEM = 37;

  private static final int LAYOUT_DASHBOARDTOPICOFFLINEITEM = 38;

  private static final int LAYOUT_DASHBOARDVISITSCROLL = 39;

  private static final int LAYOUT_DASHBOARDVISITSCROLLITEM = 40;

  /**
   * Constants are numbered in alphabetical order of the resource names, and the static block and
   * switch follow the same order. Lookup does not depend on that order; a value only has to be
   * unique and positive.
   */
  private static final int LAYOUT_DIALOGMATERIALPASSPHRASE = 41;

  private static final int LAYOUT_DIALOGMATERIALRECOMMEND = 42;

  private static final int LAYOUT_DIALOGMATERIALSHARE = 43;

  private static final int LAYOUT_DIALOGPERSONAL = 44;

  private static final int LAYOUT_DIALOGPERSONALBGSHARING = 45;

  private static final int LAYOUT_DIALOGPERSONALCARDSHARING = 46;

  private static final int LAYOUT_DIALOGQRVIEW = 47;

  private static final int LAYOUT_DIALOGSHOP = 48;

  private static final int LAYOUT_DIALOGTAGEDIT = 49;

  /**
   * The two fragment layouts take 50 and 51. The switch treats activity, dialog, fragment and item
   * layouts in exactly the same way, told apart only by their tag strings.
   */
  private static final int LAYOUT_FRAGMENTPERSONALVIEW = 50;

  private static final int LAYOUT_FRAGMENTSETTINGSVIEW = 51;

  private static final int LAYOUT_ITEMPRODUCTSHAREIMAGE = 52;

  private static final int LAYOUT_ITEMSHARERECOMMEND = 53;

  private static final int LAYOUT_ITEMSHARERECOMMENDSHORT = 54;

  private static final int LAYOUT_ITEMSHARERECOMMENDVER = 55;

  private static final int LAYOUT_LIVEITEMVIDEO = 56;

  private static final int LAYOUT_SCROLLTEXTINTOUCHLAYOUT = 57;

  private static final int LAYOUT_SHOPRCYITEM = 58;

  private static final int LAYOUT_SOURCESUBITEM = 59;

  private static final int LAYOUT_STATIONITEMVIEW = 60;

  /**
   * 61 is both the highest value and the number of layouts, matching the capacity 61 given to both
   * lookup tables below.
   */
  private static final int LAYOUT_TOPICSUBITEM = 61;

  /**
   * Maps each R.layout id to the dense local constants above, which are what the switch in
   * getDataBinder tests. SparseIntArray stores the int keys and values without boxing. The initial
   * capacity of 61 equals the number of put calls that fill it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. A repeated key would overwrite the earlier value, and each resource
    // appears here exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bg_edit, LAYOUT_ACTIVITYBGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_view, LAYOUT_ACTIVITYGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_view, LAYOUT_ACTIVITYHELPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit, LAYOUT_ACTIVITYPERSONALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_studio_address, LAYOUT_ACTIVITYSTUDIOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_sub_item, LAYOUT_APPSSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_board_shop_item_moudle, LAYOUT_DASHBOARDSHOPITEMMOUDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_approval_item, LAYOUT_DASHBOARDAPPROVALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_apps_item, LAYOUT_DASHBOARDAPPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_banner_item, LAYOUT_DASHBOARDBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_banner_top_item, LAYOUT_DASHBOARDBANNERTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_community_info_item, LAYOUT_DASHBOARDCOMMUNITYINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_community_item, LAYOUT_DASHBOARDCOMMUNITYITEM);
    // Example of the pairing: this entry is what sends
    // R.layout.dashboard_consultant_100_day_challenge to case 14 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_consultant_100_day_challenge, LAYOUT_DASHBOARDCONSULTANT100DAYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_formula, LAYOUT_DASHBOARDFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_income_target_scroll, LAYOUT_DASHBOARDINCOMETARGETSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_library_sections, LAYOUT_DASHBOARDLIBRARYSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_live_broadcast_item, LAYOUT_DASHBOARDLIVEBROADCASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_live_info_item, LAYOUT_DASHBOARDLIVEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_live_item, LAYOUT_DASHBOARDLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_more_product, LAYOUT_DASHBOARDMOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_open_app_item, LAYOUT_DASHBOARDOPENAPPITEM);
    // The horizontal variant is a distinct key, so looking up the plain item's resource id never
    // yields the horizontal constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_open_app_item_horizontal, LAYOUT_DASHBOARDOPENAPPITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_open_app_list, LAYOUT_DASHBOARDOPENAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_open_app_list_horizontal, LAYOUT_DASHBOARDOPENAPPLISTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_order_scroll_item, LAYOUT_DASHBOARDORDERSCROLLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_pending_order, LAYOUT_DASHBOARDPENDINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_place_order_scroll, LAYOUT_DASHBOARDPLACEORDERSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_product_show_item, LAYOUT_DASHBOARDPRODUCTSHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_product_show_recycle_item, LAYOUT_DASHBOARDPRODUCTSHOWRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_shop_item, LAYOUT_DASHBOARDSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_small_shop_banner_item, LAYOUT_DASHBOARDSMALLSHOPBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_small_shop_item, LAYOUT_DASHBOARDSMALLSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_source_item, LAYOUT_DASHBOARDSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_station_item, LAYOUT_DASHBOARDSTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_this_month_total_retail_amount, LAYOUT_DASHBOARDTHISMONTHTOTALRETAILAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_topic_item, LAYOUT_DASHBOARDTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_topic_offline_item, LAYOUT_DASHBOARDTOPICOFFLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_visit_scroll, LAYOUT_DASHBOARDVISITSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_visit_scroll_item, LAYOUT_DASHBOARDVISITSCROLLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_material_passphrase, LAYOUT_DIALOGMATERIALPASSPHRASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_material_recommend, LAYOUT_DIALOGMATERIALRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_material_share, LAYOUT_DIALOGMATERIALSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal, LAYOUT_DIALOGPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_bg_sharing, LAYOUT_DIALOGPERSONALBGSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_card_sharing, LAYOUT_DIALOGPERSONALCARDSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_view, LAYOUT_DIALOGQRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shop, LAYOUT_DIALOGSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tag_edit, LAYOUT_DIALOGTAGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_view, LAYOUT_FRAGMENTPERSONALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_view, LAYOUT_FRAGMENTSETTINGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_share_image, LAYOUT_ITEMPRODUCTSHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_recommend, LAYOUT_ITEMSHARERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_recommend_short, LAYOUT_ITEMSHARERECOMMENDSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_recommend_ver, LAYOUT_ITEMSHARERECOMMENDVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item_video, LAYOUT_LIVEITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_text_intouch_layout, LAYOUT_SCROLLTEXTINTOUCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_rcy_item, LAYOUT_SHOPRCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_sub_item, LAYOUT_SOURCESUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_item_view, LAYOUT_STATIONITEMVIEW);
    // A new layout needs a line here, a constant above, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Otherwise one of the lookups treats it as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_sub_item, LAYOUT_TOPICSUBITEM);
  }

  /**
   * Builds the binding for a single root view from the layout id the caller inflated. Example:
   * R.layout.dashboard_formula maps to 15, and case LAYOUT_DASHBOARDFORMULA requires the tag
   * layout/dashboard_formula_0. A view carrying that tag yields a new DashboardFormulaBindingImpl
   * built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0. The check below then skips the tag
    // entirely, and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never checked for a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException, before
      // any case is chosen. A tag that is present but wrong gets an IllegalArgumentException from
      // its case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on a string literal, so a tag that is not a String, or one that
      // differs in any character, fails the match.
      switch(localizedLayoutId) {
        // Each case block either returns a new binding or throws, so control never falls through
        // from one case into the next.
        case  LAYOUT_ACTIVITYBGEDIT: {
          // The expected tag is the resource name with the prefix layout/ and the suffix _0. The
          // same strings are the keys of InnerLayoutIdLookup, so a tag accepted here maps back to
          // this layout in getLayoutId.
          if ("layout/activity_bg_edit_0".equals(tag)) {
            return new ActivityBgEditBindingImpl(component, view);
          }
          // The message names the expected layout and appends the tag that was found. For example,
          // R.layout.activity_bg_edit passed with a view tagged layout/dialog_shop_0 reports
          // activity_bg_edit as invalid and prints layout/dialog_shop_0.
          throw new IllegalArgumentException("The tag for activity_bg_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEVIEW: {
          if ("layout/activity_guide_view_0".equals(tag)) {
            return new ActivityGuideViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPVIEW: {
          if ("layout/activity_help_view_0".equals(tag)) {
            return new ActivityHelpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALEDIT: {
          if ("layout/activity_personal_edit_0".equals(tag)) {
            return new ActivityPersonalEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDIOADDRESS: {
          if ("layout/activity_studio_address_0".equals(tag)) {
            return new ActivityStudioAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_studio_address is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSSUBITEM: {
          if ("layout/apps_sub_item_0".equals(tag)) {
            return new AppsSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apps_sub_item is invalid. Received: " + tag);
        }
        // The tag, class name and message all keep the spelling dash_board_shop_item_moudle.
        // Matching is exact, so a view whose tag is spelled any other way throws here.
        case  LAYOUT_DASHBOARDSHOPITEMMOUDLE: {
          if ("layout/dash_board_shop_item_moudle_0".equals(tag)) {
            return new DashBoardShopItemMoudleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_board_shop_item_moudle is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDAPPROVALITEM: {
          if ("layout/dashboard_approval_item_0".equals(tag)) {
            return new DashboardApprovalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_approval_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDAPPSITEM: {
          if ("layout/dashboard_apps_item_0".equals(tag)) {
            return new DashboardAppsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_apps_item is invalid. Received: " + tag);
        }
        // Banner and top-banner layouts have separate tags. A view inflated from
        // dashboard_banner_top_item but passed with this layout's id fails the equals check and
        // throws.
        case  LAYOUT_DASHBOARDBANNERITEM: {
          if ("layout/dashboard_banner_item_0".equals(tag)) {
            return new DashboardBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDBANNERTOPITEM: {
          if ("layout/dashboard_banner_top_item_0".equals(tag)) {
            return new DashboardBannerTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_banner_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDCOMMUNITYINFOITEM: {
          if ("layout/dashboard_community_info_item_0".equals(tag)) {
            return new DashboardCommunityInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_community_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDCOMMUNITYITEM: {
          if ("layout/dashboard_community_item_0".equals(tag)) {
            return new DashboardCommunityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_community_item is invalid. Received: " + tag);
        }
        // R.layout.dashboard_consultant_100_day_challenge is stored as 14 in the lookup table,
        // which selects this case. Its digits carry through unchanged into the tag and the class
        // name.
        case  LAYOUT_DASHBOARDCONSULTANT100DAYCHALLENGE: {
          if ("layout/dashboard_consultant_100_day_challenge_0".equals(tag)) {
            return new DashboardConsultant100DayChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_consultant_100_day_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDFORMULA: {
          if ("layout/dashboard_formula_0".equals(tag)) {
            return new DashboardFormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDINCOMETARGETSCROLL: {
          if ("layout/dashboard_income_target_scroll_0".equals(tag)) {
            return new DashboardIncomeTargetScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_income_target_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDLIBRARYSECTIONS: {
          if ("layout/dashboard_library_sections_0".equals(tag)) {
            return new DashboardLibrarySectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_library_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDLIVEBROADCASTITEM: {
          if ("layout/dashboard_live_broadcast_item_0".equals(tag)) {
            return new DashboardLiveBroadcastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_live_broadcast_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDLIVEINFOITEM: {
          if ("layout/dashboard_live_info_item_0".equals(tag)) {
            return new DashboardLiveInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_live_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDLIVEITEM: {
          if ("layout/dashboard_live_item_0".equals(tag)) {
            return new DashboardLiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDMOREPRODUCT: {
          if ("layout/dashboard_more_product_0".equals(tag)) {
            return new DashboardMoreProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_more_product is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDOPENAPPITEM: {
          if ("layout/dashboard_open_app_item_0".equals(tag)) {
            return new DashboardOpenAppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_open_app_item is invalid. Received: " + tag);
        }
        // The plain item (22) and this horizontal item (23) are separate layouts. A view from one
        // cannot be bound through the other's resource id, because its tag fails this equals
        // check.
        case  LAYOUT_DASHBOARDOPENAPPITEMHORIZONTAL: {
          if ("layout/dashboard_open_app_item_horizontal_0".equals(tag)) {
            return new DashboardOpenAppItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_open_app_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDOPENAPPLIST: {
          if ("layout/dashboard_open_app_list_0".equals(tag)) {
            return new DashboardOpenAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_open_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDOPENAPPLISTHORIZONTAL: {
          if ("layout/dashboard_open_app_list_horizontal_0".equals(tag)) {
            return new DashboardOpenAppListHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_open_app_list_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDORDERSCROLLITEM: {
          if ("layout/dashboard_order_scroll_item_0".equals(tag)) {
            return new DashboardOrderScrollItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_order_scroll_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDPENDINGORDER: {
          if ("layout/dashboard_pending_order_0".equals(tag)) {
            return new DashboardPendingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_pending_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDPLACEORDERSCROLL: {
          if ("layout/dashboard_place_order_scroll_0".equals(tag)) {
            return new DashboardPlaceOrderScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_place_order_scroll is invalid. Received: " + tag);
        }
        // This layout and the recycle variant in the next case share a prefix, but equals compares
        // whole strings. A tag from either one therefore matches only its own case.
        case  LAYOUT_DASHBOARDPRODUCTSHOWITEM: {
          if ("layout/dashboard_product_show_item_0".equals(tag)) {
            return new DashboardProductShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_product_show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDPRODUCTSHOWRECYCLEITEM: {
          if ("layout/dashboard_product_show_recycle_item_0".equals(tag)) {
            return new DashboardProductShowRecycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_product_show_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSHOPITEM: {
          if ("layout/dashboard_shop_item_0".equals(tag)) {
            return new DashboardShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSMALLSHOPBANNERITEM: {
          if ("layout/dashboard_small_shop_banner_item_0".equals(tag)) {
            return new DashboardSmallShopBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_small_shop_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSMALLSHOPITEM: {
          if ("layout/dashboard_small_shop_item_0".equals(tag)) {
            return new DashboardSmallShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_small_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSOURCEITEM: {
          if ("layout/dashboard_source_item_0".equals(tag)) {
            return new DashboardSourceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_source_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSTATIONITEM: {
          if ("layout/dashboard_station_item_0".equals(tag)) {
            return new DashboardStationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_station_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDTHISMONTHTOTALRETAILAMOUNT: {
          if ("layout/dashboard_this_month_total_retail_amount_0".equals(tag)) {
            return new DashboardThisMonthTotalRetailAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_this_month_total_retail_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDTOPICITEM: {
          if ("layout/dashboard_topic_item_0".equals(tag)) {
            return new DashboardTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDTOPICOFFLINEITEM: {
          if ("layout/dashboard_topic_offline_item_0".equals(tag)) {
            return new DashboardTopicOfflineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_topic_offline_item is invalid. Received: " + tag);
        }
        // The scroll layout here and the scroll item in the next case differ only by the _item
        // part of their tags. Neither tag satisfies the other case, since no prefix matching is
        // done.
        case  LAYOUT_DASHBOARDVISITSCROLL: {
          if ("layout/dashboard_visit_scroll_0".equals(tag)) {
            return new DashboardVisitScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_visit_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDVISITSCROLLITEM: {
          if ("layout/dashboard_visit_scroll_item_0".equals(tag)) {
            return new DashboardVisitScrollItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_visit_scroll_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATERIALPASSPHRASE: {
          if ("layout/dialog_material_passphrase_0".equals(tag)) {
            return new DialogMaterialPassphraseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_material_passphrase is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATERIALRECOMMEND: {
          if ("layout/dialog_material_recommend_0".equals(tag)) {
            return new DialogMaterialRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_material_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATERIALSHARE: {
          if ("layout/dialog_material_share_0".equals(tag)) {
            return new DialogMaterialShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_material_share is invalid. Received: " + tag);
        }
        // dialog_personal and the two sharing dialogs after it are separate layouts.
        // layout/dialog_personal_bg_sharing_0 does not satisfy this case, because the comparison
        // is whole-string.
        case  LAYOUT_DIALOGPERSONAL: {
          if ("layout/dialog_personal_0".equals(tag)) {
            return new DialogPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERSONALBGSHARING: {
          if ("layout/dialog_personal_bg_sharing_0".equals(tag)) {
            return new DialogPersonalBgSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_personal_bg_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERSONALCARDSHARING: {
          if ("layout/dialog_personal_card_sharing_0".equals(tag)) {
            return new DialogPersonalCardSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_personal_card_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRVIEW: {
          if ("layout/dialog_qr_view_0".equals(tag)) {
            return new DialogQrViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOP: {
          if ("layout/dialog_shop_0".equals(tag)) {
            return new DialogShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAGEDIT: {
          if ("layout/dialog_tag_edit_0".equals(tag)) {
            return new DialogTagEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tag_edit is invalid. Received: " + tag);
        }
        // Fragment roots follow the same rule as activities and items: the tag must match exactly,
        // or an IllegalArgumentException is thrown.
        case  LAYOUT_FRAGMENTPERSONALVIEW: {
          if ("layout/fragment_personal_view_0".equals(tag)) {
            return new FragmentPersonalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSVIEW: {
          if ("layout/fragment_settings_view_0".equals(tag)) {
            return new FragmentSettingsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSHAREIMAGE: {
          if ("layout/item_product_share_image_0".equals(tag)) {
            return new ItemProductShareImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_share_image is invalid. Received: " + tag);
        }
        // Three share-recommend layouts follow, plain, short and ver, each with its own binding
        // class. A short or ver view passed with the plain layout's id throws here.
        case  LAYOUT_ITEMSHARERECOMMEND: {
          if ("layout/item_share_recommend_0".equals(tag)) {
            return new ItemShareRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARERECOMMENDSHORT: {
          if ("layout/item_share_recommend_short_0".equals(tag)) {
            return new ItemShareRecommendShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_recommend_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARERECOMMENDVER: {
          if ("layout/item_share_recommend_ver_0".equals(tag)) {
            return new ItemShareRecommendVerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_recommend_ver is invalid. Received: " + tag);
        }
        // Like every other case, this builds a fresh binding object on each call; nothing is
        // cached between calls for the same view.
        case  LAYOUT_LIVEITEMVIDEO: {
          if ("layout/live_item_video_0".equals(tag)) {
            return new LiveItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLTEXTINTOUCHLAYOUT: {
          if ("layout/scroll_text_intouch_layout_0".equals(tag)) {
            return new ScrollTextIntouchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_text_intouch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPRCYITEM: {
          if ("layout/shop_rcy_item_0".equals(tag)) {
            return new ShopRcyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_rcy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCESUBITEM: {
          if ("layout/source_sub_item_0".equals(tag)) {
            return new SourceSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONITEMVIEW: {
          if ("layout/station_item_view_0".equals(tag)) {
            return new StationItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_item_view is invalid. Received: " + tag);
        }
        // Last case. Each of the 61 table values has a case, so the switch cannot end without
        // returning or throwing when the table lookup succeeded.
        case  LAYOUT_TOPICSUBITEM: {
          if ("layout/topic_sub_item_0".equals(tag)) {
            return new TopicSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_sub_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // above returns or throws.
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id, the reverse of the tag check in
   * getDataBinder. Null and unknown tags both give 0. For example, layout/dialog_qr_view_0 gives
   * R.layout.dialog_qr_view, while layout/dialog_qr_view_1 gives 0 because only _0 tags are
   * stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, so a null tag never causes
    // its map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class. Its 61-entry
    // map is therefore built on the first non-null call here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing matters: unboxing a null Integer for an unknown tag would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root consists of several views. A null or empty array returns null
   * before any lookup. For a known layout the first view must still carry a tag, but the switch
   * has no cases, so the method returns null after that check. A missing tag throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a foreign layout id gives 0, and its views'
    // tags are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every known local id leaves the switch unmatched and continues to the
      // final return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 is stored, giving
   * _all. SparseArray.get returns null for any other key, so an id of 5, for example, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first access to InnerBrLookup.sKeys runs that class's static block, so the one-entry
    // table exists before the lookup reads it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of four other mappers on every call; the capacity 4 matches the number of
   * add calls. The list is a plain ArrayList, so a caller that modifies it does not affect the
   * list from a later call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is a new instance created while this method runs. Calling the method twice gives
    // two separate sets of mapper objects, not shared ones.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hp.jslib.DataBinderMapperImpl());
    result.add(new com.hp.torderio.basemodule.DataBinderMapperImpl());
    result.add(new com.mk.live.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is initialized on the first access from
   * convertBrIdToString, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this table can name. Any other id passed to convertBrIdToString comes
      // back as null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: maps each expected root tag to its R.layout id. As
   * a separate nested class, its 61 string keys are hashed and stored only when getLayoutId first
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The values are boxed Integers, so get returns null for a missing tag, and getLayoutId turns
     * that null into 0. The capacity hint of 61 equals the number of put calls below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Every key equals the literal tested in the matching getDataBinder case, and every value is
      // a resource id also present in INTERNAL_LAYOUT_ID_LOOKUP. A tag accepted by getDataBinder
      // therefore leads back to the same layout through getLayoutId.
      sKeys.put("layout/activity_bg_edit_0", R.layout.activity_bg_edit);
      sKeys.put("layout/activity_guide_view_0", R.layout.activity_guide_view);
      sKeys.put("layout/activity_help_view_0", R.layout.activity_help_view);
      sKeys.put("layout/activity_personal_edit_0", R.layout.activity_personal_edit);
      sKeys.put("layout/activity_studio_address_0", R.layout.activity_studio_address);
      sKeys.put("layout/apps_sub_item_0", R.layout.apps_sub_item);
      // The key keeps the spelling dash_board_shop_item_moudle used throughout the class. A tag
      // spelled any other way is absent from the map and returns 0.
      sKeys.put("layout/dash_board_shop_item_moudle_0", R.layout.dash_board_shop_item_moudle);
      sKeys.put("layout/dashboard_approval_item_0", R.layout.dashboard_approval_item);
      sKeys.put("layout/dashboard_apps_item_0", R.layout.dashboard_apps_item);
      sKeys.put("layout/dashboard_banner_item_0", R.layout.dashboard_banner_item);
      sKeys.put("layout/dashboard_banner_top_item_0", R.layout.dashboard_banner_top_item);
      sKeys.put("layout/dashboard_community_info_item_0", R.layout.dashboard_community_info_item);
      sKeys.put("layout/dashboard_community_item_0", R.layout.dashboard_community_item);
      // Example round trip: this key returns R.layout.dashboard_consultant_100_day_challenge, and
      // the table above maps that id to 14, the case that accepts exactly this tag.
      sKeys.put("layout/dashboard_consultant_100_day_challenge_0", R.layout.dashboard_consultant_100_day_challenge);
      sKeys.put("layout/dashboard_formula_0", R.layout.dashboard_formula);
      sKeys.put("layout/dashboard_income_target_scroll_0", R.layout.dashboard_income_target_scroll);
      sKeys.put("layout/dashboard_library_sections_0", R.layout.dashboard_library_sections);
      sKeys.put("layout/dashboard_live_broadcast_item_0", R.layout.dashboard_live_broadcast_item);
      sKeys.put("layout/dashboard_live_info_item_0", R.layout.dashboard_live_info_item);
      sKeys.put("layout/dashboard_live_item_0", R.layout.dashboard_live_item);
      sKeys.put("layout/dashboard_more_product_0", R.layout.dashboard_more_product);
      sKeys.put("layout/dashboard_open_app_item_0", R.layout.dashboard_open_app_item);
      // The horizontal item has its own key, so getLayoutId never confuses it with the plain item
      // even though the first tag is a prefix of the second.
      sKeys.put("layout/dashboard_open_app_item_horizontal_0", R.layout.dashboard_open_app_item_horizontal);
      sKeys.put("layout/dashboard_open_app_list_0", R.layout.dashboard_open_app_list);
      sKeys.put("layout/dashboard_open_app_list_horizontal_0", R.layout.dashboard_open_app_list_horizontal);
      sKeys.put("layout/dashboard_order_scroll_item_0", R.layout.dashboard_order_scroll_item);
      sKeys.put("layout/dashboard_pending_order_0", R.layout.dashboard_pending_order);
      sKeys.put("layout/dashboard_place_order_scroll_0", R.layout.dashboard_place_order_scroll);
      sKeys.put("layout/dashboard_product_show_item_0", R.layout.dashboard_product_show_item);
      sKeys.put("layout/dashboard_product_show_recycle_item_0", R.layout.dashboard_product_show_recycle_item);
      sKeys.put("layout/dashboard_shop_item_0", R.layout.dashboard_shop_item);
      sKeys.put("layout/dashboard_small_shop_banner_item_0", R.layout.dashboard_small_shop_banner_item);
      sKeys.put("layout/dashboard_small_shop_item_0", R.layout.dashboard_small_shop_item);
      sKeys.put("layout/dashboard_source_item_0", R.layout.dashboard_source_item);
      sKeys.put("layout/dashboard_station_item_0", R.layout.dashboard_station_item);
      sKeys.put("layout/dashboard_this_month_total_retail_amount_0", R.layout.dashboard_this_month_total_retail_amount);
      sKeys.put("layout/dashboard_topic_item_0", R.layout.dashboard_topic_item);
      sKeys.put("layout/dashboard_topic_offline_item_0", R.layout.dashboard_topic_offline_item);
      sKeys.put("layout/dashboard_visit_scroll_0", R.layout.dashboard_visit_scroll);
      sKeys.put("layout/dashboard_visit_scroll_item_0", R.layout.dashboard_visit_scroll_item);
      sKeys.put("layout/dialog_material_passphrase_0", R.layout.dialog_material_passphrase);
      sKeys.put("layout/dialog_material_recommend_0", R.layout.dialog_material_recommend);
      sKeys.put("layout/dialog_material_share_0", R.layout.dialog_material_share);
      // Keys are compared as whole strings by HashMap, so layout/dialog_personal_0 and the two
      // longer sharing tags after it resolve to three different resource ids.
      sKeys.put("layout/dialog_personal_0", R.layout.dialog_personal);
      sKeys.put("layout/dialog_personal_bg_sharing_0", R.layout.dialog_personal_bg_sharing);
      sKeys.put("layout/dialog_personal_card_sharing_0", R.layout.dialog_personal_card_sharing);
      sKeys.put("layout/dialog_qr_view_0", R.layout.dialog_qr_view);
      sKeys.put("layout/dialog_shop_0", R.layout.dialog_shop);
      sKeys.put("layout/dialog_tag_edit_0", R.layout.dialog_tag_edit);
      sKeys.put("layout/fragment_personal_view_0", R.layout.fragment_personal_view);
      sKeys.put("layout/fragment_settings_view_0", R.layout.fragment_settings_view);
      sKeys.put("layout/item_product_share_image_0", R.layout.item_product_share_image);
      sKeys.put("layout/item_share_recommend_0", R.layout.item_share_recommend);
      sKeys.put("layout/item_share_recommend_short_0", R.layout.item_share_recommend_short);
      sKeys.put("layout/item_share_recommend_ver_0", R.layout.item_share_recommend_ver);
      sKeys.put("layout/live_item_video_0", R.layout.live_item_video);
      sKeys.put("layout/scroll_text_intouch_layout_0", R.layout.scroll_text_intouch_layout);
      sKeys.put("layout/shop_rcy_item_0", R.layout.shop_rcy_item);
      sKeys.put("layout/source_sub_item_0", R.layout.source_sub_item);
      sKeys.put("layout/station_item_view_0", R.layout.station_item_view);
      // Final entry. Every stored key ends in _0, so getLayoutId returns 0 for a tag with any
      // other suffix.
      sKeys.put("layout/topic_sub_item_0", R.layout.topic_sub_item);
    }
  }
}
