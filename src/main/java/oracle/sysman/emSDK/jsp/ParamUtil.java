/*
 * Static helpers that append name=value query parameters to a URL. One variant copies named values
 * from a request, another takes them from a PageInfo's servlet request, and a third takes them
 * from a map. Each one URL-encodes the values and begins with '?' or '&' depending on whether the
 * URL already has a query.
 */
package oracle.sysman.emSDK.jsp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ParamUtil {

	/**
	 * copyParams is a comma-separated list of names, trimmed and with empty tokens skipped. For
	 * example, "page" with "a, b", attribute a=1 and no b gives "page?a=1". Names are not encoded,
	 * and null or empty copyParams returns the URL unchanged.
	 */
	public static String appendParams(String initialURL, String copyParams,
			HttpServletRequest request) {

		if ((copyParams == null) || (copyParams.equals(""))) {
			return initialURL;
		}

		// Decides the first separator. For example, "x?y=1" plus a=2 gives "x?y=1&a=2"; after the
		// first append, every later one uses '&'.
		boolean hasParams = (initialURL.indexOf('?') != -1);
		StringBuffer newURL = new StringBuffer(initialURL);

		StringTokenizer tokenizer = new StringTokenizer(copyParams, ",");

		while (tokenizer.hasMoreTokens()) {
			String param = tokenizer.nextToken().trim();
			// A request attribute takes precedence over a request parameter of the same name, and
			// a name found in neither is left out.
			Object value = request.getAttribute(param);

			// first look for parameter in request attributes
			if (value == null) {
				// if none found, look for parameter in request parameters
				value = request.getParameter(param);
			}

			if (value != null) {
				if (hasParams) {
					newURL.append("&");
				} else {
					newURL.append("?");
					hasParams = true;
				}

				String encodedValue = URLUtil.encode(value.toString());
				newURL.append(param).append("=").append(encodedValue);
			}
		}

		return newURL.toString();
	}

	public static String appendParams(String initialURL, String copyParams,
			PageInfo pageInfo) {
		return appendParams(initialURL, copyParams, pageInfo
				.getServletRequest());
	}

	/**
	 * A null map returns the URL unchanged. Only non-null String values are appended, and their
	 * order follows HashMap iteration, which is unspecified.
	 */
	public static String appendParams(String initialURL, HashMap props) {

		if ((props == null) || (props.equals(""))) {
			return initialURL;
		}

		boolean hasParams = (initialURL.indexOf('?') != -1);
		StringBuffer newURL = new StringBuffer(initialURL);

		Iterator iter = props.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			Object value = entry.getValue();

			if (value != null && value instanceof String) {
				if (hasParams) {
					newURL.append("&");
				} else {
					newURL.append("?");
					hasParams = true;
				}

				String encodedValue = URLUtil.encode(value.toString());
				newURL.append(key).append("=").append(encodedValue);
			}
		}

		return newURL.toString();
	}

}
