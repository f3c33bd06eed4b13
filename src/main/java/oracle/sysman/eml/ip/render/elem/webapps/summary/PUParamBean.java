/*
 * Holds a two-option choice between performance and usage, plus the selected option code. The
 * constructor builds rows with a localized "text" label and a "val" code of "1" or "2". It then
 * applies the given value through setPUVal, which keeps the default "1" when that value is null or
 * a single space.
 */
package oracle.sysman.eml.ip.render.elem.webapps.summary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

public class PUParamBean
{
	private static Category s_log = Category.getInstance(PUParamBean.class);
	/**
	 * @param request
	 */
	public PUParamBean(HttpServletRequest request, String value )
	{
		ResourceBundle rb  = NLSUtil.getBundle(IPWebappsResource.class.getName(),request);

		this.list = new ArrayList();
		
		HashMap row = null;
		row = new HashMap();
		row.put("text", rb.getString("PERFORMANCE"));
		row.put("val",  "1");
		this.list.add(row);
		row = new HashMap();
		row.put("text", rb.getString("USAGE"));
		row.put("val",  "2");
		this.list.add(row);
		setPUVal(value);
	}

	public ArrayList getPUTypeList()
	{
		return this.list;
	}
 
	public void setPUVal(String value)
	{
		// Only null and a single space are rejected, so an empty string is stored as is.
		if (value != null && !value.equals(" "))
		{
			this.puValue=value;
		}
	}
	
	public String getPUVal()
	{
		return this.puValue;

	}
	// This field stores the value of the option list
	private ArrayList list;
	// This field stores the selected option value
	private String puValue="1";
	
}
