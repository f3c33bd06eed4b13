package oracle.sysman.emSDK.targetData;

import java.util.Date;

/**
 * The time window and granularity of the metric values asked for. The granularity is one of the
 * constants below; the generators compare it to them by reference.
 */
public class TimeProperties
{
  public static final Integer EM_RAW = Integer.valueOf( 0 );
  public static final Integer EM_HOUR = Integer.valueOf( 1 );
  public static final Integer EM_DAY = Integer.valueOf( 2 );
  public static final Integer EM_MONTH = Integer.valueOf( 3 );

  /**
   * @param gran one of EM_RAW, EM_HOUR, EM_DAY, EM_MONTH
   * @param begin values after this time are selected
   * @param end values before this time are selected
   */
  public TimeProperties( Integer gran, Date begin, Date end )
  {
    m_gran = gran;
    m_begin = begin;
    m_end = end;
  }

  public Integer getGranularity() { return( m_gran ); }
  public Date getBeginTime() { return( m_begin ); }
  public Date getEndTime() { return( m_end ); }

  private Integer m_gran;
  private Date m_begin;
  private Date m_end;
}
