package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese (zh_CN) table for the SOAP test UI strings. ResourceBundle lookup picks this
 * class by locale suffix, so the class name must keep the base name plus "_zh_CN" or the bundle is
 * never found for that locale. Keys missing here fall back to the parent bundle in the lookup
 * chain.
 */
public class SoapResourceBundle_zh_CN extends ListResourceBundle implements
                                                               SoapResourceBundleID {

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it once to build
   * its lookup table, so later changes to the array after the first lookup are not seen by that
   * bundle instance.
   */
  public Object[][] getContents() {

    return contents;
  }

  static final Object[][] contents = {
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_TEST_NAME", "SOAP"   }, 

    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_PAYLOAD",
      "SOAP \u6709\u6548\u8d1f\u8f7d"                            }, 

    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_ENDPOINT", 
     "SOAP \u7aef\u70b9"                  }, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_OPERATION", "\u64cd\u4f5c"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_PARAMETERS", "\u8f93\u5165\u53c2\u6570"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_STATUS_DESC", "[SOAP] \u72b6\u6001"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_TIMING_DESC",
     "[SOAP] \u54cd\u5e94\u65f6\u95f4 (\u6beb\u79d2)" }, 
    
    // LOCALIZE THE VALUE FOR THIS ID 
    { "SOAP_ACTION_URI", "SOAP \u64cd\u4f5c URI" }, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_FAILURE_STRING",
      "\u5931\u8d25\u5b57\u7b26\u4e32"                       }, 
    
    // LOCALIZE THE VALUE FOR THIS ID 
    { "SOAP_AUTH_REALM", "\u9886\u57df"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_AUTH_USERNAME", "\u7528\u6237\u540d"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_AUTH_PASSWORD", "\u53e3\u4ee4"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID 
    { "SOAP_NUM_RETRIES", "\u91cd\u8bd5\u6b21\u6570"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_RETRY_INTERVAL", "\u91cd\u8bd5\u65f6\u95f4\u95f4\u9694"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_BUILD_ERROR", 
     "\u6784\u5efa SOAP \u8bf7\u6c42\u65f6\u51fa\u9519\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "CREATE_CONFIRMATION", 
     "\u5df2\u6210\u529f\u521b\u5efa SOAP \u8bf7\u6c42\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "EDIT_CONFIRMATION", 
     "\u5df2\u6210\u529f\u7f16\u8f91 SOAP \u8bf7\u6c42\u3002\u5355\u51fb\u201c\u786e\u5b9a\u201d\u4ee5\u4fdd\u5b58\u66f4\u6539\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_WSDL_URL", "WSDL URL"              }, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_INSTRUCTION", 
      "\u8f93\u5165\u6709\u6548\u7684 WSDL URL\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "SOAP_REQUEST_PAGE_TITLE",
      "\u6784\u5efa SOAP \u8bf7\u6c42"                          }, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "OPERATIONS_INSTRUCTION", 
     "\u4ece\u4ee5\u4e0b\u5217\u8868\u4e2d\u9009\u62e9\u4e00\u4e2a\u64cd\u4f5c\u3002\u8fd9\u4e9b\u64cd\u4f5c\u53d7 Web \u670d\u52a1\u652f\u6301\u5e76\u7531\u5176\u516c\u5f00\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "COMPLEX_OP_MSG_TITLE", "\u590d\u6742\u64cd\u4f5c"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "COMPLEX_OP_MSG_TEXT", 
     "\u6b64\u670d\u52a1\u5305\u542b\u5177\u6709\u590d\u6742\u8f93\u5165/\u8f93\u51fa\u53c2\u6570\u7684\u64cd\u4f5c\u3002\u4e0d\u652f\u6301\u8fd9\u4e9b\u64cd\u4f5c\u3002\u4e0b\u9762\u5217\u51fa\u4e86\u8fd9\u4e9b\u64cd\u4f5c"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "PARAMETERS_TITLE", "\u8f93\u5165\u53c2\u6570"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "PARAMS_INSTRUCTION", 
     "\u4e3a\u6240\u9009\u64cd\u4f5c\u7684\u8f93\u5165\u53c2\u6570\u8f93\u5165\u503c\u3002\u8fd8\u53ef\u4ee5\u901a\u8fc7\u9009\u62e9\u201cXML \u6e90\u201d\u9009\u9879, \u8f93\u5165\u9884\u5148\u751f\u6210\u7684 SOAP \u4fe1\u5c01\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "NO_PARAMS_INSTRUCTION", 
     "\u6b64\u64cd\u4f5c\u4e0d\u5e26\u4efb\u4f55\u8f93\u5165\u53c2\u6570"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "AUTHENTICATION_TITLE",
      "\u57fa\u672c\u9a8c\u8bc1\u8eab\u4efd\u8bc1\u660e"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "AUTHENTICATION_INSTRUCTION", 
      "\u8fd9\u4e9b\u8eab\u4efd\u8bc1\u660e\u5c06\u7528\u4e8e\u5728\u6240\u9009 Web \u670d\u52a1\u64cd\u4f5c\u4e0a\u8fdb\u884c HTTP \u8c03\u7528\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "TEST_PARAMETERS", "\u6d4b\u8bd5\u53c2\u6570"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "INVALID_PARAM_MSG_TITLE",
      "\u9a8c\u8bc1\u9519\u8bef"                                  }, //Message title
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "INVALID_PARAMS_MSG_TEXT", 
      "\u4ee5\u4e0b\u53c2\u6570\u7684\u6570\u636e\u7c7b\u578b\u4e0d\u5339\u914d\u3002"},   
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "CANCEL", "\u53d6\u6d88"},
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "OK", "\u786e\u5b9a"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "GO_TOOL_TIP", 
     "\u5bf9 WSDL \u8fdb\u884c\u8bed\u6cd5\u5206\u6790"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_TEXT_BOX_MSG_CREATE", 
     "\u8981\u521b\u5efa SOAP \u8bf7\u6c42, \u8bf7\u8f93\u5165 WSDL, \u6309\u201c\u5f00\u59cb\u201d, \u7136\u540e\u8bbe\u7f6e\u64cd\u4f5c\u8be6\u7ec6\u8d44\u6599"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_TEXT_BOX_MSG_EDIT", 
      "\u8981\u7f16\u8f91 SOAP \u8bf7\u6c42, \u8bf7\u8f93\u5165 WSDL, \u6309\u201c\u5f00\u59cb\u201d, \u7136\u540e\u8bbe\u7f6e\u64cd\u4f5c\u8be6\u7ec6\u8d44\u6599"},
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "COMPLEX_SERVICE_ERROR", 
      "\u65e0\u6cd5\u521b\u5efa SOAP \u8bf7\u6c42\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "BLANK_WSDL_ERROR", 
      "\u8f93\u5165 WSDL URL, \u7136\u540e\u5355\u51fb\u201c\u5f00\u59cb\u201d\u4ee5\u7ee7\u7eed\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "INVALID_WSDL_ERROR", 
      "\u5bf9 WSDL \u8fdb\u884c\u8bed\u6cd5\u5206\u6790\u5931\u8d25\u3002\u8bf7\u8f93\u5165\u6b63\u786e\u7684 WSDL URL, \u7136\u540e\u5355\u51fb\u201c\u5f00\u59cb\u201d\u4ee5\u7ee7\u7eed\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_CONNECTION_TIMEOUT",  
      "\u8fde\u63a5\u8d85\u65f6\u3002\u65e0\u6cd5\u8fde\u63a5\u5230 WSDL URL\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_ERROR",               
    "\u65e0\u6cd5\u8fde\u63a5\u5230 WSDL URL\u3002HTTP \u9519\u8bef\u4ee3\u7801: "}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_ERROR_404",           
     "\u672a\u627e\u5230"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_ERROR_500",           
      "\u5185\u90e8\u670d\u52a1\u5668\u9519\u8bef"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_ERROR_502", 
      "\u7f51\u5173\u9519\u8bef"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_ERROR_401",           
     "\u672a\u6388\u6743\u3002\u4e0d\u652f\u6301 WSDL URL \u7684\u9a8c\u8bc1\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "MALFORMED_URL", "WSDL URL \u683c\u5f0f\u9519\u8bef\u3002\u8bf7\u8f93\u5165\u6b63\u786e\u7684 WSDL URL, \u7136\u540e\u5355\u51fb\u201c\u5f00\u59cb\u201d\u4ee5\u7ee7\u7eed\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_SSL_ERROR",           
      "\u65e0\u6cd5\u8fde\u63a5\u5230 WSDL URL\u3002\u65e0\u6cd5\u534f\u5546\u6240\u9700\u7684\u5b89\u5168\u7ea7\u522b\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "WSDL_URL_CONNECTION_ERROR",    
      "\u65e0\u6cd5\u8fde\u63a5\u5230 WSDL URL"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "XSD", "XSD"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "ENDPOINT_INSTRUCTION_TEXT", 
      "\u8f93\u5165 SOAP \u7aef\u70b9\u3002\u4fe1\u6807\u5c06\u4f7f\u7528\u6b64\u7aef\u70b9\u8fdb\u884c SOAP \u547c\u53eb"},          
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "BLANK_ENDPOINT_MSG_TEXT",      
      "SOAP \u7aef\u70b9\u4e0d\u80fd\u4e3a\u7a7a\u3002"},          
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "BLANK_ENDPOINT_MSG_TITLE",     
      "\u7a7a\u7aef\u70b9"},          
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "PORT_TYPE",                     
      "\u7aef\u53e3\u7c7b\u578b"},                 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "OPERATIONS", "\u64cd\u4f5c"},          
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "JAVA_COMPILATION_FAILED",                
     "\u65e0\u6cd5\u6784\u5efa SOAP \u8bf7\u6c42\u3002\u521b\u5efa\u5ba2\u6237\u673a\u4ee3\u7406\u5931\u8d25\u3002"}, 
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "BINDING_NOT_SUPPORTED",                
     "\u65e0\u6cd5\u6784\u5efa SOAP \u8bf7\u6c42\u3002\u8bf7\u68c0\u67e5 WSDL \u4e2d\u7684\u534f\u8bae\u7ed1\u5b9a\u60c5\u51b5\u3002\u6211\u4eec\u53ea\u652f\u6301 SOAP/HTTP \u7ed1\u5b9a\u3002"},           
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "HTML_FORM", 
      "HTML \u8868\u5355"               },       

    // LOCALIZE THE VALUE FOR THIS ID
    { "XML_SOURCE", 
      "XML \u6e90"               },       

    // LOCALIZE THE VALUE FOR THIS ID
    { "XML_SOURCE_BLANK_ERROR", 
      "XML \u6e90\u4e0d\u80fd\u4e3a\u7a7a\u3002"               },       
    
    // LOCALIZE THE VALUE FOR THIS ID
    { "XML_SOURCE_DESC",
    		"XML \u6e90"}
    
  };

  // END OF MATERIAL TO LOCALIZE
}
