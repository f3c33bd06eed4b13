package oracle.sysman.eml.ecm.history;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Bean used for processing actual task of population.
 */
public class WorkProcessingBean extends Thread
{
	/**
	 * The ConfigHistoryBean.
	 */
	private ConfigHistoryBean m_bean = null;

	/**
	 * The boolean flag to indicate exception occurred.
	 */
	private volatile boolean m_exceptionOccurred = false;

	/**
	 * The boolean flag to indicate cancel occurred.
	 */
	private volatile boolean m_cancelOccurred = false;

	/**
	 * The boolean flag to indicate processing is complete.
	 */
	private volatile boolean m_doneProcessing = false;

	/**
	 * The error Hashtable for this bean.
	 */
	private Hashtable m_errors = null;

	/**
	 * The Connection used by this Bean
	 */
	private Connection m_conn = null;

	/**
	 * The current HttpServletRequest.
	 */
	private HttpServletRequest m_request = null;
	
	/**
	 * The current ServletContext.
	 */
	private ServletContext m_context = null;
	
	/**
	 * The ConnectionService.
	 */
	private ConnectionService m_connSrv = null;
	
	/**
	 * The preferred locale.
	 */
	private Locale m_locale = Locale.getDefault();
	
	/**
	 * The client locale.
	 */
	private Locale m_clientLocale = Locale.getDefault();


	/**
	 * Constructor.
	 */
	public WorkProcessingBean(PageInfo pageInfo, ConfigHistoryBean bean)
	{
		m_bean = bean;

		//Get all the information needed from the PageInfo.
		m_request = pageInfo.getServletRequest();
		m_context = pageInfo.getServletContext();
		m_locale = ConfigHistoryUtil.getLocale(m_request);
		m_clientLocale = ConfigHistoryUtil.getClientLocale(m_request);
		m_connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());

		//A private connection is used, since this bean runs as a separate thread.
		try
		{
			// If this fails the connection stays null and run still hands it to populateTable, which
			// then returns no rows; the error stored here is kept.
			m_conn = m_connSrv.getPrivateConnection(m_request);
		}
		catch (SQLException e)
		{
			// A cancelled call (ORA-1013) leaves m_errors null, so a cancel never shows as an
			// error.
			if (e.getErrorCode() != 1013) // ORA-1013 (cancelled operation) is not reported
			{
				ConfigHistoryUtil.logException(e);

				m_errors = ConfigHistoryUtil.generateErrorMap(m_request, "error",
						"SQL_ERROR", e.getMessage());
			}
		}
		catch (Throwable t)
		{
			m_errors = ConfigHistoryUtil.generateErrorMap(m_request, "error",
					"SQL_ERROR", t.toString());
		}
	}


	/**
	 * Used to get the ConfigHistoryBean object used by this object.
	 *
	 * @return the ConfigHistoryBean.
	 */
	public ConfigHistoryBean getConfigHistoryBean()
	{
		return m_bean;
	}


	/**
	 * Used to determine if exception has been thrown during processing or not.
	 *
	 * @return true if exception occurred; false if not.
	 */
	public boolean hasExceptionOccurred()
	{
		return m_exceptionOccurred;
	}

	
	/**
	 * Used to determine if cancel has occurred.
	 * 
	 * @return true if cancel occurred.
	 */
	public boolean hasCancelOccurred()
	{
		return m_cancelOccurred;
	}

	/**
	 * Used to determine if the processing is complete or not.
	 *
	 * @return true if processing is done; false if not.
	 */
	public boolean isProcessingDone()
	{
		return m_doneProcessing;
	}


	/**
	 * Used to get the error Hashtable.
	 *
	 * @return the error Hashtable.
	 */
	public Hashtable getErrors()
	{
		return m_errors;
	}


	/**
	 * Setter method used to set the boolean value to indicate if processing is completed.
	 *
	 * @param flag the boolean value to indicate if processing is completed.
	 */
	public synchronized void setDoneProcessingFlag(boolean flag)
	{
		m_doneProcessing = flag;
	}


	/**
	 * Setter method used to set the boolean value to indicate if exception occurred.
	 *
	 * @param flag the boolean value to indicate if exception occurred.
	 */
	public synchronized void setExceptionOccurred(boolean flag)
	{
		m_exceptionOccurred = flag;
	}


	/**
	 * Setter method used to set the boolean value to indicate if cancel occurred.
	 *
	 * @param flag the boolean value to indicate if cancel occurred.
	 */
	public synchronized void setCancelOccurred(boolean flag)
	{
		m_cancelOccurred = flag;
	}


	/**
	 * Cancels the processing and closes the connection used by this bean.
	 */
	public void abort()
	{
		//Cancel occurred.
		setCancelOccurred(true);

		//Stop the bean from processing any more data.
		m_bean.abort();

		//Done processing
		setDoneProcessingFlag(true);

		//Close the connection used by this class.
		JDBCUtil.close(m_conn);
		// The bean is aborted before the connection is closed, so it stops working before its
		// statements lose their connection. The done flag is set before the close, so a poller may
		// see "done" while closing is still in progress.
		m_conn = null;
	}


	/**
	 * The run method which is called when this thread is started.
	 */
	@Override
	public void run()
	{
		try
		{
			// A Throwable is reported as an error unless the processing was cancelled.
			Hashtable errors = m_bean.populateTable(m_conn, m_request);
			// An error from obtaining the connection in the constructor stays reported.
			if (m_errors == null || m_errors.isEmpty())
			{
				m_errors = errors;
			}
		}
		catch (Throwable t)
		{
			if (!hasCancelOccurred())
			{
				m_errors = ConfigHistoryUtil.generateErrorMap(m_request, "error",
						"SQL_ERROR", t.toString());
			}
		}
		finally
		{
			//Determine if an error has occurred.
			if (m_errors != null && !m_errors.isEmpty())
			{
				setExceptionOccurred(true);
			}

			//Data retrieval complete.
			setDoneProcessingFlag(true);

			//Close the connection used by this class.
			JDBCUtil.close(m_conn);
			m_conn = null;
		}
	}
}
