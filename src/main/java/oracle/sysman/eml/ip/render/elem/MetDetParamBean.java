package oracle.sysman.eml.ip.render.elem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.MetricColumnData;
import oracle.sysman.eml.ip.render.util.MapStringComparator;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * MetDetParamBean is the bean associated with MetDetParamController
 * and metdetParam.jsp. It provides the bean properties that used to
 * render the Metric Details UI to select which metric and transaction to use
 * for the metric details elements.
 *
 */

public class MetDetParamBean {
	private static Category s_log = Category.getInstance(MetDetParamBean.class);

	/**
	 * Constructor
	 */
	public MetDetParamBean(HttpServletRequest createHelper) {
	}

	/**
	 * Gets the internal target type for the element
	 * 
	 * @return the target type for the element
	 */
	public String getInternalTargetType() {
		return m_internalTargetType;
	}

	/**
	 * Sets the internal target type
	 * 
	 * @param type
	 *            the target type
	 */
	public void setInternalTargetType(String type) {
		m_internalTargetType = type;
	}

	/**
	 * Sets the selected targets. There should only be 1.
	 * 
	 * @param targs
	 *            the targets
	 */
	public void setSelectedTargets(ArrayList targs) {
		m_selectedTargets = targs;
	}

	/**
	 * Gets the selected targets, there should only be 1.
	 * 
	 * @return the targets
	 */
	public ArrayList getSelectedTargets() {
		return m_selectedTargets;
	}

	/**
	 * This is used during the preparedata() method to get initialization info
	 * out of the elemRenderContext and into the bean
	 * 
	 * @param sc
	 *            the servlet context
	 * @param req
	 *            the http servlet request
	 * @param targetTypes
	 * @param targets
	 *            the targets
	 * @param optionalParameter
	 *            the optional parameters
	 */
	public void setParameters(ServletContext sc, HttpServletRequest req,
			String[] targetTypes, IPTarget[] targets,
			HashMap optionalParameter) {
		// need this for later use in the file
		m_rb = NLSUtil.getBundle(IPMsg.class.getName(), req);

		// update the targets for this element
		if (targets != null) {
			// get the targets from the element context
			ArrayList selectedTargets = new ArrayList();
			// Only the target names are kept; the order follows the element's targets.
			for (int i = 0; i < targets.length; i++) {
				IPTarget target = targets[i];
				selectedTargets.add(target.getName());
			}
			setSelectedTargets(selectedTargets);
		}

		String strInternalType = (String) optionalParameter
				.get("oracle.sysman.eml.ip.render.elem.TargetsParamController.InternalTargetType");

		// Order of precedence: the saved internal type parameter first, then the type already on
		// the bean, then the chooser control value, which a usable JIT target type replaces.
		if (strInternalType == null || strInternalType.length() == 0) {
			strInternalType = getInternalTargetType();

			if (strInternalType == null || strInternalType.length() == 0) {
				// if not from parameter, its possibly from the TargetTypeChooser
				strInternalType = (String) optionalParameter
						.get("ctlTargetTypeChoice");

				// Only the first JIT type counts; an empty value or "any_type" leaves the chooser
				// value in place.
				if (targetTypes != null && targetTypes.length > 0) {
					String jitTargetType = targetTypes[0];
					if (jitTargetType != null && jitTargetType.length() > 0
							&& !("any_type")
									.equals(jitTargetType)) {
						// there's a single JIT target type associated with this
						// element
						// this is the type that is
						// associated with the 1 target it has
						strInternalType = jitTargetType;
					}
				}
			}
		}

		setInternalTargetType(strInternalType);

		// get the current selected metric from the element render context
		String strSelMetric = (String) optionalParameter
				.get("oracle.sysman.eml.ip.render.elem.MetDetSelectedMetric");
		String strSelColumn = (String) optionalParameter
				.get("oracle.sysman.eml.ip.render.elem.MetDetSelectedMetricColumn");
		if (strSelMetric != null && strSelColumn != null) {
			setSelectedMetricValue(strSelMetric + MetDetParamBean.DELIMETER + strSelColumn);
		}

		// Throws NullPointerException if optionalParameter is null, since the lines above already
		// dereference it.
		setSelectedTransaction((String) optionalParameter
				.get("oracle.sysman.eml.ip.render.elem.MetDetSelectedTransaction"));

		// the keys chosen of a keyed metric
		String keys = (String) optionalParameter.get("oracle.sysman.eml.ip.render.elem.MetDetSelectedKeyValue");
		m_selectedKeys = (keys == null) ? new ArrayList() : new ArrayList(Arrays.asList(keys.split(KEY_DELIMETER)));
	}

