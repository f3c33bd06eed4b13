package oracle.sysman.eml.chronos.util;

/**
 * Transaction data could not be turned into beacon collections. The code
 * tells what was wrong:
 * 100 no beacon, 120 no beacons, 200 no transaction, 210 no transaction
 * data, 300 a repository error, 310 the transaction XML did not parse,
 * 400 no collection item.
 */
public class TxnDBObjectParserException extends Exception
{
  private final int m_code;

  public TxnDBObjectParserException(int code)
  {
    this(code, null);
  }

  /**
   * @param detail the underlying error's message, or null
   */
  public TxnDBObjectParserException(int code, String detail)
  {
    super("Transaction data error " + code + (detail == null ? "" : ": " + detail));
    m_code = code;
  }

  public int getCode()
  {
    return m_code;
  }

  /**
   * Returns the key of the exception's message in WebsiteResourceBundle,
   * TXN_DB_PARSER_ERROR_ followed by the code.
   */
  public static String getTxnDBParserError(TxnDBObjectParserException ex)
  {
    return "TXN_DB_PARSER_ERROR_" + ex.m_code;
  }
}
