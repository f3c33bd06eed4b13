package oracle.sysman.util.jdk;

/**
 * String utilities of the console: hex text to and from bytes, number
 * pattern matching and value substitution. They are the ones the v4.1 to
 * v9.2 migration tool carries, taken from there.
 */
public class StringUtil extends oracle.sysman.migration.v41.v92.util.StringUtil
{
  public StringUtil()
  {
    super();
  }
}
