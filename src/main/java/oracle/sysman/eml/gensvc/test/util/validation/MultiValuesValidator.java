/*
 * Rejects a multi-value property in which any entry is empty after MultiValuesHandler splits it.
 * Plain, encrypted and template strings are unwrapped to their text first; other types and the
 * empty string pass with null.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.List;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.MultiValuesHandler;

public class MultiValuesValidator
implements PropertyValidator
{
  private static final String EMPTY_VALUE_MSG = "Empty values are not allowed";
  private static final String EMPTY_VALUE_NLS = "MULTIVALUES_EMPTY_VALUE";

  public ValidationError validateProperty(Object value, TestProperty property)
  {
    String multiValStr = null;
    if ( value instanceof String )
    {
      multiValStr = (String) value;
    }
    else if ( value instanceof TransactionData.EncryptString )
    {
      multiValStr = ( ( TransactionData.EncryptString ) value ).value();
    }
    else if ( value instanceof TransactionData.TemplateString )
    {
      multiValStr = ( ( TransactionData.TemplateString ) value ).value();
    }
    else
    {
      return null ;
    }
    
    // An empty whole string is accepted; only empty entries inside a non-empty string are
    // reported.
    if ( multiValStr.length() == 0 )
    {
      return null ;
    }

    MultiValuesHandler handler = new MultiValuesHandler() ;
    List multiVals = handler.getValues( multiValStr ) ;

    for( int i=0 ;i < multiVals.size() ;i++ )
    {
      String val = ( String ) multiVals.get( i ) ;

      // The first empty entry stops the scan; the error has no arguments, so its message is shown
      // without MessageFormat processing.
      if ( val.length() == 0 )
      {
        return error( EMPTY_VALUE_MSG, EMPTY_VALUE_NLS ) ;
      }
    }

    return null;
  }

  private ValidationError error( String msg, String msgNLS)
  {
    return new ValidationError(msg, msgNLS);
  }
}
