package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the Chinese Simplified resource bundle for the Port Test
 */
public class PortTestResource_zh_CN extends ListResourceBundle
{
  /** Returns the key/value pairs of this bundle */
  @Override
  public Object[][] getContents(){
    // Returns the shared static array; ListResourceBundle builds its lookup from it.
    return contents;
  }

  // static data used by the above method
  static final Object[][] contents =
    {
      {PortTestResourceID.PORT, "端口检查器"},
      {PortTestResourceID.PORT_HOSTNAME, "主机"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "预期开放的端口"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "预期关闭的端口"},
      {PortTestResourceID.PORT_RETRIES, "重试次数"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "重试时间间隔 (秒)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "收集时间间隔 (分钟)"},
      {PortTestResourceID.PORT_TIMEOUT, "连接超时 (毫秒)"},
      {PortTestResourceID.PORT_NO, "否"},
      {PortTestResourceID.PORT_YES, "是"},
      {PortTestResourceID.PORT_USE_SSL, "测试 SSL 信息交换"},

    };
}
