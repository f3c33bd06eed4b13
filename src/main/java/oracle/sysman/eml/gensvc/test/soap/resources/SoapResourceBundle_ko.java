/*
 * Supplies the Korean text for the SOAP test screens, labels and error messages as a
 * ListResourceBundle. ResourceBundle picks this class by the _ko suffix on the base name when
 * Korean text is requested. getContents hands the static key/value table to ListResourceBundle,
 * which builds its lookup from that table the first time a key is asked for. Keys with no row here
 * are resolved from the parent bundles that ResourceBundle chains behind this one.
 */
package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * Implementing SoapResourceBundleID gives the class that interface's type. The lookup itself
 * depends only on ListResourceBundle. The keys and their order match the pt_BR bundle row for row.
 */
public class SoapResourceBundle_ko extends ListResourceBundle implements
    SoapResourceBundleID
{
  /**
   * Returns the static array itself, not a new array. ListResourceBundle reads it once when it
   * builds its table.
   */
  @Override
  public Object[][] getContents()
  {
    
    return contents;
  }

  /**
   * Each row is a {key, value} pair. The key must be a String, and neither element may be null, or
   * ListResourceBundle throws while building its table. If a key were repeated, the later row
   * would replace the earlier one. Values are returned verbatim, including the trailing space
   * after the colon in WSDL_URL_ERROR and after the sentence in COMPLEX_SERVICE_ERROR.
   * EDIT_CONFIRMATION refers to the button [확인], which is the same text as the OK row. Changing
   * one without the other would point the instruction at a label that no longer matches.
   */
  static final Object[][] contents = {
             {"SOAP_TEST_NAME",             "SOAP"},
             {"SOAP_PAYLOAD",               "SOAP 페이로드"},
             {"SOAP_ENDPOINT",              "SOAP 끝점"},
             {"SOAP_OPERATION",             "작업"},
             {"SOAP_PARAMETERS",            "입력 매개변수"},
             {"SOAP_STATUS_DESC",           "[SOAP] 상태"},
             {"SOAP_TIMING_DESC",           "[SOAP] 응답 시간(밀리초)"},
             {"SOAP_ACTION_URI",            "SOAP 작업 URI"},
             {"SOAP_FAILURE_STRING",        "실패 문자열"},
	     {"SOAP_AUTH_REALM",            "영역"},
	     {"SOAP_AUTH_USERNAME",         "사용자 이름"},
	     {"SOAP_AUTH_PASSWORD",         "비밀번호"},
	     {"SOAP_NUM_RETRIES",		  "재시도 횟수"},
             {"SOAP_RETRY_INTERVAL",	  "재시도 간격"},
      {"SOAP_BUILD_ERROR",           "SOAP 요청을 생성하는 중 오류가 발생했습니다."},
      {"CREATE_CONFIRMATION",        "SOAP 요청이 성공적으로 생성되었습니다."},
      {"EDIT_CONFIRMATION", "SOAP 요청이 성공적으로 편집되었습니다. 변경 사항을 저장하려면 [확인]을 누르십시오."},
      {"SOAP_WSDL_URL",              "WSDL URL"},
      {"WSDL_INSTRUCTION", "적합한 WSDL URL을 입력하십시오."},
      {"SOAP_REQUEST_PAGE_TITLE", "SOAP 요청 생성"},
      {"OPERATIONS_INSTRUCTION", "다음 목록에서 하나의 작업을 선택하십시오. 이러한 작업은 웹 서비스에서 지원하며 표시됩니다."},
      {"COMPLEX_OP_MSG_TITLE",  "복잡한 작업"},
      {"COMPLEX_OP_MSG_TEXT",  "이 서비스는 복잡한 입력/출력 매개변수가 있는 작업을 포함합니다. 이러한 작업은 지원되지 않습니다. 해당 작업이 아래 나열되어 있습니다."},
      {"PARAMETERS_TITLE", "입력 매개변수"},
      {"PARAMS_INSTRUCTION", "선택한 작업에 대한 입력 매개변수 값을 입력하십시오. XML 소스 옵션을 선택하여 미리 생성된 SOAP Envelope를 입력할 수도 있습니다."},
      {"NO_PARAMS_INSTRUCTION", "이 작업은 입력 매개변수를 사용하지 않습니다."},
      {"AUTHENTICATION_TITLE", "기본 인증서"},
      {"AUTHENTICATION_INSTRUCTION", "이러한 인증서는 선택한 웹 서비스 작업에서 HTTP를 호출하기 위해 사용됩니다."},
      {"TEST_PARAMETERS", "테스트 매개변수"},
      {"INVALID_PARAM_MSG_TITLE", "검증 오류" },
      {"INVALID_PARAMS_MSG_TEXT", "다음 매개변수에 대한 데이터 유형이 일치하지 않습니다." },
      {"CANCEL", "취소" },
      {"OK", "확인" },
      {"GO_TOOL_TIP", "WSDL 구문 분석"},
      {"WSDL_TEXT_BOX_MSG_CREATE", "SOAP 요청을 생성하려면 WSDL을 입력하고 [실행]을 누른 다음 작업 세부 정보를 설정하십시오." },
      {"WSDL_TEXT_BOX_MSG_EDIT", "SOAP 요청을 편집하려면 WSDL을 입력하고 [실행]을 누른 다음 작업 세부 정보를 설정하십시오." },
      {"COMPLEX_SERVICE_ERROR", "SOAP 요청을 생성할 수 없습니다. "  },
      {"BLANK_WSDL_ERROR", "계속하려면 WSDL URL을 입력하고 [실행]을 누르십시오." },
      {"INVALID_WSDL_ERROR", "WSDL 구문 분석을 실패했습니다. 계속하려면 올바른 WSDL URL을 입력하고 [실행]을 누르십시오." },
      {"WSDL_URL_CONNECTION_TIMEOUT", "접속 시간이 초과되었습니다. WSDL URL에 접속할 수 없습니다." },      
      {"WSDL_URL_ERROR", "WSDL URL에 접속할 수 없습니다. HTTP 오류 코드: "},
      {"WSDL_URL_ERROR_404", "찾을 수 없습니다."},
      {"WSDL_URL_ERROR_500", "내부 서버 오류"},
      {"WSDL_URL_ERROR_502", "잘못된 게이트웨이"},
      {"WSDL_URL_ERROR_401", "인증되지 않았습니다. WSDL URL에 대한 인증은 지원되지 않습니다."},
      {"MALFORMED_URL", "WSDL URL의 형식이 잘못되었습니다. 계속하려면 올바른 WSDL URL을 입력하고 [실행]을 누르십시오."},      
      {"WSDL_URL_SSL_ERROR", "WSDL URL에 접속할 수 없습니다. 원하는 보안 레벨 협상을 실패했습니다." },
      {"WSDL_URL_CONNECTION_ERROR", "WSDL URL에 접속할 수 없습니다."},
      {"XSD", "XSD"},
      {"ENDPOINT_INSTRUCTION_TEXT", "SOAP 끝점을 입력하십시오. 신호에서 SOAP 호출을 수행하는 데 사용됩니다."},	
      {"BLANK_ENDPOINT_MSG_TEXT", "SOAP 끝점은 비워 둘 수 없습니다." },
      {"BLANK_ENDPOINT_MSG_TITLE", "빈 끝점" },
      {"PORT_TYPE", "포트 유형"},
      {"OPERATIONS", "작업"},
      {"JAVA_COMPILATION_FAILED", "SOAP 요청을 생성할 수 없습니다. 클라이언트 프록시 생성을 실패했습니다." },
      {"BINDING_NOT_SUPPORTED", "SOAP 요청을 생성할 수 없습니다. WSDL에서 프로토콜 바인딩을 확인하십시오. SOAP/HTTP 바인딩만 지원됩니다." },
      {"HTML_FORM", "HTML 폼"},
      {"XML_SOURCE", "XML 소스"},
      {"XML_SOURCE_BLANK_ERROR", "XML 소스는 비워 둘 수 없습니다."},
      {"XML_SOURCE_DESC", "XML 소스"}      
    };
}
