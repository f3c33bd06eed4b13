package oracle.sysman.eml.ecm.util;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Each Message Beans requires two methods
 */
public interface MessageBeansInterface
{
  /**
   * This method has to be an implemented in the messageBean.
   * It stores all the messages in a bean whenever it's called through storeData().
   */
  void storeData(PageInfo pageInfo);

  /**
   * For now this interface only supports the appendedUrl method for PageInfo.
   */
  String getAppendedUrl();

}
