/*
 * Declares two publish requests: an image post with location, and a typed post with text.
 */
package com.ixvera.qianxi.ui.publish.presenter;

public interface PublishImpl {

    void putPublishFriendrs(String image, String address, String latitude, String longitude);

    void putIssueDynamic(String typeId,String imgUrl,String content,String address,String latitude,String longitude);


}
