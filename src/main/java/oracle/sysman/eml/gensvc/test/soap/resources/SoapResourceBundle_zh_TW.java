package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (zh_TW) table for the same SOAP test UI strings, selected by the "_zh_TW"
 * locale suffix. It must carry the same keys as the zh_CN table so both locales show the same set
 * of labels and messages.
 */
public class SoapResourceBundle_zh_TW extends ListResourceBundle implements
                                                               SoapResourceBundleID {

  /**
   * Hands ListResourceBundle the static array directly; it is read once per bundle instance to
   * build the key map.
   */
  public Object[][] getContents() {

    return contents;
  }

  static final Object[][] contents = {
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_TEST_NAME", "SOAP" }, 

      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_PAYLOAD", "SOAP 有效負載 (Payload)" }, 

      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_ENDPOINT", "SOAP 端點" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_OPERATION", "作業" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_PARAMETERS", "輸入參數" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_STATUS_DESC", "[SOAP] 狀態" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_TIMING_DESC", "[SOAP] 回應時間 (毫秒)" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID 
      { "SOAP_ACTION_URI", "SOAP 動作 URI" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_FAILURE_STRING", "失敗字串" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID 
      { "SOAP_AUTH_REALM", "範圍" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_AUTH_USERNAME", "使用者名稱" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_AUTH_PASSWORD", "密碼" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID 
      { "SOAP_NUM_RETRIES", "重試次數" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_RETRY_INTERVAL", "重試間隔" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_BUILD_ERROR", "建立 SOAP 要求時發生錯誤." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "CREATE_CONFIRMATION", "已順利建立 SOAP 要求." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "EDIT_CONFIRMATION", "已順利編輯 SOAP 要求. 按一下「確定」可儲存變更." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_WSDL_URL", "WSDL URL" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_INSTRUCTION", "輸入有效的 WSDL URL." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "SOAP_REQUEST_PAGE_TITLE", "建立 SOAP 要求" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "OPERATIONS_INSTRUCTION", "從下列清單中選取一項作業. Web 服務支援並顯示這些作業." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "COMPLEX_OP_MSG_TITLE", "複雜作業" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "COMPLEX_OP_MSG_TEXT", "此服務包含使用「複雜輸入 / 輸出」參數的作業. 不支援這類作業. 這些作業如下所示." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "PARAMETERS_TITLE", "輸入參數" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "PARAMS_INSTRUCTION", "輸入為所選作業提供之參數的值. 您也可以選取「XML 來源」選項, 輸入預先產生的「SOAP 附加訊息」." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "NO_PARAMS_INSTRUCTION", "這項作業不接受任何輸入參數" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "AUTHENTICATION_TITLE", "基本認證證明資料" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "AUTHENTICATION_INSTRUCTION", "將會使用這些證明資料在選取的「Web 服務」作業呼叫 HTTP." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "TEST_PARAMETERS", "測試參數" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "INVALID_PARAM_MSG_TITLE", "驗證錯誤" },
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "INVALID_PARAMS_MSG_TEXT", "下列參數的資料類型不符." },
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "CANCEL", "取消" },
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "OK", "確定" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "GO_TOOL_TIP", "剖析 WSDL" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_TEXT_BOX_MSG_CREATE", "若要建立 SOAP 要求, 請輸入 WSDL 並按「執行」, 然後設定作業詳細資訊." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_TEXT_BOX_MSG_EDIT", "若要編輯 SOAP 要求, 請輸入 WSDL 並按「執行」, 然後設定作業詳細資訊." },
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "COMPLEX_SERVICE_ERROR", "無法建立「SOAP 要求」. " }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "BLANK_WSDL_ERROR", "輸入 WSDL URL, 然後按一下「執行」繼續." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "INVALID_WSDL_ERROR", "剖析 WSDL 失敗. 請輸入正確的 WSDL URL, 然後按一下「執行」繼續." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_CONNECTION_TIMEOUT", "連線逾時. 無法連線 WSDL URL." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_ERROR", "無法連線 WSDL URL. HTTP 錯誤代碼: " }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_ERROR_404", "找不到" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_ERROR_500", "內部伺服器錯誤" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_ERROR_502", "無效的閘道" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_ERROR_401", "未授權. 不支援 WSDL URL 認證." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "MALFORMED_URL", "WSDL URL 格式錯誤. 請輸入正確的 WSDL URL, 然後按一下「執行」繼續." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_SSL_ERROR", "無法連線 WSDL URL. 無法達成想要的安全層次." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "WSDL_URL_CONNECTION_ERROR", "無法連線 WSDL URL" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "XSD", "XSD" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "ENDPOINT_INSTRUCTION_TEXT", "輸入 SOAP 端點. 信標 (Beacon) 將用它來呼叫 SOAP." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "BLANK_ENDPOINT_MSG_TEXT", "「SOAP 端點」不能空白." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "BLANK_ENDPOINT_MSG_TITLE", "空白的端點" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "PORT_TYPE", "連接埠類型" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "OPERATIONS", "作業" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "JAVA_COMPILATION_FAILED", "無法建立 SOAP 要求. 建立從屬端代理主機失敗." },
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "BINDING_NOT_SUPPORTED", "無法建立 SOAP 要求. 請檢查 WSDL 中的協定連結. 只支援 SOAP/HTTP 連結." },
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "HTML_FORM", "HTML 表單" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "XML_SOURCE", "XML 來源" }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "XML_SOURCE_BLANK_ERROR", "「XML 來源」不能空白." }, 
      
      // LOCALIZE THE VALUE FOR THIS ID
      { "XML_SOURCE_DESC", "XML 來源" } 
      
    };

    // END OF MATERIAL TO LOCALIZE
}
