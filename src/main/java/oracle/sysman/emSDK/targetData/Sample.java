package oracle.sysman.emSDK.targetData;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One value of a metric column: the key value of its row, when it was collected, and either a
 * number or a string.
 */
public class Sample
{
  public Sample( String key, Date timestamp, BigDecimal value )
  {
    m_key = key;
    m_timestamp = timestamp;
    m_value = value;
  }

  public Sample( String key, Date timestamp, String value )
  {
    m_key = key;
    m_timestamp = timestamp;
    m_stringValue = value;
  }

  public String getKey() { return( m_key ); }
  public Date getTimestamp() { return( m_timestamp ); }
  public BigDecimal getValue() { return( m_value ); }
  public String getStringValue() { return( m_stringValue ); }

  private String m_key;
  private Date m_timestamp;
  private BigDecimal m_value = null;
  private String m_stringValue = null;
}
