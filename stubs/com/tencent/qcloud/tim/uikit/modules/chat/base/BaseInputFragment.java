// Stand-in for TUIKit's BaseInputFragment: a panel shown by the chat input's "more" button
// (InputLayout.replaceMoreInput).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