	/**
	 * Prepares the bean for use by the page. Should be called after
	 * setParameters(). Gets the transaction and metric values that will be
	 * populated on the UI
	 * 
	 * @param sc
	 *            the servlet context
	 * @param req
	 *            the http servlet request
	 */
	public void prepareData(ServletContext sc, HttpServletRequest req) {
		// get the internal type for the element
		String strInternalType = getInternalTargetType();
		String strTargetName = "";

		m_locale = NLSUtil.getClientLocale(req);
		
		// get all the transactions if its website
		if (getShowTxns(strInternalType).equals("true")) {
			// we always expect to get just one target here
			String tgt = "";
			// Only the first selected target is used; with none, an empty name is passed.
			if (getSelectedTargets().size() >= 1) {
				tgt = (String) getSelectedTargets().get(0);
			}

			// get all of the transactions for the web site
			m_vAvailTxns = IPRepository.getAllTransactions(strInternalType,
					tgt, sc, req);

			// if there is no current transaction value set, then use the first item off of the
			// transactions list
			if (m_vAvailTxns.size() > 0 && (((m_strTxn == null) || (m_strTxn.length() == 0)))) {
				HashMap mapFirst = (HashMap)m_vAvailTxns.get(0);
				m_strTxn = (String) mapFirst.get("text");
			}
		}
		// Throws NullPointerException if getAllMetrics returns null, because addAll and
		// loadMetrics use the list directly.
		ArrayList vMetrics = IPRepository.getAllMetrics(strInternalType, sc, req);

		// if we have only one target, we need to get the UDM's
		// so we can show the user and allow the user to choose
		if (getSelectedTargets().size() == 1) {
			strTargetName = (String)getSelectedTargets().get(0);
		}
		// Compares references, not contents. It holds because strTargetName is still the same
		// literal "" unless one target was picked. User defined metrics are added only for a
		// single host or database target.
		if ((strTargetName != "") && (strInternalType != null) &&
				((strInternalType.equals(MetDetParamBean.TARGET_TYPE_HOST) || strInternalType.equals(MetDetParamBean.TARGET_TYPE_DB)))) {
				ArrayList udmMetrics = IPRepository.getAllUDMs(strTargetName, strInternalType, sc, req);
				if (udmMetrics != null && udmMetrics.size() > 0) {
					vMetrics.addAll(udmMetrics);
				}
		}

		// take old and new and load 1 list with the values we need
		loadMetrics(vMetrics);

		// the keys the selected metric has values for on the targets chosen, to choose from (a keyed metric's)
		TreeSet keys = new TreeSet();
		for (int i = 0; i < getSelectedTargets().size(); i++) {
			keys.addAll(IPRepository.getAllKeys(strInternalType, (String) getSelectedTargets().get(i),
					getMetricFromDisplay(m_strMetricAndColumn), getColumnFromDisplay(m_strMetricAndColumn), sc, req));
		}
		m_vAvailKeys = new ArrayList(keys);
	}

	/**
	 * The keys the selected metric has values for (none for a metric without keys), and those chosen.
	 */
	public ArrayList getKeyValues() {
		return m_vAvailKeys;
	}

	public ArrayList getSelectedKeyValues() {
		return m_selectedKeys;
	}

	/**
	 * Populates m_vAvailMetrics from the Array of MetricColumnData we get from
	 * repository support This should be called after target selection is done.
	 * 
	 * @param al
	 *            the array of metrics
	 */
	private void loadMetrics(ArrayList al) {
		/*
		 * we will do some sorting on the list of items we're showing so that
		 * it's easier to see groups of metrics by combining the Metric Name and
		 * Column Name together into 1 field and sorting on that this will
		 * create groups by metric name so the user can more easily find what
		 * they're looking for
		 */
		Object[] arrHelper = new Object[al.size()];
		// Each metric becomes a map with "text" for display and "val" for the value posted back.
		for (int i = 0; i < al.size(); i++) {
			MetricColumnData mcd = (MetricColumnData) (al.get(i));
			String strDisplay = "";
			String strInternal = "";

			// this is a special case for UDM's as we want to display something different
			// since UDM's can have identical Metric Name and OItem Label
			// the REAL metric name will have UDM in it like MyLinuxUserDefMetric.UDMOSStabilityInd_UDM
			// we'll have to handle this special display case
			// we also have to put the Key Value in there too since there can be multiple rows in the UDM
			// for the same target AND they might have identical Column names as well.
			Pattern MY_PATTERN_UDM = Pattern.compile("UDM", Pattern.CASE_INSENSITIVE);
			Matcher m_UDM = MY_PATTERN_UDM.matcher(mcd.getMetricName());
			if (m_UDM.find()) {
				// save the User Defined Metric name in the value, we'll need
				// that for the UI's
				// the combination of User Defined Metric : Column : Key Value is what is unique in this case
				strDisplay = getMetricDisplay(mcd.getMetricKeyValue(), mcd.getMetricDisplayName());
				// Three parts, "metric : column : key", for example "M_UDM : C : K". updateForm
				// recognises this form by its two delimiters.
				strInternal = mcd.getMetricName() + MetDetParamBean.DELIMETER + mcd.getName()+ MetDetParamBean.DELIMETER + mcd.getMetricKeyValue();
			} else {
				strDisplay = getMetricDisplay(mcd.getDisplayName(), mcd.getMetricDisplayName());
				// Two parts, for example "CPU : Load". Gives "" if either part is null.
				strInternal = getMetricDisplay(mcd.getMetricName(), mcd.getName());
			}
			HashMap hmCurrent = new HashMap();
			hmCurrent.put("text", strDisplay);
			hmCurrent.put("val", strInternal);
			arrHelper[i] = hmCurrent;
		}

		// set up a comparator for sorting the items on the lists
		Comparator comp = new MapStringComparator(m_locale, "text", true);
		// Sorted by display text in the client locale, so metrics with the same name group
		// together.
		Arrays.sort(arrHelper, comp);
		
		// The list is cleared first, so repeated calls do not add the same metrics twice.
		m_vAvailMetrics.clear();
		for (int i = 0; i < arrHelper.length; i++) {
			m_vAvailMetrics.add(arrHelper[i]);
		}
	}

