package oracle.sysman.eml.metrics.template.parser;

/**
 * Utility class for some utility functions required by the parser
 */
public class ParserUtils
{

  public static final String S_STD_UPP_FALSE = "FALSE";
  public static final String S_STD_LOW_FALSE = "false";
  public static final String S_STD_NUM_FALSE = "0";
  public static final String S_STD_LET_FALSE = "N";

  public static final String S_STD_UPP_TRUE = "TRUE";
  public static final String S_STD_LOW_TRUE = "true";
  public static final String S_STD_NUM_TRUE = "1";
  public static final String S_STD_LET_TRUE = "Y";

  public static final Integer I_STD_ONE = new Integer(1);
  public static final Integer I_STD_ZERO = new Integer(0);

  /**
   * Returns the TRUE/FALSE equivalent of an object's string form:
   * "1" gives TRUE, "0" gives FALSE and any other value gives NA
   *
   * @param trueFalseObj value to convert
   * @param defaultValue value to be returned in case trueFalseObj is null
   * @return TRUE, FALSE, NA or defaultValue
   */
  public static String getTrueFalseString(Object trueFalseObj,
    String defaultValue)
  {
    // A null object gives the caller's default, while a null string passed to the String overload
    // gives "NA".
    if(null == trueFalseObj){
      return defaultValue;
    }
    return getTrueFalseString(trueFalseObj.toString());
  }
  
  /**
   * Only the exact strings "1" and "0" are recognised; "TRUE", "Y" or null all give "NA".
   */
  public static String getTrueFalseString(String trueFalseString)
  {
    if(S_STD_NUM_TRUE.equals(trueFalseString) ){
      return S_STD_UPP_TRUE;
    }else if(S_STD_NUM_FALSE.equals(trueFalseString) ){
      return S_STD_UPP_FALSE;
    }
    return "NA";
  }

  /**
   * Returns an Integer object of the flag by deriving
   * the true/false type of string values received
   * from the Jaxb object
   *
   * @param trueFalseObj value to convert
   * @return 1 for TRUE, 0 for FALSE (ignoring case), otherwise null
   */
  public static Integer getTrueFalseInteger(Object trueFalseObj)
  {
    String trueFalseString = null;

    if (trueFalseObj == null)
    {
      return null;
    }

    trueFalseString = trueFalseObj.toString();

    // Case-insensitive, so "True" and "true" both give 1, but "1" and "Y" are not recognised and
    // give null.
    if (S_STD_UPP_TRUE.equalsIgnoreCase(trueFalseString))
    {
      return I_STD_ONE;
    }
    else if (S_STD_UPP_FALSE.equalsIgnoreCase(trueFalseString))
    {
      return I_STD_ZERO;
    }

    return null;
  }

}
