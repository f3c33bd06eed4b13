package oracle.sysman.eml.rsc.gen;

/**
 * Korean default message resource bundle for forms application monitoring.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_ko extends java.util.ListResourceBundle
{
   /**
    * The source {1} comes first and the text ends with a trailing space; the indexes match the
    * default alert.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Forms 응용 프로그램"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{1}에서 {0}이(가) 임계값을 위반했습니다. 측정 단위: {2}, 수집된 값: {3}, 임계값: {4}, 메시지 세부 정보: {6} "},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
