/*
 * Declares one callback that receives the request, extra parameters, result data, targets and
 * extra arguments, and returns an ArrayList of result data.
 */
package oracle.sysman.eml.ip.render.elem.webapps;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ip.render.reg.IPTarget;

/**
 * The interface implemented for Table Callback for processTableData().
 */

public interface TableDataProcessor
{
  public ArrayList processTableData(HttpServletRequest request, HashMap extraParams, ArrayList resultData,
          IPTarget[] targets, Object[] extraArgs);

}
