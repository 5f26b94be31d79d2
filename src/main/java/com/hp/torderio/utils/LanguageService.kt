/*
 * Stores the selected language in preferences and sends it to the server with token and subsidiary
 * headers, returning the server reply as an Observable.
 */
package com.hp.torderio.utils

import com.hp.torderio.AppConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.user.SetUserLanguageResponse
import com.hp.torderio.net.HttpUserApi
import com.hp.torderio.service.request
import io.reactivex.Observable
import java.util.HashMap

class LanguageService {

   companion object LanguageApi {
      fun setUserLanguage(lang:String): Observable<SetUserLanguageResponse> {
         PreferenceUtils.putString("locale_select_index", lang)
         // Only MY and SG also keep a subsidiary-specific copy of the choice.
         if (MKCSettings.subsidiary == "MY"){
            PreferenceUtils.putString("locale_select_index_my", lang)
         }
         if (MKCSettings.subsidiary == "SG"){
            PreferenceUtils.putString("locale_select_index_sg", lang)
         }
         var headers = HashMap<String,Any>()
         // A missing token yields an empty authorization value, not a missing header.
         headers["authorization"] = AppConfig.tokenManager.syncGetAccessToken(false) ?: ""
         headers["subsidiary"] = MKCSettings.subsidiary
         return request(HttpUserApi.setUserLanguage2(headers, lang ))

      }
   }

}
