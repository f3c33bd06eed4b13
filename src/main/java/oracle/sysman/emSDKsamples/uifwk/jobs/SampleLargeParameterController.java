/*
 * Carries one large text job parameter outside the normal scalar values. The actual parameter map
 * holds only a name-only Parameter, while the text itself travels in a ParametersContext attribute
 * keyed by the display name. initializeActualParameters loads the text from the source job's CLOB,
 * and setDisplayParameters copies it into the display parameter. setActualParameters copies the
 * edited text back and decides whether the actual entry exists. postSubmit writes the text into
 * the submitted job's CLOB only when that entry is present.
 */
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

public class SampleLargeParameterController extends ParametersController
{
  private static final Category m_log =
    Category.getInstance(SampleLargeParameterController.class);


  /**
   * Name of the stored CLOB, and of its value-less entry in the actual parameter map.
   */
  protected static final String ACTUALLARGE_PARAM_NAME = "MYSQLLargeParam";
  /**
   * Key shared by the display parameter and by the context attribute that holds the text itself.
   */
  protected static final String LARGE_PARAM_DUMMY_NAME = "MYSQLLargeParamDisplay";
  @Override
  public void initializeActualParameters(Connection conn, HttpServletRequest request,
                                         Map actualParameters,
                                         ParametersContext parametersContext) throws SQLException,
                                                                                     IOException
  {
    super.initializeActualParameters(conn, request, actualParameters, parametersContext);
    
      // A new job has no source job to read from. For other UI actions the source job's CLOB is
      // fetched with the create flag false, and nothing is loaded when it comes back null.
      if (!"createNew".equals(parametersContext.getUIAction()))
      {
        CLOB clob = null;
        clob =
            parametersContext.getLargeParameter(conn, parametersContext.getSourceJobId(),
                                                ACTUALLARGE_PARAM_NAME, false);
        if (clob != null)
        {
          Reader reader = clob.getCharacterStream();
          BufferedReader br = new BufferedReader(reader);
          String s = null;
          StringBuffer finalStr = new StringBuffer("");
          try
          {
            int c;
            // Reading single characters keeps every character, line terminators included, so the
            // text comes back exactly as it was stored.
            while ((c = br.read()) != -1)
            {
              finalStr.append((char) c);
            }
          }
          finally
          {
            br.close();
          }

          parametersContext.setAttribute(LARGE_PARAM_DUMMY_NAME, finalStr.toString());
          // The entry only marks the parameter as present; postSubmit checks for it before writing
          // the CLOB.
          actualParameters.put(ACTUALLARGE_PARAM_NAME,
                               new Parameter(ACTUALLARGE_PARAM_NAME));
        }
      }
  }


  @Override
  public void setActualParameters(PageSegmentContext psc, Map displayParams, Map actualParams,
                                  List errorList,
                                  ParametersContext parametersContext) throws SAXException
  {

    // The display parameter must exist, because its value is read with no null check.
    DisplayParameter displayParameter =
      (DisplayParameter) displayParams.get(LARGE_PARAM_DUMMY_NAME);
    String s = displayParameter.getValue();
    // Null or empty text drops the actual entry, so postSubmit writes nothing. Whitespace-only
    // text still counts as a value.
    if (s == null || s.equals(""))
    {
      actualParams.remove(ACTUALLARGE_PARAM_NAME);
    }
    else
    {
      actualParams.put(ACTUALLARGE_PARAM_NAME,
                                 new Parameter(ACTUALLARGE_PARAM_NAME));
     
    }
    // Stored even when null, so a cleared field replaces older text in the context.
    parametersContext.setAttribute(LARGE_PARAM_DUMMY_NAME, s);
    super.setActualParameters(psc, displayParams, actualParams, errorList, parametersContext);
  }


  @Override
  public void setDisplayParameters(PageSegmentContext psc, Map displayParams, Map actualParams,
                                   ParametersContext parametersContext)
  {
    DisplayParameter displayParameter =
      (DisplayParameter) displayParams.get(LARGE_PARAM_DUMMY_NAME);
    String s = (String) parametersContext.getAttribute(LARGE_PARAM_DUMMY_NAME);
    displayParameter.setValue(s);
    super.setDisplayParameters(psc, displayParams, actualParams, parametersContext);
  }


  @Override
  public void postSubmit(HttpServletRequest request, Connection conn,
                         ParametersContext parametersContext, String jobId, Map actualParams) throws SQLException
  {
    super.postSubmit(request, conn, parametersContext, jobId, actualParams);
 
    String largeValue = (String) parametersContext.getAttribute(LARGE_PARAM_DUMMY_NAME);
    if (actualParams.get(ACTUALLARGE_PARAM_NAME) != null)
    {
      CLOB clob =
          parametersContext.getLargeParameter(conn, jobId, ACTUALLARGE_PARAM_NAME, true);
      // CLOB positions start at 1, so the text is written from the first character.
      clob.putString(1L, (largeValue == null) ? "" : largeValue);
      // Truncating to the text's length cuts off stored characters past the new text; for example,
      // a 5-character value written over 12 stored characters leaves 5.
      clob.truncate((largeValue == null) ? 1 : largeValue.length());
    }
  }


}
