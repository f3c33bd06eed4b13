/*
 * Runs the SQL script parameter of a job through a side channel. The parameter map holds only a
 * name-only Parameter under "large_sql_script" as a marker, and the script text lives in the
 * page-flow context attribute of the same name. initializeActualParameters loads the stored text
 * when a job is not being created new. setDisplayParameters copies the context text into the form
 * field, and setActualParameters reads the edited text back and adds or removes the marker.
 * postSubmit runs the base post-processing, then hands the context text to
 * JobUtil.saveLargeParameter.
 */
package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.jobs.JobUtil;

import org.xml.sax.SAXException;

public class SQLScriptController extends ParametersController
{
  /**
   * Both constants hold the same string, so the marker in the actual map and the context attribute
   * share one key whichever constant a method uses; changing only one would split them.
   */
  private static final String ACTUALLARGE_PARAM_NAME = "large_sql_script";
  private static final String LARGE_PARAM_UI_NAME = "large_sql_script";
  private static final String SQL_SCRIPT = "sql_script";  
  /* (non-Javadoc)
 * @see oracle.sysman.emSDK.job.ui.ParametersController#initializeActualParameters(java.sql.Connection, javax.servlet.http.HttpServletRequest, java.util.Map, oracle.sysman.emSDK.job.ui.ParametersContext)
 */
public void initializeActualParameters(Connection pConn,
                                        HttpServletRequest pRequest,
                                        Map pActualParameters,
                                        ParametersContext pPageFlowCtx)
                                 throws SQLException, IOException
  {
    super.initializeActualParameters(pConn, pRequest, pActualParameters, pPageFlowCtx);
    
	// Only UI actions other than "createNew" look for a stored script; for a new job the
	// parameters from the base class are left as they are.
	if (!"createNew".equals(pPageFlowCtx.getUIAction())) {
      String scriptLargeValue = JobUtil.getLargeParameter(pConn, pPageFlowCtx, LARGE_PARAM_UI_NAME);
      if ( scriptLargeValue != null){
      	pPageFlowCtx.setAttribute(LARGE_PARAM_UI_NAME, scriptLargeValue);
      	// The Parameter is built from the name alone; it only marks the script as present in the
      	// actual map, while the text stays in the context.
      	pActualParameters.put(LARGE_PARAM_UI_NAME, new Parameter(ACTUALLARGE_PARAM_NAME));
      }else{
      	//backward compatibility. It tries to get old params and convert into large parameter. 
      	// It will only happen if first time user edit the job.
      	   if ( pActualParameters.get(SQL_SCRIPT)!= null ){
      	       // A job that still has the older scalar sql_script parameter is converted here: its
      	       // value moves to the context, the marker is added, and the old entry is removed so
      	       // only the new name remains in the map.
      	       scriptLargeValue = ((Parameter) pActualParameters.get(SQL_SCRIPT)).getScalarValue();
               pPageFlowCtx.setAttribute(LARGE_PARAM_UI_NAME, scriptLargeValue);
      	       pActualParameters.put(LARGE_PARAM_UI_NAME, new Parameter(ACTUALLARGE_PARAM_NAME));
      	       pActualParameters.remove(SQL_SCRIPT);
      	   }
      	
      }
      	
      
      
    }
  }

  /* (non-Javadoc)
 * @see oracle.sysman.emSDK.job.ui.ParametersController#setActualParameters(oracle.sysman.emSDK.page.seg.PageSegmentContext, java.util.Map, java.util.Map, java.util.List, oracle.sysman.emSDK.job.ui.ParametersContext)
 */
public void setActualParameters(PageSegmentContext pPspCtx,
                                  Map pDisplayParameters,
                                  Map pActualParameters,
                                  List pResolvedParameters,
                                  ParametersContext pPageFlowCtx)
                           throws SAXException
  {
	  // The edited text comes from the display parameter that setDisplayParameters keeps filled; a
	  // null or empty text drops the marker, so the name is missing from the actual map.
	  DisplayParameter displayParameter = (DisplayParameter) pDisplayParameters.get(LARGE_PARAM_UI_NAME);
	  String s = displayParameter.getValue();
	  if (s != null && !s.equals(""))    
         pActualParameters.put(ACTUALLARGE_PARAM_NAME, new Parameter(ACTUALLARGE_PARAM_NAME));
      else
          pActualParameters.remove(ACTUALLARGE_PARAM_NAME);
	  // The context is updated even for an empty script and before the base call, so the next
	  // display shows exactly what was submitted.
	  pPageFlowCtx.setAttribute(LARGE_PARAM_UI_NAME, s);
      super.setActualParameters(pPspCtx, pDisplayParameters, pActualParameters,
                              pResolvedParameters, pPageFlowCtx);
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emSDK.job.ui.ParametersController#setDisplayParameters(oracle.sysman.emSDK.page.seg.PageSegmentContext,
   * java.util.Map, java.util.Map, oracle.sysman.emSDK.job.ui.ParametersContext)
   */
  public void setDisplayParameters( PageSegmentContext pPspCtx,
                                    Map pDisplayParameters,
                                    Map pActualParameters,
                                    ParametersContext pPageFlowCtx)
  {
	   // The context value, set in initializeActualParameters or setActualParameters, is the only
	   // source for the field; a display parameter is created when the map has none.
	   DisplayParameter displayParameter = (DisplayParameter) pDisplayParameters.get(LARGE_PARAM_UI_NAME);
	   String s = (String)pPageFlowCtx.getAttribute(LARGE_PARAM_UI_NAME);
	   
	   if ( displayParameter == null){
		  displayParameter = new DisplayParameter(LARGE_PARAM_UI_NAME, s);
		  pDisplayParameters.put(LARGE_PARAM_UI_NAME, displayParameter);
	   }
	   displayParameter.setValue(s);
	   
      super.setDisplayParameters( pPspCtx, pDisplayParameters, pActualParameters,
                                  pPageFlowCtx);
  }
  
  /**
   * Post-Processing method gets called after the job is submitted.
   * Saves the large parameter value of the script for the job.
   *
   * @throws SQLException
   */
	  public void postSubmit(HttpServletRequest pRequest, Connection pConn,
			  ParametersContext pPageFlowCtx, String pJobImplTypeName,
			  Map pActualParams) throws SQLException
	  {
		// Base post-processing runs first; the script text is then saved from the context under
		// the large parameter name.
		super.postSubmit(pRequest, pConn, pPageFlowCtx, pJobImplTypeName,
				pActualParams);
		JobUtil.saveLargeParameter(pConn, pPageFlowCtx, pActualParams, pJobImplTypeName, LARGE_PARAM_UI_NAME, ACTUALLARGE_PARAM_NAME);
	  }

    public String[] getCustomRequiredParameters(HttpServletRequest httpServletRequest,
            ParametersContext parametersContext)
          {
    	// The script parameter is required in every case, whatever the UI action.
    	return new String[] { ACTUALLARGE_PARAM_NAME }; 
          }

}
