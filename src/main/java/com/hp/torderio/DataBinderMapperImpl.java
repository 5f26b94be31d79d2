/*
 * Lets the data-binding library turn an inflated view into its binding object for the layouts this
 * package owns. A root tag such as "layout/dialog_hint_0" leads through getLayoutId to a layout
 * id, and getDataBinder builds the binding class for that id. The static table and the if-chain
 * must list the same eleven layouts, or a tag would resolve to an id that getDataBinder answers
 * with null. Anything outside the list gives 0 or null here.
 */
package com.hp.torderio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.torderio.databinding.ActivityFullscreenBindingImpl;
import com.hp.torderio.databinding.ActivityPrivacyAgreementBindingImpl;
import com.hp.torderio.databinding.ActivityUsersInfoBindingImpl;
import com.hp.torderio.databinding.ActivityWechatBindingBinding;
import com.hp.torderio.databinding.ActivityScanBindingImpl;
import com.hp.torderio.databinding.DialogPrivacyAgreementBinding;
import com.hp.torderio.databinding.FragmentLoginNewBinding;
import com.hp.torderio.databinding.FragmentLoginOneKeyBinding;
import com.hp.torderio.databinding.DialogHintBinding;
import com.hp.torderio.databinding.FragmentDashboardBinding;
import com.hp.torderio.databinding.FragmentDashboardMaterialBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's binding layouts, found by layout id or by the tag on their root, to their binding
 * classes; the library modules' layouts are left to the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Filled once in the static block and only read afterwards, by getLayoutId; each key is
   * "layout/" plus the layout name plus "_0", so "layout/fragment_dashboard_0" gives
   * R.layout.fragment_dashboard.
   */
  private static final HashMap<String, Integer> layoutsByTag = new HashMap<String, Integer>();

  static {
    layoutsByTag.put("layout/activity_fullscreen_0", R.layout.activity_fullscreen);
    layoutsByTag.put("layout/activity_privacy_agreement_0", R.layout.activity_privacy_agreement);
    layoutsByTag.put("layout/activity_scan_0", R.layout.activity_scan);
    layoutsByTag.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
    layoutsByTag.put("layout/activity_users_info_0", R.layout.activity_users_info);
    layoutsByTag.put("layout/activity_wechat_binding_0", R.layout.activity_wechat_binding);
    layoutsByTag.put("layout/fragment_login_new_0", R.layout.fragment_login_new);
    layoutsByTag.put("layout/fragment_login_one_key_0", R.layout.fragment_login_one_key);
    layoutsByTag.put("layout/dialog_hint_0", R.layout.dialog_hint);
    layoutsByTag.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
    layoutsByTag.put("layout/fragment_dashboard_material_0", R.layout.fragment_dashboard_material);
  }

  /**
   * Returns a fresh list on every call, naming the base-adapters mapper and the mappers of five
   * other packages, each of which answers for its own layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mk.componentpublish.DataBinderMapperImpl());
    result.add(new com.mk.live.DataBinderMapperImpl());
    result.add(new com.hp.torderio.basemodule.DataBinderMapperImpl());
    result.add(new com.hp.jslib.DataBinderMapperImpl());
    result.add(new com.mk.module.dashboard.DataBinderMapperImpl());
    return result;
  }

  /**
   * Compares the id with each layout in turn and wraps the given root view in that layout's
   * binding, passing the component through unchanged. The view is never checked against the
   * layout, so the caller must pass the root inflated from layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_fullscreen) {
      return new ActivityFullscreenBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_privacy_agreement) {
      return new ActivityPrivacyAgreementBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_scan) {
      return new ActivityScanBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_privacy_agreement) {
      return new DialogPrivacyAgreementBinding(component, view);
    } else if (layoutId == R.layout.activity_users_info) {
      return new ActivityUsersInfoBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_wechat_binding) {
      return new ActivityWechatBindingBinding(component, view);
    } else if (layoutId == R.layout.fragment_login_new) {
      return new FragmentLoginNewBinding(component, view);
    } else if (layoutId == R.layout.fragment_login_one_key) {
      return new FragmentLoginOneKeyBinding(component, view);
    } else if (layoutId == R.layout.dialog_hint) {
      return new DialogHintBinding(component, view);
    } else if (layoutId == R.layout.fragment_dashboard) {
      return new FragmentDashboardBinding(component, view);
    } else if (layoutId == R.layout.fragment_dashboard_material) {
      return new FragmentDashboardMaterialBinding(component, view);
    }
    // Any id not in the chain, including the 0 that getLayoutId gives for an unknown tag, ends
    // here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both end as 0, which no layout resource id takes, so callers
    // can read 0 as "not one of these layouts".
    Integer layoutId = tag == null ? null : layoutsByTag.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name here, "_all"; every other id gives null.
    return id == 0 ? "_all" : null;
  }
}