	/**
	 * Gets all the available metrics. Typically used to render the available
	 * metrics in a select list
	 * 
	 * @return the ArrayList of metrics
	 */
	public ArrayList getAvailMetrics() {
		return m_vAvailMetrics;
	}

	/**
	 * Gets the value that should be used when specifying the size of the
	 * transaction list returned. If there are no transactions, we only
	 * show 1 item to avoid user confusion.
	 * 
	 * @return String with the text size to render the transaction select list
	 */
	public String getTxnListSize() {
		String strReturnVal = "1"; // default to this unless there are transactions

		// Only two heights are used: 4 rows when there are transactions, otherwise 1.
		if ((getTransactionValues() != null)
				&& (getTransactionValues().size() > 0)) {
			strReturnVal = "4";
		}
		return strReturnVal;
	}

	/**
	 * Gets the current selected metric out of the available list that is
	 * populated on the UI
	 * 
	 * @return String with text value of the current metric
	 */
	public String getSelectedMetricValue() {
		return (m_strMetricAndColumn.toString());
	}

	/**
	 * Set the selected metric, ignored if null.
	 * 
	 * @param strMetric
	 *            the metric string
	 */
	public void setSelectedMetricValue(String strMetric) {
		if (strMetric != null) {
			m_strMetricAndColumn = strMetric;
		}
	}

	/**
	 * Gets the available transactions
	 * 
	 * @return ArrayList with the available transactions
	 */
	public ArrayList getTransactionValues() {
		return m_vAvailTxns;
	}

	/**
	 * Gets the current selected transaction. If there are multiple with the
	 * same name for the target there will be unpredictable behavior, only need
	 * to use the name as we do not offer UI's to allow mult with same
	 * name/differentiate then in the UI
	 * 
	 * @return String with the current transaction name
	 */
	public String getSelectedTransactionValue() {
		if (m_strTxn == null)
			return "";
		else
			return (m_strTxn.toString());
	}

