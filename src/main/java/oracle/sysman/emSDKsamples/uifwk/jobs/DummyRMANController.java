package oracle.sysman.emSDKsamples.uifwk.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.jobs.create.DisplayParameter;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This module provides a sample Perl large parameter that this sample wizard will
 * capture during the create and edit flows and store in a clob
 *
 * In this sample, we demonstrate how to manipulate clobified parameters and
 * delegate the storage of such actual parameters to the developer.
 *
 * In this example, we will read a perl script and update it
 * in one large chunk. A EM developer would have to wire in the reading/updating
 * of this clob value
 */
public class DummyRMANController extends ParametersController
{

	/**
	 * This logger is keyed by another controller class, not by this one.
	 */
	private static final Category m_log = Category.getInstance(SampleLargeParameterController.class);

	//field names
	protected static final String RMAN_PERL_SCRIPT = "rman_perl_script";
	protected static final String MODIFIED_RMAN_PERL_SCRIPT = "modified_rman_perl_script";

	/**
	* Sets the initial actual parameter values.
	 */
	public void initializeActualParameters(Connection conn, HttpServletRequest request,
	Map actualParameters, ParametersContext parametersContext)
	  throws SQLException, IOException
	{
		super.initializeActualParameters(conn, request, actualParameters, parametersContext);


		// Only edit-style flows copy the script from the source job; a new job starts without it.
		if (!"createNew".equals(parametersContext.getUIAction()))
		{
			CLOB clob = null;
			clob = parametersContext.getLargeParameter(conn, parametersContext.getSourceJobId(), RMAN_PERL_SCRIPT, false);
			if(clob != null)
			{
				Reader reader = clob.getCharacterStream();
				BufferedReader br = new BufferedReader(reader);
				String s = null;
				StringBuffer finalStr =new StringBuffer("");
				// readLine strips line terminators, so each line is followed by a newline
				// when it is appended.
				try
				{
					while((s = br.readLine()) != null)
					{
						finalStr.append(s).append('\n');
					}
				}
				finally
				{
					br.close();
				}

				// set value in the parameters context...
				parametersContext.setAttribute(RMAN_PERL_SCRIPT, finalStr.toString());

				// we still have to get the value out to the actual parameter map for external consumption...
				actualParameters.put(RMAN_PERL_SCRIPT, new Parameter(RMAN_PERL_SCRIPT));
				// Both entries are placeholders; the script text itself is kept in the context
				// attribute.
				actualParameters.put(MODIFIED_RMAN_PERL_SCRIPT, new Parameter(MODIFIED_RMAN_PERL_SCRIPT));
			}
		}

	}


	/**
	 * Special logic to deal with the setActualParameters before setting display parameters
	 */
	public void setActualParameters(PageSegmentContext psc,
	                                Map displayParams,
	                                Map actualParams,
	                                List errorList,
	                                ParametersContext parametersContext)
	  throws SAXException
	{


		// This assumes the display map always holds the script entry; a missing entry would fail
		// on getValue.
		DisplayParameter displayParameter = (DisplayParameter)displayParams.get(RMAN_PERL_SCRIPT);
		String s = displayParameter.getValue();

		//if empty value - remove it
		if((s == null) || (s.trim().equals("")))
		{
			s = null;
			actualParams.remove(RMAN_PERL_SCRIPT);
			actualParams.remove(MODIFIED_RMAN_PERL_SCRIPT);
		}
		else
		{
			if(actualParams.get(RMAN_PERL_SCRIPT) == null)
				actualParams.put(RMAN_PERL_SCRIPT, new Parameter(RMAN_PERL_SCRIPT));
			if(actualParams.get(MODIFIED_RMAN_PERL_SCRIPT) == null)
				actualParams.put(MODIFIED_RMAN_PERL_SCRIPT, new Parameter(MODIFIED_RMAN_PERL_SCRIPT));
		}
		// The attribute is always overwritten, with null when blank, before the superclass runs.
		parametersContext.setAttribute(RMAN_PERL_SCRIPT, s);

		super.setActualParameters(psc, displayParams, actualParams, errorList, parametersContext);
	}

	/**
	 * Deal with the largeparameter case
	 */
	public void setDisplayParameters(PageSegmentContext psc,
	                                 Map displayParams,
	                                 Map actualParams,
	                                 ParametersContext parametersContext)
	{

		// The superclass fills the display values first, and then the script value is replaced by
		// the one from the context.
		super.setDisplayParameters(psc, displayParams, actualParams, parametersContext);


		//Big Parameters
		DisplayParameter displayParameter = (DisplayParameter)displayParams.get(RMAN_PERL_SCRIPT);
		if (displayParameter != null)
		{
			String s =(String)parametersContext.getAttribute(RMAN_PERL_SCRIPT);
			displayParameter.setValue(s);
		}


	}


	public void postSubmit(HttpServletRequest request, Connection conn,
	                       ParametersContext parametersContext, String jobId, Map actualParams)
	  throws SQLException
	{
		super.postSubmit(request, conn, parametersContext, jobId, actualParams);

		String s =(String)parametersContext.getAttribute(RMAN_PERL_SCRIPT);
		// The clob is written in place: the text goes in from position 1 and is truncated to its
		// length, so no tail from a longer earlier value is left. A null script writes "" and
		// truncates to 0.
		CLOB clob = parametersContext.getLargeParameter(conn, jobId, RMAN_PERL_SCRIPT, true);
		clob.putString(1, (s == null?"":s));
		clob.truncate((s == null?0:s.length()));

	}


}
