/*
 * Gives the Korean text for the eight progress page keys. ResourceBundle.getBundle picks it
 * through the _ko suffix and chains it to the unsuffixed bundle. Hangul is written directly in the
 * source, so the compiler's encoding setting must match the file for these strings to come out
 * intact.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_ko extends ListResourceBundle
{
  /**
   * Returns the shared static table, read once by ListResourceBundle into its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Every key from ProgressPageResourceBundleID appears once. The {0} in PAGE_HEADER must be
   * filled by the caller.
   */
  static final Object[][] contents =
  {      
    { ProgressPageResourceBundleID.CANCEL_TIP,  	"이 작업은 취소할 수 없으므로 브라우저 창을 닫아도 계속 진행됩니다."},                  
      { ProgressPageResourceBundleID.PAGE_HEADER,        	"처리 중: {0}" },                                
      { ProgressPageResourceBundleID.CANCELING_MESSAGE, 	"현재 단계가 완료된 후 처리가 취소됩니다." },                                 
      { ProgressPageResourceBundleID.RETURN_BUTTON,     	"돌아가기" },                                 
      { ProgressPageResourceBundleID.RETURN_TIP,      		"이 작업은 취소할 수 없습니다. 브라우저 창을 닫거나 [돌아가기] 단추를 눌러도 계속됩니다." },
      { ProgressPageResourceBundleID.PAGE_EXPIRED,      	"이 페이지는 만기되었습니다. 브라우저의 [뒤로] 단추를 눌러 이 페이지로 돌아왔을 수 있습니다."},                  
      { ProgressPageResourceBundleID.FINISHED,         		"처리가 이미 완료되었습니다." },
      { ProgressPageResourceBundleID.CANCELED,          	"처리가 취소되었습니다. " },
      
  };
}
