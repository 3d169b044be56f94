// Stand-in for the Tencent IM SDK / TUIKit (not served here): whom a chat is with (id, name, type 1 = one-to-one).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    private String chatName;
    private String id;
    private int type;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
