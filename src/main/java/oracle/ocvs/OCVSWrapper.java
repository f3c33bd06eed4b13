/*
 * Parses a cvswrappers line made of a wildcard, an option and a value, accepting only the -k
 * keyword expansion option, and tests file names against the wildcard. The wildcard is turned into
 * an anchored regular expression on the first call to matches, and the compiled pattern is kept
 * for later calls.
 */
package oracle.ocvs;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a cvswrappers configuration item.
 *
 */
class OCVSWrapper
{
    private static final Pattern _quotePattern = Pattern.compile("^'(.*)'$");

    static final int OPTION_EXPANSION_MODE = 0;

    private final String _wildcard;
    private final int _option;
    private final String _value;
    private Pattern _pattern;

    OCVSWrapper(String wildcard, int option, String value)
    {
        _wildcard = wildcard;
        _option = option;
        _value = value;
    }

    static final OCVSWrapper parseWrapperSpec(String wrapperSpec)
        throws ParseException
    {
        // Splits on runs of whitespace, so "*.gif -k 'b'" gives three tokens; any tokens after the
        // third are ignored.
        String[] result = wrapperSpec.split("\\s+");

        if (result.length < 3)
            throw new ParseException(wrapperSpec, -1);

        String wildcard = result[0];
        int option = -1;
        String value = result[2];

        if (result[1].equals("-k"))
            option = OPTION_EXPANSION_MODE;

        if (option == -1)
            throw new ParseException(wrapperSpec, -1);

        // Strip off the single quotes
        Matcher matcher = _quotePattern.matcher(value);

        // A quoted value such as 'b' becomes b; a value without surrounding quotes is kept as it
        // is.
        if (matcher.matches())
            value = matcher.group(1);

        return new OCVSWrapper(wildcard, option, value);
    }

    public String getWildcard()
    {
        return _wildcard;
    }

    public int getOption()
    {
        return _option;
    }

    public String getValue()
    {
        return _value;
    }

    public boolean matches(String filename)
    {
      // Compiled on the first call and reused afterwards.
      if (_pattern == null)
        _pattern = Pattern.compile(wildcard2Regexp(_wildcard));

      return _pattern.matcher(filename).matches();
    }

    /**
     * Converts a wildcard expression to a Regular Expression.
     * Examples:
     * *.eps   => ^.*\.eps$
     * foobar? => ^foobar.$
     *
     * @param wildcard The wildcard expression
     * @return The regular expression
     */
    private String wildcard2Regexp(String wildcard)
    {
      StringBuffer regexp = new StringBuffer("^");

      char[] chars = wildcard.toCharArray();

      for (int i = 0, n = chars.length; i < n; i++)
      {
        char c = chars[i];

        // Letters and digits pass through unchanged, and every other character apart from the
        // wildcard symbols is escaped, so "a.b" becomes ^a\.b$.
        if (Character.isLetterOrDigit(c))
          regexp.append(c);
        else if (c == '\\')
        {
          // Skip to next character (i may point over the end of the array)
          regexp.append('\\');
          // The backslash and the character after it are copied together, so "\*" stays a literal
          // star rather than becoming ".*".
          if (++i < n)
            regexp.append(chars[i]);
        }
        else if ( c == '*')
          regexp.append(".*");
        else if ( c == '?')
          regexp.append('.');
        else  // escape character
          regexp.append('\\').append(c);
      }

      regexp.append("$");

      return regexp.toString();
    }
}
