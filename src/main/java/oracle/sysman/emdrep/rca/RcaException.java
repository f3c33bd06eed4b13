package oracle.sysman.emdrep.rca;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.resources.RCAResourceBundle;

/**
 * Exception used to represent RCA errors. These include initial event doesn't
 * exist, collection errors, and unhandled exceptions.
 * 
 */
public class RcaException extends Exception
{
	private String stackTrace;
	private RcaStep step;
	private Throwable unhandled;
	private String message;
	private String messageNlsId;
	private String messageNlsParams;
	private Target targetContext;
	private FaultTest testContext;
	private Metric metricContext;
	
	protected boolean noLogAsError;  // used to selectively log errors
	
	protected RcaException(String msg)
	{
		// This form sets noLog to true, so no stack trace is saved.
		this(msg, null, null, true);
	}
	protected RcaException(String msg, boolean noLog)
	{
		this(msg, null, null, noLog);
	}
	protected RcaException(String msg, String msgNlsId, String msgNlsParams)
	{
		this(msg, msgNlsId, msgNlsParams, true);
	}
	
	protected RcaException(String msg, String msgNlsId, String msgNlsParams, boolean noLog)
	{
		this.message = msg;
		this.messageNlsId = msgNlsId;
		this.messageNlsParams = msgNlsParams;
		noLogAsError = noLog;
		// A trace is captured only for exceptions meant to be logged, to avoid the cost otherwise.
		if (!noLog)
			saveStackTrace(this);
	}
	
	/**
	 * Wraps an unexpected throwable. It is always logged and its message takes precedence in
	 * getMessage.
	 */
	protected RcaException(Throwable t)
	{
		unhandled = t;
		noLogAsError = false;
		saveStackTrace(t);
	}
	
	private void saveStackTrace(Throwable t)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Flush before reading the buffer, or the trace text stays in the writer.
		PrintWriter pw = new PrintWriter(baos);
		t.printStackTrace(pw);
		pw.flush();
		stackTrace = baos.toString();
		pw.close();
	}
	
	public String toString()
	{
		return getMessage();
	}
	
	public String getMessage()
	{
		// Order of precedence: the wrapped throwable's message, then the explicit text, then the
		// step, then a generic string.
		if (unhandled != null)
			return unhandled.getMessage() != null ? unhandled.getMessage() : unhandled.toString();
		else if (message != null)
			return message;
		else if (step != null)
			return "Unspecified exception during RCA at step: " + step.getDescription();
		else
		    return "Unspecified exception during RCA";
	}
	
	public String getMessageNlsId()
	{
		return messageNlsId;
	}
	
	public String getMessageNlsParams()
	{
		return messageNlsParams;
	}
	
	protected void setTarget(Target t)
	{
		targetContext = t;
	}
	
	protected void setMetric(Metric m)
	{
		metricContext = m;
	}
	
	protected void setFaultTest(FaultTest t)
	{
		testContext = t;
	}
	
	protected void setStep(RcaStep step)
	{
		this.step = step;
	}
	protected Throwable getUnhandled()
	{
		return unhandled;
	}
	
	protected String getTrace()
	{
		return stackTrace;
	}
	
	// get the message localized for the request, falling back to the plain message
	public String getLocalizedMessage(HttpServletRequest request)
	{
		String msg = null;
		if (this.getMessageNlsId() != null) {
			ResourceBundle rcaBundle = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
			// if true getMessageNlsId contains a key into the bundle, and nlsParams are parameters into the resulting
			// format string.
			String nlsMsg = rcaBundle.getString(this.getMessageNlsId());
			if (this.getMessageNlsParams() != null) {
				String nlsParams = this.getMessageNlsParams();
				// localized text will have to be obtained for the following message cases
				if ("NO_RCA_FOR_TARGET_STATUS_WO_TARGET".equals(this.getMessageNlsId()))
					nlsParams = MetricUtil.getAvailabilityLabel(request, Integer.parseInt(this.getMessageNlsParams()));
				// if params are specifed, messageNlsParams contains a list of parameters separated by '&'
				msg = MessageFormat.format(nlsMsg, nlsParams.split("&"));
			} else {
				msg = nlsMsg;
			}
		}
		
		if (msg == null)
			msg = this.getMessage();
		
		return msg;
	}
}