	 /**
	 * Since the display for a UDM will have 3 items separated by the delimiter
	 * return boolean indicated if the string contains a UDM column
	 * @param strDisplay string to check for UDM
	 * @return boolean to indicate if we've got a udm column
	 */
    public static boolean checkUDMInDisplay(String strDisplay)
    {
		// The delimiter " : " has no regex metacharacters, so it matches literally.
		Pattern MY_PATTERN = Pattern.compile(MetDetParamBean.DELIMETER);
		Matcher m = MY_PATTERN.matcher(strDisplay);

		int numFound = 0;
		while (m.find()) {
			numFound++;
		}		    	
    	
    	// Two or more delimiters mean a user defined value; for example "A : B : C" has 2 and "A :
    	// B" has 1. Throws on null input.
    	if (numFound > 1)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

	 /**
	 * Since the display for a UDM will have 3 items separated by the delimiter
	 * return the strings we're using in our 3 variables
	 * @param strDisplay string to get our values out of
	 * @return String[] with our values, will be null, couldn't be parsed
	 */
    public static String[] getDataFromDisplayForUDM(String strDisplay)
    {
    	if (strDisplay == null)
    	{
    		return null;
    	}
    	else
    	{
    		// Returns null unless there are exactly three parts, so a metric or column name that
    		// itself contains " : " is rejected.
    		String[] strArray = strDisplay.split(MetDetParamBean.DELIMETER);
    		if (strArray.length == 3)
    		{
    			return strArray;
    		}
    		else
    		{
    			return null;
    		}
    	}
    }
    
	/**
	 * get the display name of a new Metric (with the column)
	 * 
	 * @param strMetric
	 *            the current metric
	 * @param strColumn
	 *            the current column
	 * @return String with formatted name
	 */
	public static String getMetricDisplay(String strMetric, String strColumn) {
		if (strMetric != null && strColumn != null) {
			// Each part is trimmed before joining, so " a " and "b" give "a : b".
			return (strMetric.trim() + MetDetParamBean.DELIMETER + strColumn.trim());
		} else {
			return "";
		}
	}

	/**
	 * From the current value in our select list, get the column
	 * 
	 * @param strCurrent
	 *            string with current value
	 * @return String with the column
	 */
	public static String getColumnFromDisplay(String strCurrent) {
		// Splits at the first ":" only, and a ":" at position 0 gives "". For example "CPU : Load"
		// gives "Load".
		if (strCurrent != null && strCurrent.indexOf(":") > 0) {
			return (strCurrent.substring(strCurrent.indexOf(":") + 1)).trim();
		} else {
			return "";
		}
	}

	/**
	 * From the current value in our select list, get the metric
	 * 
	 * @param strCurrent
	 *            string with current value
	 * @return String with the metric
	 */
	public static String getMetricFromDisplay(String strCurrent) {
		// For "CPU : Load" this gives "CPU"; input without a ":" gives "".
		if (strCurrent != null && strCurrent.indexOf(":") > 0) {
			return (strCurrent.substring(0, strCurrent.indexOf(":"))).trim();
		} else {
			return "";
		}
	}

	/**
	 * set the selected transaction
	 * 
	 * @param strTxn
	 *            string with selected transaction
	 */
	public void setSelectedTransaction(String strTxn) {
		m_strTxn = strTxn;
	}

	/**
	 * this tells us if we need to show the transaction section
	 * 
	 * @param ttype
	 *            string with target type
	 * 
	 * @return "true" or "false" to indicate if we should show the transaction section
	 */
	public static String getShowTxns(String ttype) {
		// Only the exact "website" type shows transactions; null gives "false".
		if ("website".equals(ttype)) {
			return "true";
		} else {
			return "false";
		}
	}

	/**
	 * this tells us if we need to show the transaction section
	 * 
	 * @return "true" or "false" to indicate if we should show the transaction section
	 */
	public String getShowTxns() {
		String ttype = getInternalTargetType();
		return getShowTxns(ttype);
	}

	/**
	 * this tells us what we're using for the transaction choice control
	 * 
	 * @return String to indicated the transaction choice control name
	 */
	public String getCtlTxnChoice() {
		return MetDetParamController.CTL_TXN_CHOICE;
	}

	/**
	 * this tells us what we're using for the metric choice control
	 * 
	 * @return String to indicated the metric choice control name
	 */
	public String getCtlMetricChoice() {
		return MetDetParamController.CTL_METRIC_CHOICE;
	}

	/**
	 * @return The message to explain that the transactions list won't be shown
	 *         until a target is selected
	 */
	public String getTransactionsLateBinding() {
		// Throws NullPointerException if called before setParameters has loaded the resource
		// bundle.
		return (MessageFormat.format(
				m_rb.getString("METDET_TRANSACTIONS_INSTRUCTION"),
				new String[] { m_rb.getString("SELECT_TARGETS_ON_DEMAND") }));
	}

	// used to store all the metrics that can be chosen
	private ArrayList m_vAvailMetrics = new ArrayList();

	// used to store all the txns that can be selected
	private ArrayList m_vAvailTxns = new ArrayList();

	// keep track of the selected transaction
	private String m_strTxn = null;

	// the keys of the selected metric that can be chosen, and those chosen
	private ArrayList m_vAvailKeys = new ArrayList();
	private ArrayList m_selectedKeys = new ArrayList();

	// the metric and column separated by the special string
	private String m_strMetricAndColumn = "";

	// allows the bean to know what targets user selected. There should only be
	// one
	private ArrayList m_selectedTargets = new ArrayList();

	// The internal name for the type of targets in the cache element
	private String m_internalTargetType = null;

	// Keeps track of the element state
	private boolean m_jitTarget = false;

	/**
	 * Set in prepareData and used by loadMetrics for sorting, so prepareData must run first.
	 */
	private Locale m_locale = null;

	// to keep access to our resource bundle
	private ResourceBundle m_rb = null;

	// separates the metric and column in the combined value
	private static final String DELIMETER = " : ";

	// separates the keys chosen of a keyed metric
	public static final String KEY_DELIMETER = "\n";

	// target types whose user defined metrics are added to the metric list
	public static final String TARGET_TYPE_HOST = "host";
	/**
	 * User defined metrics are looked up only for this type and "host".
	 */
	public static final String TARGET_TYPE_DB = "oracle_database";
}
