// Stand-in for the Tencent IM SDK / TUIKit (not served here): the bubble a custom message is drawn into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

public interface ICustomMessageViewGroup {
}
