// Stand-in for TUIKit's CustomFaceConfig: custom emoji sets (the stand-in input has no emoji panel).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
