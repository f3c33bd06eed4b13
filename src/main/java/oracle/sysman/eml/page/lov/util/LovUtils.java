package oracle.sysman.eml.page.lov.util;

/**
 * Static helpers that turn user search text into a pattern for a SQL LIKE clause.
 */
public class LovUtils {
    
  /*
   * Converts partial string into one that can be used to do SQL wildcard
   * searches on. For example this method converts optnet* into optnet%
   * to be used in LIKE query on a table or view. If string is quoted, the
   * quotes are removed. If string is null or empty, % wildcard is returned.
   * @param origValue -- search string from user input
   * @param isUpCase -- is or not convert the string to upper case
   * @return prepared search string
   */
  public static String convertSearchKey(String origValue, boolean isUpCase) {
    // Empty or null input matches everything, and the case flag is ignored.
    if (origValue == null || origValue.equals("")) {
      origValue = "%";
      return origValue;
    }
    else if (isDoubleQuoted(origValue)) {
      // Quoted input is taken literally: no wildcard swap, no upper-casing and no trailing %. So
      // "\"optnet\"" gives optnet, an exact match.
      return stripDoubleQuotes(origValue);
    }
    else {
      if (origValue.indexOf("*") != -1) {
        // Only * is mapped; a % or _ typed by the user already acts as a LIKE wildcard and passes
        // through as is.
        origValue = origValue.replace('*', '%');
      }
      if(isUpCase) {
        // Upper-casing follows the * swap and uses the default locale.
        origValue = origValue.toUpperCase();
      }
      // A trailing % makes every unquoted search a prefix match, so optnet becomes optnet% and
      // opt*net becomes opt%net%.
      return origValue + '%';
    }
  }

  /*
   * Strips first and last character.
   * For example "optnet" becomes optnet. If string is null or
   * empty, returns an empty string.
   */
  public static String stripDoubleQuotes(String quotedString) {
    if (quotedString == null || quotedString.equals("")) {
      return "";
    }
    else {
      int len = quotedString.length();
      // Assumes the caller has checked isDoubleQuoted; a single-character string gives an empty
      // result, and other input loses its first and last characters whatever they are.
      return quotedString.substring(1, len - 1);
    }
  }

  /*
   * Checks whether string is quoted by double quotation marks.
   * If string is null, empty or has only one character, returns
   * false. If first and last characters are double quotes, returns
   * true.
   */  
  public static boolean isDoubleQuoted(String origString) {
    if (origString == null || origString.equals("")) {
      return false;
    }
    else if (origString.length() == 1) {
      // A lone quote character both starts and ends with a quote, so it is excluded here to keep
      // stripDoubleQuotes from running on it.
      return false;
    }
    else if (origString.startsWith("\"") && origString.endsWith("\"")) {
      return true;
    }
    else {
      return false;
    }    
  }
}
