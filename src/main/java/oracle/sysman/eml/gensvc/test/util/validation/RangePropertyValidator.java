/*
 * Validates a comma-separated list of integers and integer ranges such as '1,5-10'. The first bad
 * item returns a ValidationError with the whole input as {0}.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.testMetadata.TestProperty;

import org.apache.log4j.Category;

public class RangePropertyValidator implements PropertyValidator
{
  private static final Category m_log = Category.getInstance("PropertyValidator");
  private static final String invalidRange = "Invalid Range: {0}";
  private static final String invalidRangeNLS = "VALIDATOR_INVALID_RANGE";
  
  public ValidationError validateProperty(Object value,TestProperty property)
  {
    if (!(value instanceof String))
      return null;
      
    String range = (String)value;
    
    StringTokenizer comma = new StringTokenizer(range,",",false);
    
    try
    {
      while (comma.hasMoreTokens())
        {
          // The '-' and '.' delimiters come back as tokens, so '5-10' yields '5', '-', '10'. A
          // blank item, as in '1, ,2', has no tokens and fails; '1,,2' never gets here because the
          // comma tokenizer skips empty items.
          StringTokenizer numeric = new StringTokenizer(comma.nextToken().trim(),"-.",true);
          
          if (!numeric.hasMoreTokens())
          {
            m_log.debug("No Token");
            return error(range);
          }
          
          String first = numeric.nextToken().trim();
          
          // A leading '-', as in '-5', is its own token, so parseInt throws and the catch below
          // returns the error.
          int val = Integer.parseInt(first);
          
          if (!numeric.hasMoreTokens())
            continue;
          
          String second = numeric.nextToken().trim();
          
          if (second.equals("-"))
          {
            if (!numeric.hasMoreTokens())
            {
              m_log.debug("Nothing after \"-\"");
              return error(range);
            }
            
            second = numeric.nextToken().trim();
          }
          
          // Only syntax is checked: '10-5' passes because the two bounds are never compared.
          val = Integer.parseInt(second);
          
          if (!numeric.hasMoreTokens())
            continue;
          
          // '5-10-20' reaches here with '-' still left, so it fails.
          m_log.debug("Text after second integer");
          return error(range);
        }
    }
    catch (NumberFormatException nfe)
    {
      m_log.debug("NumberFormatException " + range,nfe);
      
      return error(range);
    }
    
    return null;
  }
  
  private ValidationError error(String str)
  {
    Object[] array = {str};
    return new ValidationError(invalidRange,invalidRangeNLS,array);
  }
}
