package oracle.sysman.emSDK.jsp;

import java.util.Date;
import java.util.Locale;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Returns the current date/time in string format. This is used in
 * PageRefreshedTag to show the refresh date/time.
 */

class NowBoundValue implements BoundValue {
	// Static Fields
	////////////////////////////////////////////////////////////////////////////	
	private static final NowBoundValue[] S_NOW_ARRAY;

	static {
		// A single shared instance, wrapped in an array because callers take a BoundValue array.
		S_NOW_ARRAY = new NowBoundValue[] { new NowBoundValue() };
	}

	/**
	 * Get the array instance this bound value.
	 */

	public static NowBoundValue[] getInstanceArray() {
		// Returns the shared array itself, so callers must not replace its element.
		return S_NOW_ARRAY;
	}

	private NowBoundValue() {
	}

	// Implementation of BoundValue
	////////////////////////////////////////////////////////////////////////////	

	public Object getValue(RenderingContext context) {
		// Evaluated on every render, so each render shows the time of that render rather than the
		// time the node was built.
		ServletRequest request = ServletRenderingContext.getServletRequest(context);

		Date now = new Date();
		// The client locale decides the date format, and the timezone argument is left null.
		Locale locale = NLSUtil.getClientLocale((HttpServletRequest) request, 2);

		return NLSUtil.getFormattedDateWithTZ(locale, now, null);
	}
}
