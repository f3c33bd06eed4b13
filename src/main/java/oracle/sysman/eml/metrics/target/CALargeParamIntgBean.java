/*
 * Carries the parameter state of a job being submitted and, after submission, hands it to the
 * matching post-submit callback path. The state is either a single-task ParametersBean with its
 * actual parameter map, or a multi-task MTJobMetaInfo. The constructor used fixes the mode;
 * callers then set the job id and call performCallbacks with the request and connection.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.jobs.create.MTJobMetaInfo;
import oracle.sysman.eml.jobs.create.ParamUtil;
import oracle.sysman.eml.jobs.create.ParametersBean;
import oracle.sysman.eml.jobs.create.ParametersIntgBean;

public class CALargeParamIntgBean
{
  private ParametersBean m_parametersBean;
  private Map  m_actualParams;
  private MTJobMetaInfo m_mTJobMetaInfo;
  private boolean m_isMultiTask;
  private String m_jobId;
  private String m_sourceJobId;

  public CALargeParamIntgBean(ParametersBean parametersBean, String sourceJobId)
  {
    m_parametersBean = parametersBean;
    // The actual parameter map is fetched once here, and performCallbacks passes this captured map
    // rather than asking the bean again.
    m_actualParams   = m_parametersBean.getActualParams();
    m_isMultiTask = false;
  }

  public CALargeParamIntgBean(MTJobMetaInfo mTJobMetaInfo)
  {
    m_mTJobMetaInfo = mTJobMetaInfo;
    m_isMultiTask = true;
  }

  public ParametersBean getParametersBean()
  {
    return m_parametersBean;
  }

  public MTJobMetaInfo getMTJobMetaInfo()
  {
    return m_mTJobMetaInfo;
  }

  public boolean isMultiTask()
  {
    return m_isMultiTask;
  }

  /**
   * m_jobId is only assigned here, so performCallbacks passes null as the job id unless this is
   * called first.
   */
  public void setJobId(String jobId)
  {
    m_jobId = jobId;
  }

  /**
   * Dispatches on the mode fixed by the constructor: multi-task goes through ParamUtil with the
   * source job id read from the meta info, while single-task calls postSubmit with the bean's
   * parameters context, or a null context when no bean was given.
   */
  public void performCallbacks(HttpServletRequest request, Connection conn ) throws SQLException, IOException
  {
    if ( isMultiTask() )
    {
      ParamUtil.performMultiTaskCallbacks(conn, getMTJobMetaInfo(), new ParametersIntgBean(request), 
                                                m_jobId, getMTJobMetaInfo().getSourceJobId());
    } else {
      ParametersIntgBean paramIntgBean = new ParametersIntgBean(request);
      paramIntgBean.postSubmit( conn,
                                (getParametersBean()==null)?null:getParametersBean().getParametersContext(),
                                m_jobId,
                                m_actualParams
                              );
    }
  }
}
