/*
 * Turns a multi-line text display parameter into a vector job parameter. When the job UI submits,
 * setActualParameters first lets the base controller fill the actual parameters. It then reads the
 * "echo_values" display value, splits it into lines and stores them under "testVectorParam".
 * getCustomRequiredParameters reports that same name as required.
 */
package oracle.sysman.emSDKsamples.uifwk.jobs;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.jobs.create.DisplayParameter;

import org.xml.sax.SAXException;

public class VectorParamSampleController extends ParametersController
{

  private static final String ACTUAL_PARAMNAME = "testVectorParam";

  @Override
  public void setActualParameters(PageSegmentContext psc, Map displayParams,
      Map actualParams, List errorList, ParametersContext parametersContext)
          throws SAXException
  {
    super.setActualParameters(psc, displayParams, actualParams,
        errorList, parametersContext);
    DisplayParameter echoParam = (DisplayParameter) displayParams.get("echo_values");
    // Accepts both CRLF and LF line endings: "a\r\nb\nc" gives {"a","b","c"}, and split drops
    // trailing empty lines.
    String[] vctVals =  echoParam.getValue().split("\r?\n");
    actualParams.put(ACTUAL_PARAMNAME, new Parameter(ACTUAL_PARAMNAME, vctVals));
  }

  @Override
  public String[] getCustomRequiredParameters(HttpServletRequest request, ParametersContext parametersContext) {
      return new String [] {ACTUAL_PARAMNAME};
  }

}
