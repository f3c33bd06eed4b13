/*
 * Checks a name/value pair property whose text comes from a plain, encrypted or template string
 * and is split by NameValuePairUtil. Each name must be present, free of the listed characters and
 * unique; values are never inspected. Checking stops at the first failing pair, and the first
 * failing test for that pair decides which ValidationError comes back. Null means the property
 * passes or is not one of the three string types.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.NameValuePairUtil;

import org.apache.log4j.Category;

public class NameValuesValidator
implements PropertyValidator
{
  private static final Category m_log = Category.getInstance("PropertyValidator");

  private static final String nameIsMandatory = "Name is Mandatory";
  private static final String nameIsMandatoryNLS = "NAME_VALUE_PAIR_NAME_MANDATORY" ;

  private static final String nameIsInvalid = "Invalid name \"{0}\" must not contain the following characters: {1}";
  private static final String nameIsInvalidNLS = "NAME_VALUE_PAIR_NAME_INVALID2" ;

  private static final String nameIsDuplicate = "Duplicate Names are not Allowed";
  private static final String nameIsDuplicateNLS = "NAME_VALUE_PAIR_NAME_DUPLICATE";

// invalid characters *anywhere in the string* for a name value pair are :
//   =,;{}[]#<> and whitespace
  private static final Pattern INVALID_NAME_PATTERN =  Pattern.compile("[=,;{}\\[\\]#<>\\s]");

  public ValidationError validateProperty(Object inData, TestProperty property)
  {
    String nameValuePairs = null;
    if ( inData instanceof String )
    {
      nameValuePairs = (String) inData;
    }
    else if ( inData instanceof TransactionData.EncryptString )
    {
      nameValuePairs = ( ( TransactionData.EncryptString )inData ).value();
    }
    else if ( inData instanceof TransactionData.TemplateString )
    {
      nameValuePairs = ( ( TransactionData.TemplateString ) inData ).value();
    }
    else
    {
      return null ;
    }

    // A null unwrapped value or an empty string counts as valid, so at least one pair is not
    // required.
    if ( nameValuePairs == null || nameValuePairs.length() == 0 )
    {
      return null;
    }
      
    ArrayList nameValuePairsList =
      NameValuePairUtil.getNameValuePairList( nameValuePairs ) ;

    ArrayList processedValues = new ArrayList() ;
    if ( ! nameValuePairsList.isEmpty() )
    {
      Iterator itr = nameValuePairsList.iterator() ;
      int i = 0 ;
      while ( itr.hasNext() )
      {
  	    NameValuePairUtil.NameValueStringPair nameValue =
           (NameValuePairUtil.NameValueStringPair ) itr.next() ;

  	    String name = nameValue.getName() ;
        String value =  nameValue.getValue() ;

        if ( name == null || name.length() == 0 )
        { 
          return error( nameIsMandatory, nameIsMandatoryNLS ) ;
        }
        
        // check for invalid characters
        Matcher m = INVALID_NAME_PATTERN.matcher(name);
        // The message gets the offending name as {0} and a readable character list as {1}.
        if ( m.find() )
        {
            return error(
                    nameIsInvalid, nameIsInvalidNLS, new Object[] { name, getInvalidNameChars() });
        }

        // Duplicates are found with equals on the stored names, so the comparison is
        // case-sensitive: 'Host' and 'host' both pass. A name is recorded only after it passed the
        // earlier checks.
        if ( processedValues.contains( name ) )
        {
          return error( nameIsDuplicate, nameIsDuplicateNLS ) ;
        }

        processedValues.add( name ) ;
      }
    }

    return null;
  }

  /**
   * Builds the {1} text by quoting each listed character and ending with the word whitespace,
   * giving "'=', ',', ';', '{', '}', '[', ']', '#', '<', '>', whitespace". The loop appends a
   * character, then appends either a closing quote and breaks after the last one, or a separator
   * that closes one quote and opens the next. This list has to be kept in step with
   * INVALID_NAME_PATTERN by hand.
   */
  private String getInvalidNameChars()
  {
      char[] invalidChars = {
              '=',
              ',',
              ';',
              '{',
              '}',
              '[',
              ']',
              '#',
              '<',
              '>'};

      StringBuffer buf = new StringBuffer();
      if ( invalidChars.length > 0 )
      {
          buf.append('\'');
          for( int i = 0;; )
          {
              buf.append( invalidChars[i++]);
              if ( i >= invalidChars.length)
              {
                  buf.append('\'');
                  break;
              }
              buf.append( "', '");
          }
          buf.append( ", whitespace");
      } else {
          buf.append( "whitespace");
      }

      return buf.toString();
  }

  private ValidationError error( String msg, String msgNLS)
  {
    return new ValidationError(msg, msgNLS);
  }

  private ValidationError error( String msg, String msgNLS, Object parameter)
  {
    return new ValidationError(msg, msgNLS, parameter);
  }
  
  private ValidationError error( String msg, String msgNLS, Object[] parameters)
  {
    return new ValidationError(msg, msgNLS, parameters );
  }
}
