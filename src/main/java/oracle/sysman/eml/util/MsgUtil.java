package oracle.sysman.eml.util;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Turns ErrorData entries into the dictionary shape that UI components read for field flags,
 * anchors, inline messages and the error message box list.
 */
public class MsgUtil
{
  /**
   * Returns error handling data objects for common validation contract object in UI Components
   *
   * @param   errorDataObj ErrorData objects to be converted into a UI Component data object
   * @param   errorListKey used to override the key associated with the error list;
   *                       defaults to "errorList"
   * @param   errorOccurredKey used to override the key associated with the error occurred flag;
   *                       defaults to "errorOccurred"
   * @return  DictionaryData holding the error data, or null if there are no errors
   */
  public static DictionaryData getErrorData ( ErrorData[] errorDataObj , String errorListKey, String errorOccurredKey )
  {
   //return null if there are no errors
    if ( errorDataObj == null) return null;

    //create DictionaryData object
    DictionaryData returnData = new DictionaryData();

    //create a list to collect 1. MessageBox data objects for error occurred 2. To be embedded as error list data object
    GenDataObjectList gdList = new GenDataObjectList(false);

    // A new dictionary is made per error and added to the list, so entries never share state.
    DictionaryData err = null;

    // For each error, create DictionaryData object and ...
    for(int i=0; i< errorDataObj.length ; i++)
    {
      // 1. Set MessageType to the key identifier defined in resource bundle
      String msgTypeKey = errorDataObj[i].getMessageTypeKey();      
      // Keys repeated across errors overwrite earlier values in returnData; the last error wins
      // for that key.
      if (msgTypeKey != null && !msgTypeKey.equals("")) returnData.put(msgTypeKey, "error");

      // 2. Set XXXXX=YYYYY for anchors where XXXX is the error occurred field and YYYYY is the value for error occurred field
      String occKey = errorDataObj[i].getAnchorKey();
      // The anchor value is reused below as the message box destination, so it is read even when
      // the anchor key is empty.
      String occValue = errorDataObj[i].getAnchorValue();
      if (occKey != null && !occKey.equals("")) 
      {
        // A null anchor value is still stored when the key is present.
        returnData.put(occKey, occValue);
      }

      // 3. Set msgurl=messageString for Error Icons
      String inKey = errorDataObj[i].getInlineMessageKey();
      String inValue = errorDataObj[i].getInlineMessageValue();
      if (inKey != null && !inKey.equals("")) returnData.put(inKey, inValue);
      
      // 4. Collect error message box data object for displaying errors when an error occurred
      err = new DictionaryData();
      String tmpLabel = errorDataObj[i].getErrorMessageBoxText();
      if (tmpLabel != null && !tmpLabel.equals("")) err.put("label", tmpLabel);
      String tmpMsg = errorDataObj[i].getErrorMessageBoxLongDesc();
      if (tmpMsg != null && !tmpMsg.equals("")) err.put("message", tmpMsg);
      // Example: an anchor value of "name" gives a destination of "#name", linking the message to
      // that anchor on the page.
      if ( occValue != null && !occValue.equals("")) err.put("destination", "#" + occValue ); //anchor
      gdList.addItem( err ); // collect error message box data object
    }

    // Add errorList = gdlist to DictionaryData for use with UI Components
    if ( errorListKey == null ) errorListKey ="errorList";
    if ( errorOccurredKey == null ) errorOccurredKey ="errorOccurred";
    // An empty, non-null array still reaches here and reports errorOccurred as "true" with an
    // empty list; only a null array returns null.
    returnData.put(errorOccurredKey, "true");
    returnData.put(errorListKey, gdList);

    return returnData;
  }
}
