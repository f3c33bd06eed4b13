/*
 * Runs baseline operations and reports each outcome into the request's result data under the
 * message bundle's texts. The constructor captures result data, locale and content map from the
 * request and asks the baseline to preserve its connection. Each operation method releases it
 * again with recycleConnection in a finally block. run performs only statistics computation, which
 * stores its result in the content map under "preCreateStats". Static creation uses the
 * subdividedBy and interval values set beforehand and removes those stored statistics on success.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.Baseline;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class EmBaselineOperationThread
        extends Thread
{
    protected MessageData m_results;
    protected Locale m_locale;
    protected Baseline m_bsln;
    protected Map m_content;

    protected String m_subdividedBy;
    protected Timestamp m_intervalBegin;
    protected Timestamp m_intervalEnd;

    /**
     * Request-derived objects are captured here so the operation methods read only fields and
     * never the request itself.
     */
    EmBaselineOperationThread(HttpServletRequest req, Baseline bsln)
    {
        m_results = EmBaselineController._getResultData(req);
        m_locale = req.getLocale();
        m_content = EmBaselineController._getContentMap(req);

        m_bsln = bsln;
        // Paired with the recycleConnection in the finally block of each operation method.
        m_bsln.preserveConnection();
    }

    public String getSubdividedBy()
    {
        return (m_subdividedBy);
    }

    public void setSubdividedBy(String subdividedBy)
    {
        m_subdividedBy = subdividedBy;
    }

    public Timestamp getIntervalBegin()
    {
        return (m_intervalBegin);
    }

    public void setIntervalBegin(Timestamp intervalBegin)
    {
        m_intervalBegin = intervalBegin;
    }

    public Timestamp getIntervalEnd()
    {
        return (m_intervalEnd);
    }

    public void setIntervalEnd(Timestamp intervalEnd)
    {
        m_intervalEnd = intervalEnd;
    }

    public void run()
    {
        // Only statistics computation runs when the thread is started; creation and activation are
        // called directly.
        doComputeStatistics();
    }

    public void doComputeStatistics()
    {
        try
        {
            DataSource[] computed = m_bsln.computeStatistics();

            // An empty result is not an exception: it records an informational message about
            // insufficient metric data against the define form.
            if (computed.length == 0)
            {
                ResourceBundle bundle = ResourceBundle.getBundle(
                        EmBaselineMsg.class.getName(), m_locale);

                EmBaselineController._setOperationInformation(bundle
                        .getString("MESSAGE_ERROR_COMPUTE"),
                                                             new String[] { bundle
                                                                     .getString("MESSAGE_INFO_INSUFFICIENTMETRICDATA") },
                                                             m_results,
                                                             "defineBaselineForm");
            }

            // Stored even when empty, so later readers find an array rather than a missing entry
            // after a computation that finished normally.
            m_content.put("preCreateStats", computed);
        }
        catch (Throwable t)
        {
            // A Throwable that is not an Exception is wrapped in a new Exception carrying only its
            // message, because the failure helper takes an Exception.
            Exception x = (t instanceof Exception ? (Exception) t
                    : new Exception(t.getMessage()));
            EmBaselineController._setOperationFailure(m_results,
                                                     "defineBaselineForm", ResourceBundle.getBundle(
                            EmBaselineMsg.class.getName(), m_locale).getString(
                            "MESSAGE_ERROR_COMPUTE"), x);
        }
        finally
        {
            m_bsln.recycleConnection();
        }

    }

    public void doCreateStaticBaseline()
    {
        try
        {
            // Any of the three values that was never set is passed as null.
            m_bsln.create(m_subdividedBy, m_intervalBegin, m_intervalEnd);

            String msg = MessageFormat.format(ResourceBundle.getBundle(
                    EmBaselineMsg.class.getName(), m_locale).getString(
                    "MESSAGE_CONF_CREATE"), new String[] { BaselineView
                    .getName(m_bsln, m_locale) });
            EmBaselineController._setOperationSuccess(m_results, msg);
            // Stored statistics are cleared only after a successful create; a failed create leaves
            // them in the content map.
            m_content.remove("preCreateStats");
        }
        catch (Exception x)
        {
            // The failure message is formatted with the baseline's name and passed along with the
            // caught exception.
            String msg = MessageFormat.format(ResourceBundle.getBundle(
                    EmBaselineMsg.class.getName(), m_locale).getString(
                    "MESSAGE_ERROR_CREATE"), new String[] { BaselineView.getName(
                            m_bsln, m_locale) });
            EmBaselineController._setOperationFailure(m_results, msg, x);
        }
        finally
        {
            m_bsln.recycleConnection();
        }
    }

    public void doActivateRollingBaseline()
    {
        try
        {
            // Activation only sets the flag; success and failure messages are both formatted with
            // the baseline's localized name.
            m_bsln.setActive(true);

            String msg = MessageFormat.format(ResourceBundle.getBundle(
                    EmBaselineMsg.class.getName(), m_locale).getString(
                    "MESSAGE_CONF_ACTIVATE"), new String[] { BaselineView
                    .getName(m_bsln, m_locale) });
            EmBaselineController._setOperationSuccess(m_results, msg);
        }
        catch (Exception x)
        {
            String msg = MessageFormat.format(ResourceBundle.getBundle(
                    EmBaselineMsg.class.getName(), m_locale).getString(
                    "MESSAGE_ERROR_ACTIVATE"), new String[] { BaselineView.getName(
                            m_bsln, m_locale) });
            EmBaselineController._setOperationFailure(m_results, msg, x);
        } finally
        {
            m_bsln.recycleConnection();
        }
    }

}
