/*
 * Runs a plug-in operation as work tracked by a WorkProcessingBean. The constructor builds the
 * plug-in key from the OPBean's type and version. run executes the operation against the bean's
 * destinations, and the completion count is read from the operation itself. Each failure is turned
 * into a StatusError stored with setException. run ends by setting the done flag, after setting
 * the exception-occurred flag when an error was recorded.
 */
package oracle.sysman.emx.ui;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emx.DeploymentErrorsException;
import oracle.sysman.emx.EmxMsg;
import oracle.sysman.emx.MPOperation;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NoSuchMPException;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.StatusInfo;
import oracle.sysman.emx.Util;

import org.apache.log4j.Category;

public class MPWorkProcessingBean extends WorkProcessingBean {
	/** Category for logging */
	private static final Category m_log = Category.getInstance(MPWorkProcessingBean.class);

	private MPOperation m_mpOp = null;
	private ManagementPluginKey m_key = null;

	public MPWorkProcessingBean(MPOperation op, OPBean opb) {
		super(opb);

		m_mpOp = op;
		// The key is built once from the OPBean's type and version, and run uses it on each call.
		m_key = new ManagementPluginKey(opb.getType(), opb.getVersion());
	}

	/*
	 * Returns the completed count reported by the MP operation.
	 */
	@Override
	public int getCompletionCount() {
		return m_mpOp.getCompletedCount();
	}

	@Override
	public void run() {
		try { // do long running operations in here
			m_mpOp.execute(m_key, getDestinations());
		} catch (SQLException e) {
			m_log.error(e, e);
			// SQL errors map to INTERNAL_ERROR and IO errors to IO_ERROR; both are logged with
			// their stack trace.
			setException(Util.analyzeError(e, EmxMsg.class.getName(), "INTERNAL_ERROR"));
		} catch (IOException e) {
			m_log.error(e, e);
			setException(Util.analyzeError(e, EmxMsg.class.getName(), "IO_ERROR"));
		} catch (NoSuchMPException e) {
			ManagementPluginKey mpKey = e.getMPKey();
			// The missing plug-in's name and version become the message substitutions; this case
			// is not logged.
			setException(Util.analyzeError(e, EmxMsg.class.getName(), "NO_SUCH_MP_ERROR", new String[] {
					mpKey.getName(), mpKey.getVersion()}));
		} catch (DeploymentErrorsException e) {
			// The generic failure is recorded first. It is then replaced by the first StatusError
			// of the first StatusInfo whose error set is not empty, and both breaks stop after
			// that one. If no StatusInfo has errors, OPERATION_FAILED_ERROR stays.
			setException(new StatusError(EmxMsg.class.getName(), "OPERATION_FAILED_ERROR", null));

			List repErrors = e.getRepErrorInfos();
			for (Iterator iter = repErrors.iterator(); iter.hasNext();) {
				StatusInfo si = (StatusInfo) iter.next();

				// use the first reported error, if any, instead of OPERATION_FAILED_ERROR
				Set errors = si.getErrors();
				if (errors.size() == 0)
					continue;

				for (Iterator seIter = errors.iterator(); seIter.hasNext();) {
					setException((StatusError) seIter.next());
					break;
				}
				break;
			}
		} catch (Throwable t) {
			// The catch-all still records an INTERNAL_ERROR, so the flags below are set for any
			// failure.
			m_log.error(t, t);
			setException(new StatusError(EmxMsg.class.getName(), "INTERNAL_ERROR", null));
		}

		// The exception-occurred flag is set only when an error was recorded, and before the done
		// flag is set.
		if (getException() != null) {
			setExceptionOccurred(true);
		}
		setDoneProcessingFlag(true);
	}
}
