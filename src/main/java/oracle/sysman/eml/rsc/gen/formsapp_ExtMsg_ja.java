package oracle.sysman.eml.rsc.gen;

/**
 * Japanese default message resource bundle for forms application monitoring.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_ja extends java.util.ListResourceBundle
{
   /**
    * The source {1} appears before {0} here; the indexes still match the default alert's
    * arguments.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Formsアプリケーション"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{1}の{0}がしきい値を超えています。メトリック: {2} 収集値: {3} しきい値: {4} メッセージ詳細: {6}"},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
