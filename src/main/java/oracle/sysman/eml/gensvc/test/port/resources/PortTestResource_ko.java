package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the Korean resource bundle for the Port Test
 */
public class PortTestResource_ko extends ListResourceBundle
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
      {PortTestResourceID.PORT, "포트 검사기"},
      {PortTestResourceID.PORT_HOSTNAME, "호스트"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "예상된 열린 포트"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "예상된 닫힌 포트"},
      {PortTestResourceID.PORT_RETRIES, "재시도 횟수"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "재시도 간격(초)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "수집 간격(분)"},
      {PortTestResourceID.PORT_TIMEOUT, "접속 시간 초과(밀리초)"},
      {PortTestResourceID.PORT_NO, "아니오"},
      {PortTestResourceID.PORT_YES, "예"},
      {PortTestResourceID.PORT_USE_SSL, "SSL 핸드쉐이크 테스트"},

    };

}
