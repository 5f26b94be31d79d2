/*
 * Parses a semicolon-separated result string made of key={value} parts into resultStatus, result
 * and memo. The values are then exposed through getters, a JSON object, a map or a rebuilt string.
 */
package com.hp.torderio.service;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ALPayResult {

  private String resultStatus;
  private String result;
  private String memo;

  public ALPayResult(String rawResult) {

    // Empty or null input leaves all three fields null.
    if (TextUtils.isEmpty(rawResult)) {
      return;
    }
    String[] resultParams = rawResult.split(";");
    for (String resultParam : resultParams) {
      if (resultParam.startsWith("resultStatus")) {
        resultStatus = gatValue(resultParam, "resultStatus");
      }
      if (resultParam.startsWith("result")) {
        result = gatValue(resultParam, "result");
      }
      if (resultParam.startsWith("memo")) {
        memo = gatValue(resultParam, "memo");
      }
    }
  }

  /**
   * Returns the text between the first "key={" and the last "}". For example, memo={ok} gives ok.
   * If a part has no closing brace, lastIndexOf gives -1 and substring throws.
   */
  private String gatValue(String content, String key) {
    String prefix = key + "={";
    return content.substring(content.indexOf(prefix) + prefix.length(),
        content.lastIndexOf("}"));
  }

  public String getMemo() {
    return memo;
  }

  public String getResult() {
    return result;
  }

  public String getResultStatus() {
    return resultStatus;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject aliPayJson = new JSONObject();
    // JSONObject.put with a null value removes the key, so unset fields are missing from the JSON.
    // toMap, by contrast, keeps them as null entries.
    aliPayJson.put("resultStatus",resultStatus);
    aliPayJson.put("result",result);
    aliPayJson.put("memo",memo);

    return aliPayJson;
  }

  public Map<String,String> toMap(){
    Map<String,String> map = new HashMap<>();
    map.put("resultStatus",resultStatus);
    map.put("result",result);
    map.put("memo",memo);
    return map;
  }

  @Override
  public String toString() {
    // Rebuilds the key={value} form joined by semicolons, in the order resultStatus, memo, result.
    return "resultStatus={" + resultStatus + "};memo={" + memo
        + "};result={" + result + "}";
  }
}
