package oracle.sysman.resources.emSDK.job;

/**
 *  used for en/US messages. 
 */
public class JobSDKMsg_en extends JobSDKMsg
{
  // No additional content, key fact is the base resource bundle is English
}
