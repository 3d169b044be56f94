package com.ixvera.qianxi.ui.mine.presenter;

/**
 * type must be one of the five codes listed below, passed as a string such as "2".
 */
public interface RegionalSubsidyImpl {

    /**
     * 补贴金
     * @param products_id
     * @param address
     * @param images
     * @param type          1：丈母娘补贴金；2：结婚证补贴金；3：房屋门牌地址补贴金；4：购车补贴金；5：房产证补贴金
     * @param marriage
     */
    void getRegionalSubsidy(String products_id,String address,String images,String type,String marriage);

}
