/*
 * Passes the servlet request to a ParametersController so it can initialize and post-process job
 * parameters. The request is fixed at construction and handed to each controller call along with
 * the connection, context and actual parameter map.
 */
package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;

import org.apache.log4j.Category;

/**
 * This ParametersIntgBean provides the methods
 * for submitting the integration parameters
 *
 */
public class ParametersIntgBean
{
    private static final Category m_log        = Category.getInstance(ParametersIntgBean.class);
    HttpServletRequest m_request;

    public ParametersIntgBean (HttpServletRequest request)
    {
        m_request = request;
    }

    /**
     * Gets the controller from the parameter URI source of the context's metadata. A SQLException
     * is logged at debug level and rethrown. Any other exception, including one raised while
     * looking up the controller, is logged at debug level only, so the caller sees normal
     * completion.
     */
    public final void postSubmit (Connection conn, ParametersContext context, String jobId, Map actualParams) throws SQLException
    {

      try
      {

          ParametersController ctrl = (ParametersController) context.getParametersMetadata ().getParameterUriSource ().getClassObject ();
          ctrl.postSubmit (m_request, conn, context, jobId, actualParams);
      }
      catch (SQLException sqle)
      {
          if (m_log.isDebugEnabled()) m_log.debug ("Caught SQLException in IntgBean.postSubmit( " + sqle.getMessage ());
          throw sqle;
      }
      catch (Exception e)
      {
          if (m_log.isDebugEnabled()) m_log.debug ("Caught Exception in IntgBean.postSubmit( " + e.getMessage ());
      }
    }

    /**
     * Both overloads get the same actualParams map, and the request-only one runs first, so the
     * connection overload sees its changes.
     */
    public void initialize(Connection conn, ParametersController ctrl, Map actualParams, ParametersContext context) throws SQLException, IOException
    {
            //first call ParametersController interface.
            ctrl.initializeActualParameters (m_request, actualParams, context);

            //second call, with the database connection
            ctrl.initializeActualParameters (conn, m_request, actualParams, context);

    }

    public HttpServletRequest getHttpServletRequest ()
    {
      return m_request;
    }
	

}
