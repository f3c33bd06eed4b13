/*
 * Builds a localized list of alert-type options and keeps the code of the chosen one. The
 * constructor loads the resource bundle for the request's locale and adds one map per option, each
 * with a "text" label and a "val" code. setAlertVal replaces the selected code, which starts at
 * "1", only when given a non-empty value.
 */
package oracle.sysman.eml.ip.render.elem.webapps.summary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

public class AlertParamBean
{
	private static Category s_log = Category.getInstance(AlertParamBean.class);
	/**
	 * @param request
	 */
	public AlertParamBean(HttpServletRequest request)
	{
		ResourceBundle rb  = NLSUtil.getBundle(IPWebappsResource.class.getName(),request);
		
		this.list = new ArrayList();
		HashMap row = null;
		row = new HashMap();
		row.put("text", rb.getString("SERVICE_ALERTS"));
		row.put("val",  "1");
		this.list.add(row);
		row = new HashMap();
		row.put("text", rb.getString("PERFORMANCE_ALERTS"));
		row.put("val",  "2");
		this.list.add(row);
		row = new HashMap();
		row.put("text", rb.getString("USAGE_ALERTS"));
		row.put("val",  "3");
		this.list.add(row);
		row = new HashMap();
		row.put("text", rb.getString("ALL_SYSTEM_ALERTS"));
		row.put("val",  "4");
		this.list.add(row);
		row = new HashMap();
		// Rows follow list order, not code order: code "6" is added before code "5".
		row.put("text", rb.getString("KEY_TEST_ALERTS"));
		row.put("val",  "6");
		this.list.add(row);
		row = new HashMap();
		row.put("text", rb.getString("ALL_TEST_ALERTS"));
		row.put("val",  "5");
		this.list.add(row);
		
	}

	public ArrayList getAlertTypeList()
	{
		return this.list;
	}
	
	public String getAlertVal()
	{
		return this.alertVal;
	}
	
	public void setAlertVal(String alertVal)
	{
		// Null or empty input leaves the previous selection, so the value stays "1" until a real
		// code arrives.
		if (alertVal != null && !alertVal.equals(""))
		{
			this.alertVal=alertVal;
		}
	}

	private ArrayList list;
	private String alertVal="1";
	
}
