/*
 * Handles the credentials segment of a job-creation page. prepareData builds a CredentialsViewBean
 * from the segment bean and points the segment at the credPage view. updateForm copies submitted
 * credential and PDP values from request parameters into the shared CredentialsBean. validate then
 * checks those stored values and records errors on the segment bean and the request. validate
 * reads column values from the bean rather than from the request, so it depends on updateForm
 * having run for the same request, and both act only when the credentials page mode is 2.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataColumn;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class CredentialsController extends PageSegmentHandler
{
	private static final Category s_log = Category.getInstance (CredentialsController.class);

	/**
	 * Events that suppress validation; the constructor fills it with one entry, and doNotValidate
	 * checks it together with the pdpEvent prefix.
	 */
	private HashSet m_eventSet = null;
	/**
	 * Splits the event parameter into its kind and a credential-set name, so in
	 * setCredentialValues the event "pdp_section_changed###cs1" yields "cs1".
	 */
	private static final String SEPERATOR = "###";

	public
	CredentialsController()
	{
		m_eventSet = new HashSet();
		m_eventSet.add("preferredFlagChanged");
	}
	/**
	 * Prefix of the events sent when a section's PDP type changes; any event starting with it
	 * skips validation, and for the matching section it also skips reading the PDP column values.
	 */
	private static String pdpEvent = "pdp_section_changed";

	/**
	 * Returns true for events listed in m_eventSet or beginning with pdpEvent; a null event yields
	 * false here, though validate already returns on null before calling this.
	 */
	private boolean doNotValidate(String event)
	{
		if (m_eventSet.contains(event) || (event != null && event.startsWith(pdpEvent)))
		{
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Always returns null, so the segment is rendered from the file name set here; the credentials
	 * bean and the view bean are given the same flags bean so both see the same display settings.
	 */
	public oracle.sysman.emSDK.svlt.PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		PageForward pageForward = null;
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		CredentialsSegmentBean credentialsSegmentBean = (CredentialsSegmentBean)pageSegmentContext.getPageSegmentBean();
		credentialsSegmentBean.getType();
		credentialsSegmentBean.getTargetType();

		CredentialsBean credentialsBean = credentialsSegmentBean.getCredentialsBean();
		credentialsBean.setFlagsBean(credentialsSegmentBean.getFlagsBean());

		CredentialsViewBean credentialsViewBean = new CredentialsViewBean(request);
		credentialsViewBean.setFlagsBean(credentialsSegmentBean.getFlagsBean());
		credentialsViewBean.setCredentialsBean(credentialsBean);
		credentialsViewBean.setDisplay(credentialsSegmentBean.getFlagsBean());
		credentialsViewBean.setFormName(credentialsSegmentBean.getFormName());

		// Link target for the preferred-credentials page, resolved against the servlet context
		// path of this request.
		String prefCredPage = ServletUtil.getServletContextPath(request, "pref/prefCredentials");
		credentialsViewBean.setPrefCredDest(prefCredPage);

		pageSegmentContext.setAttribute("credentialsViewBean", credentialsViewBean);
		pageSegmentContext.setFileName("jobs/main/credPage");
		return pageForward;
	}

	/**
	 * Copies the request into the credentials bean only when an event was posted, a segment bean
	 * exists and the page mode is 2.
	 */
	public void updateForm(PageSegmentContext pageSegmentContext)
	{
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String event = (String)request.getParameter ("event");
		if(event == null)
		{
			return;
		}
		CredentialsSegmentBean credentialsSegmentBean = (CredentialsSegmentBean)pageSegmentContext.getPageSegmentBean();
		if(credentialsSegmentBean == null)
		{
			return;
		}
		int dispMode = DisplayFlags.getDisplayFlags(credentialsSegmentBean.getFlagsBean()).getCredsPageMode();
		if(dispMode != 2)
		{
			return;
		}
		CredentialsBean credentialsBean = credentialsSegmentBean.getCredentialsBean();
		// Values are read under the preferred flag already stored in the bean, and the flag from
		// this request is applied only afterwards, so a flag change governs which values are read
		// on the next submission.
		setCredentialValues(request, credentialsBean);
		String preferredFlag = (String) request.getParameter("preferredFlag");
		// Integer.parseInt throws NumberFormatException if the parameter is not numeric.
		if (preferredFlag != null)
			credentialsBean.setPreferredFlag(Integer.parseInt(preferredFlag));
	}

	/**
	 * Fills each credential source from request parameters named by target type, source index,
	 * credential type name and, for columns, column name; for example host, 0, HostCreds and
	 * UserName give "host.0.HostCreds.UserName".
	 */
	private void
	setCredentialValues(HttpServletRequest request, CredentialsBean credsBean)
	{
		CredentialSource[] credSrcArr = credsBean.getCredentialSourceList();
		if(credSrcArr == null)
		{
			return;
		}
		for (int i = 0; i < credSrcArr.length; i++)
		{
			CredentialType credType = credSrcArr[i].m_actualCredentialType;
			// Flag 1 reads only a credential set name per source, flag 2 reads each column, its
			// confirmation and the PDP choice, and any other flag changes nothing.
			if (credsBean.getPreferredFlag() == 1)
			{
				String paramName = credsBean.getTargetType() + "." + credSrcArr[i].m_credSourceIndex + "." + credType.m_name;
				credSrcArr[i].m_prefSetName = (String) request.getParameter(paramName);
			}
			else if (credsBean.getPreferredFlag() == 2)
			{
				for (int j = 0; j < credType.m_credentialTypeColumn.length; j++)
				{
					String paramName = credsBean.getTargetType() + "." + credSrcArr[i].m_credSourceIndex + "." +
						credSrcArr[i].m_actualCredentialType.m_name + "." + credType.m_credentialTypeColumn[j].m_name;
					String value = (String) request.getParameter(paramName);
					String confirmValue = (String) request.getParameter(paramName + ".confirm");
					// A trimmed value of six asterisks counts as unchanged, so the value already
					// in the bean is kept; a missing parameter keeps it too.
					if(value != null && !value.trim().equals("******"))
					{
						credType.m_credentialTypeColumn[j].m_value = value;
					}
					if(confirmValue != null && !confirmValue.trim().equals("******"))
					{
						credType.m_credentialTypeColumn[j].m_confirm_value = confirmValue;
					}
				}
				//Pdp
				ArrayList pdpList = new ArrayList();
				String pdpName = (String)request.getParameter("pdpType" + credSrcArr[i].m_csNameVar);
				// Cleared first so that a missing or "NONE" PDP choice leaves the source without
				// PDP values.
				credSrcArr[i].setPdpValues(null);
				if (pdpName != null && !pdpName.equals("NONE"))
				{
					// The first row always records the chosen PDP name under the key PDP.
					CredRowRecord crd = new CredRowRecord("PDP", pdpName);
					pdpList.add(crd);
					String event = (String)request.getParameter ("event");
					// For "pdp_section_changed###cs1" the text after the separator is "cs1"; if
					// "###" is absent, indexOf gives -1 and the substring starts at index 2.
					String credSetName = event.substring(event.indexOf(SEPERATOR)+SEPERATOR.length());
					// Unless this section's PDP type was just changed, collect the submitted PDP column values.
					if(event == null || !event.startsWith(pdpEvent) || !credSrcArr[i].m_csNameVar.equals(credSetName))
					{
						CredentialManager crdm = CredentialManager.getInstance();
						PdpMetadata meta = crdm.getPdpMetadata(pdpName);
						// If no metadata exists for this PDP, only the name row is stored.
						if(meta != null)
						{
							List cols = meta.getPdpMetadataColumns();
							for (int kk = 0; kk < cols.size(); kk++)
							{
								PdpMetadataColumn col = (PdpMetadataColumn)cols.get(kk);
								String val = (String)request.getParameter (CredentialsViewBean.getPdpColumnName(credSrcArr[i], credsBean, pdpName, col.getPdpColumnName()));
								// Blank or missing column values add no row.
								if(val != null && !val.trim().equals(""))
								{
									crd = new CredRowRecord(col.getPdpColumnName(), val);
									pdpList.add(crd);
								}
							}
						}
						CredRowRecord[] rows = new CredRowRecord[pdpList.size()];
						for (int k = 0 ; k <  pdpList.size(); k++)
						{
							rows[k] = (CredRowRecord)pdpList.get(k);
						}

						credSrcArr[i].setPdpValues(rows);
					}
					else
					{
						// When this section's PDP type was just changed, only the name row is kept
						// and any earlier column values are dropped.
						credSrcArr[i].setPdpValues(new CredRowRecord[] {crd});
					}
						
				}
			}
		}
	}

	/**
	 * Checks the values that updateForm stored; errors go to the segment bean as DictionaryData
	 * and to the request as errorMsgMap, which is keyed by parameter name, so a later error on the
	 * same field replaces an earlier one.
	 */
	public void validate(PageSegmentContext pageSegmentContext)
	{
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String event = (String)request.getParameter ("event");
		if(event == null || doNotValidate(event))
		{
			return;
		}
		CredentialsSegmentBean credentialSegmentBean =  (CredentialsSegmentBean)pageSegmentContext.getPageSegmentBean();
		if(credentialSegmentBean == null)
		{
			return;
		}
		int dispMode = DisplayFlags.getDisplayFlags(credentialSegmentBean.getFlagsBean()).getCredsPageMode();
		if(dispMode != 2)
		{
			return;
		}
		CredentialsBean credBean = credentialSegmentBean.getCredentialsBean();
		Vector errorsList = new Vector();
		new Vector();
		ResourceBundle jobsRB =
			NLSUtil.getBundle(JobsResource.class.getName(), request);

		CredentialSource[] credSourceArr = credBean.getCredentialSourceList();
		if(credSourceArr == null)
		{
			return;
		}
		HashMap errorMsgMap = new HashMap();

		for (int i = 0; i < credSourceArr.length; i++)
		{
			// Column checks apply only under preferred flag 2, while the PDP check below runs for
			// every source that has PDP values.
			if (credBean.getPreferredFlag() == 2)
			{
				CredentialType credType = credSourceArr[i].m_actualCredentialType;
				for (int j = 0; j < credType.m_credentialTypeColumn.length; j++)
				{
					String paramName = credBean.getTargetType() + "." +
						credSourceArr[i].m_credSourceIndex + "." +
						credType.m_name + "." +
						credType.m_credentialTypeColumn[j].m_name;

					String value = credType.m_credentialTypeColumn[j].m_value;
					String confirmValue = credType.m_credentialTypeColumn[j].m_confirm_value;

					// A non-blank value passes only if its confirmation is null or equal to it; an
					// empty or different confirmation flags the .confirm field.
					if(value != null && !value.trim().equals(""))
					{
						if(confirmValue != null && confirmValue.trim().equals(""))
						{
							s_log.error("Confirm credential column validation failed: " + credType.m_credentialTypeColumn[j].m_name);

							String displayName =
								JobUtil.getDisplayName(request,
													   credBean.getTargetType(),
													   credType.m_credentialTypeColumn[j].m_nls_id,
													   credType.m_credentialTypeColumn[j].m_displayName,
													   credType.m_credentialTypeColumn[j].m_name);
							String confirm = jobsRB.getString("CONFIRM");
							displayName = confirm + " " + displayName;
							String errorStr = jobsRB.getString("FIELD_EMPTY_ERROR");
							errorStr = MessageFormat.format(errorStr, new Object[]{ displayName} );
							// Errors on the confirmation point at the .confirm parameter so the
							// message attaches to that input.
							paramName = paramName + ".confirm";
							ErrorData errorData =
								new ErrorData(false, displayName,
											  errorStr,
											  "anchorKey", paramName, "inlineMsg", errorStr, "msgType");
							errorsList.add(errorData);
							errorMsgMap.put(paramName, errorStr);
						}
						else if(confirmValue != null && !value.equals(confirmValue))
						{
							s_log.error("Credential column match validation failed: " + credType.m_credentialTypeColumn[j].m_name);
							String displayName =
								JobUtil.getDisplayName(request,
													   credBean.getTargetType(),
													   credType.m_credentialTypeColumn[j].m_nls_id,
													   credType.m_credentialTypeColumn[j].m_displayName,
													   credType.m_credentialTypeColumn[j].m_name);
							String errorStr = jobsRB.getString("CONFIRM_PASSWORD_NOT_MATCH_MSG");
							errorStr = MessageFormat.format(errorStr, new Object[]{ displayName} );
							paramName = paramName + ".confirm";
							ErrorData errorData =
								new ErrorData(false, displayName,
											  errorStr,
											  "anchorKey", paramName, "inlineMsg", errorStr, "msgType");
							errorsList.add(errorData);
							errorMsgMap.put(paramName, errorStr);
						}
					}
					else
					{
						// A missing or blank value is reported on the field's own parameter.
						s_log.error("Credential column validation failed: " + credType.m_credentialTypeColumn[j].m_name);

						String displayName =
							JobUtil.getDisplayName(request,
												   credBean.getTargetType(),
												   credType.m_credentialTypeColumn[j].m_nls_id,
												   credType.m_credentialTypeColumn[j].m_displayName,
												   credType.m_credentialTypeColumn[j].m_name);
						String errorStr = jobsRB.getString("FIELD_EMPTY_ERROR");
						errorStr = MessageFormat.format(errorStr, new Object[]{ displayName} );
						ErrorData errorData =
							new ErrorData(false, displayName,
										  errorStr,
										  null, paramName, null, errorStr, null);
						errorsList.add(errorData);
						errorMsgMap.put(paramName, errorStr);
					}
				}
			}
			if (credSourceArr[i].getPdpValues() != null)
			{
				// Each returned name is a required PDP column without a value, giving one error
				// per name, all labelled with the PDP_COLUMN_RUNAS text.
				String[] err = CredentialsViewBean.validateRequiredPdpdata(credSourceArr[i].getPdpValues());
				if(err != null && err.length > 0)
				{
					for(int cnt = 0; cnt < err.length; cnt ++)
					{
						String errorStr = jobsRB.getString ("PDP_REQUIRED_COL_MISSING");
						String paramName = CredentialsViewBean.getPdpColumnName(credSourceArr[i],credBean,
																				CredentialsViewBean.getPdpName(credSourceArr[i].getPdpValues()), err[cnt]);
						ErrorData errorData1 = new ErrorData (false, jobsRB.getString ("PDP_COLUMN_RUNAS"),
														 errorStr,
														 null, paramName, null, errorStr, null);
						errorsList.add (errorData1);
						errorMsgMap.put(paramName, errorStr);
					}
				}
			}
		}

		// setErrors is called only when errors exist, so errors set by an earlier call stay on the
		// bean.
		if(errorsList.size() > 0)
		{
			ErrorData errorDataObj[] = new ErrorData[errorsList.size()];
			errorsList.copyInto(errorDataObj);
			DictionaryData errors = MsgUtil.getErrorData(errorDataObj, null, null);
			credentialSegmentBean.setErrors(errors);
		}
		if(errorMsgMap.size() > 0)
		{
			request.setAttribute("errorMsgMap", errorMsgMap);
		}
	}


}
