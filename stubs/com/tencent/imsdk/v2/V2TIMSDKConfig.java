// Stand-in for Tencent IM SDK's V2TIMSDKConfig: init options (the local service takes none).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
