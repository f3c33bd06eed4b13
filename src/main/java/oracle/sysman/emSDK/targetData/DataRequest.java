package oracle.sysman.emSDK.targetData;

import java.util.HashMap;

/**
 * A request for target data: the targets asked for, keyed by <code>TargetKey</code>, and the
 * time properties that apply where a target or metric sets none of its own.
 */
public class DataRequest
{
  public DataRequest( TimeProperties tp )
  {
    m_timeProps = tp;
  }

  /**
   * Add a target to the request; a second request for the same key replaces the first.
   */
  public void addTargetRequest( TargetRequest tr )
  {
    if ( m_targets == null )
      m_targets = new HashMap();
    m_targets.put( tr.getTargetKey(), tr );
  }

  /**
   * The target requests keyed by <code>TargetKey</code>, or null when none was added.
   */
  public HashMap getTargetRequests() { return( m_targets ); }

  public TimeProperties getTimeProperties() { return( m_timeProps ); }

  private HashMap m_targets = null;
  private TimeProperties m_timeProps;
}
