/*
 * Decides whether navigation entries are shown, based on the current user's roles and each entry's
 * allow and deny lists. filterNavigationSections calls isVisibleForRoles for every app and prunes
 * the passed list in place.
 */
package com.hp.torderio.utils;

import com.hp.torderio.BaseApplication;
import com.hp.torderio.model.dashboard.DashBoardResponse;
import com.hp.torderio.model.user.ProfileBean;

import java.util.List;

public class RoleUtils {
    //根据用户角色判断模块是否展示
    // 返回true 则展示模块 ， 返回false表示不展示。
    public static boolean isVisibleForRoles(List<String> allow, List<String> reject) {
        boolean ret = false;
        //userProfile不存在的情况，不展示
        ProfileBean profile = BaseApplication.getInstance().getProfile2();
        if (profile == null) {
            return false;
        }
        List<String> userRoles = BaseApplication.getInstance().getProfile2().getRoles();
        if (userRoles == null || userRoles.size() <= 0) {
            //用户角色不存在的情况，展示
            return true;
        }
        //判断传入role是否在拒绝列表上
        for (String key : userRoles) {
            // Example: with roles [A,B] and deny [B], role A sets true, then B hits the deny list
            // and the result ends false. A deny match on any role overrides earlier allows.
            if (reject != null && reject.contains(key)) {
                ret = false;
                break;
            }
            // A null or empty allow list admits any role that is not denied. With allow [B], roles
            // [A] stay false.
            if (allow == null || allow.size() <= 0 || allow.contains(key)) {
                ret = true;
            }
        }
        return ret;

    }

    //过滤AppsBean，移除不展示的应用及空的分组
    public static List<DashBoardResponse.NavigationSectionsBean> filterNavigationSections(List<DashBoardResponse.NavigationSectionsBean> sections) {
        for (int i = 0; i < sections.size(); i++) {
            DashBoardResponse.NavigationSectionsBean navigationSectionsBean = sections.get(i);
            // Removals act on the list returned by getApps(). The j-- and i-- steps keep the index
            // on the element that slid into the removed slot. Each app's getRoles() must be
            // non-null.
            for (int j = 0; navigationSectionsBean.getApps() != null && j < navigationSectionsBean.getApps().size(); j++) {
                // 判断每个核心模块中的应用程序的可见性
                if (!isVisibleForRoles(navigationSectionsBean.getApps().get(j).getRoles().getAllow_list(), navigationSectionsBean.getApps().get(j).getRoles().getDeny_list())) {
                    navigationSectionsBean.getApps().remove(j);
                    j--;
                }
            }
            if (navigationSectionsBean.getApps() == null || navigationSectionsBean.getApps().size() == 0) {
                sections.remove(i);
                i--;
            }
        }
        return sections;
    }
}
