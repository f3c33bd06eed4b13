/*
 * Backs a page that splits a service's performance metrics and its usage metrics into named and
 * unnamed groups. populateBean stores the request and context and loads, for each group, parallel
 * lists of key values, names, columns and labels from ServiceStatusDBHelper, plus a
 * name|column|key string per metric. init builds the two radio choice sets from the request's
 * resource bundle. The leading lists hold every metric of a group minus those named in the
 * comma-separated selection strings, the trailing lists hold the named ones, and both match names
 * through getIndexLocations; until populateBean has loaded metrics, all four list getters return
 * empty lists.
 */
package oracle.sysman.eml.target.svclvl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusDBHelper;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

public class SDBSelectMetricsBean
{
	/**
	 * Each holds two fixed choices built by init: value "0" for the default metric set and "1" for
	 * a customized one.
	 */
	private ArrayDataSet m_serPerfRadio;
	private ArrayDataSet m_serUsageRadio;
	private ResourceBundle resBundle;

	/**
	 * Both start at 0, the value init gives the default choice.
	 */
	private int m_selectedPerfgrp;
	private int m_selectedUsagegrp;

	private HttpServletRequest request;
	private HttpServletResponse response;
	private ServletContext context;	
	private String svcName = null;
	private String svcPerfMetrics = null;
	private String svcUsageMetrics = null;
	private String targetType = null;
	
	/**
	 * Parallel lists, so position i in each describes the same performance metric.
	 */
	private  ArrayList   respMetricAllKeyValues;
	private  ArrayList   respMetricAllNames;
	private  ArrayList   respMetricAllColumns;
	private  ArrayList   respMetricAllLabels;
	/**
	 * Holds the name|column|key string for each metric, aligned with the label list; it is the
	 * value paired with each label in the lists below.
	 */
	private  ArrayList   respMetricAllConcats;
	
	/**
	 * Same layout as the respMetric lists, for the usage group.
	 */
	private  ArrayList   usageMetricAllKeyValues;
	private  ArrayList   usageMetricAllNames;
	private  ArrayList   usageMetricAllColumns;
	private  ArrayList   usageMetricAllLabels;
	private  ArrayList   usageMetricAllConcats;

	private String isError = "false"; 
	private String errorMessage = null;
	private String messageType = null;
	private String errorMessageTitle = null;
	
	public void init(PageInfo pageInfo)
	{
		// Reads the request saved by populateBean; on a bean where populateBean has not run, this
		// field is still null.
		resBundle = NLSUtil.getBundle(ServicesMsg.class.getName(), this.request);
		DictionaryData[] serPerfRadio = new DictionaryData[2];
		serPerfRadio[0] = new DictionaryData();
		serPerfRadio[0].put("text", resBundle.getString("DEFAULT_PERFORMANCE_METRICS"));
		serPerfRadio[0].put("value", "0");
		serPerfRadio[1] = new DictionaryData();
		serPerfRadio[1].put("text", resBundle.getString("CUSTOMIZED_PERFORMANCE_METRICS"));
		serPerfRadio[1].put("value", "1");
		m_serPerfRadio = new ArrayDataSet(serPerfRadio);
		
		DictionaryData[] serUsageRadio = new DictionaryData[2];
		serUsageRadio[0] = new DictionaryData();
		serUsageRadio[0].put("text", resBundle.getString("DEFAULT_USAGE_AND_BUSINESS_INDICATORS"));
		serUsageRadio[0].put("value", "0");
		serUsageRadio[1] = new DictionaryData();
		serUsageRadio[1].put("text", resBundle.getString("CUSTOMIZED_USAGE_AND_BUSINESS_INDICATORS"));
		serUsageRadio[1].put("value", "1");
		m_serUsageRadio = new ArrayDataSet(serUsageRadio);    
	}

	public void onChange() {	}

	public void collectData(PageInfo pageInfo) {	}

	public DataObjectList getSerPerfRadio() { 
		return m_serPerfRadio; 
	}

	public DataObjectList getSerUsageRadio() { 
		return m_serUsageRadio; 
	}

	public int getSelectedSerPerfRadio() { 
		return m_selectedPerfgrp; 
	}

	public void setSelectedSerPerfRadio(int i) { 
		m_selectedPerfgrp = i;
	}	

	public int getSelectedSerUsageRadio() { 
		return m_selectedUsagegrp; 
	}

	public void setSelectedSerUsageRadio(int i) { 
		m_selectedUsagegrp = i;
	}	
	
	public void setSvcName(String name)	{
		this.svcName = name;
	}
	public String getSvcName()	{
		return this.svcName;
	}
	
	public void setSvcPerfMetrics(String perfMetrics)	{
		this.svcPerfMetrics = perfMetrics;
	}
	public String getSvcPerfMetrics()	{
		return this.svcPerfMetrics;
	}
	
	public void setSvcUsageMetrics(String usageMetrics) {
		this.svcUsageMetrics = usageMetrics;
	}
	public String getSvcUsageMetrics() {
		return this.svcUsageMetrics;
	}
	
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public String getTargetType() {
		return this.targetType;
	}
	
	private Connection getConnection() {
		Connection con = null;
		try {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
					                                   ConnectionService.class.getName());
			con = connSrv.getConnection(request);
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		return con;
	}
	
	public DataObjectList getMetricLeadingList() {
		
		ListDataObjectList metricLeadingList = new ListDataObjectList();
	
	    ArrayList respMetrics = new ArrayList();
		ArrayList respConcats = new ArrayList();

		// A null selection, or the exact text "Default Performance Metrics", lists every metric;
		// otherwise the named ones are removed. Example: labels [a,b,c] with selection "b" give
		// indices [1] and list a and c.
		if ((getSvcPerfMetrics() != null) && (!getSvcPerfMetrics().equals("Default Performance Metrics")))
		{
	
  		    if(respMetricAllLabels != null) {
			   			   
			   int[] indexLocations = this.getIndexLocations(respMetricAllLabels, getSvcPerfMetrics());
					   
					   // Labels and concat strings are filtered with the same indices, so entry k
					   // of each describes one metric.
					   respMetrics = filterUserSelected(respMetricAllLabels, indexLocations);
					   respConcats = filterUserSelected(respMetricAllConcats, indexLocations);
					   
					   // filterUserSelected returns null when its copy fails, which leaves this
					   // list empty.
					   if (respMetrics != null) {
									  
							  for(int k=0;k<respMetrics.size();k++) {
									 
									 DictionaryData column = new DictionaryData();
									 column.put("metricLabel", (String)respMetrics.get(k));
									 column.put("metricConcats", (String)respConcats.get(k));
									 metricLeadingList.addItem(column);
							  }
					   			   
					   }//end of if
			  		   
			   } //end of if
   		    
		}// end of if
		else {
			if(respMetricAllLabels != null) {
				for(int j=0; j<respMetricAllLabels.size();j++) {
					  DictionaryData column = new DictionaryData();
					  column.put("metricLabel", (String)respMetricAllLabels.get(j));
					  column.put("metricConcats", (String)respMetricAllConcats.get(j));
					  metricLeadingList.addItem(column);
				}
			}
		}
		return metricLeadingList;
	}
	
	public DataObjectList getMetricUsageLeadingList() {
		
		ListDataObjectList metricUsageLeadingList = new ListDataObjectList();
	
	    ArrayList usageMetrics = new ArrayList();
	    ArrayList usageConcats = new ArrayList();
	   
		// Same rule as the performance list, keyed on the text "Default Usage and Business
		// Indicators" and filling the metricUsage keys.
		if ((getSvcUsageMetrics() != null) && (!getSvcUsageMetrics().equals("Default Usage and Business Indicators")))
		{
	
  		    if(usageMetricAllLabels != null) {
			   			   
			   int[] indexLocations = this.getIndexLocations(usageMetricAllLabels, getSvcUsageMetrics());
					   
					   usageMetrics = filterUserSelected(usageMetricAllLabels, indexLocations);
					   usageConcats = filterUserSelected(usageMetricAllConcats, indexLocations);
					   
					   if (usageMetrics != null) {
									  
							  for(int k=0;k<usageMetrics.size();k++) {
									 
									 DictionaryData column = new DictionaryData();
									 column.put("metricUsageLabel", (String)usageMetrics.get(k));
									 column.put("metricUsageConcats", (String)usageConcats.get(k));
									 metricUsageLeadingList.addItem(column);
							  }
					   			   
					   }//end of if
			  		   
			   } //end of if
   		    
		}// end of if
		else {
			if(usageMetricAllLabels != null) {
				for(int j=0; j<usageMetricAllLabels.size();j++) {
					  DictionaryData column = new DictionaryData();
					  column.put("metricUsageLabel", (String)usageMetricAllLabels.get(j));
					  column.put("metricUsageConcats", (String)usageMetricAllConcats.get(j));
					  metricUsageLeadingList.addItem(column);
				}
			}
		}
		return metricUsageLeadingList;
	}
	
     
    /**
     * Builds the list of selected performance metrics, in the order of the comma-separated names
     * (matched as getIndexLocations matches them). A name that matches more than one label adds
     * one entry per match.
     */
    public DataObjectList getMetricTrailingList()
	{
		ListDataObjectList metricTrailingList = new ListDataObjectList();

		if (getSvcPerfMetrics() != null)
		{
		    ArrayList perfMetrics = new ArrayList();
		    
		    int[] chosen = getIndexLocations(respMetricAllLabels, getSvcPerfMetrics());
		    // Matches are packed at the front of chosen, so the first -1 ends them. An unloaded
		    // label list gives a zero-length array and an empty result.
		    for (int i = 0; i < chosen.length && chosen[i] != -1; i++)
		    	perfMetrics.add(respMetricAllLabels.get(chosen[i]));
			for(int k=0;k < perfMetrics.size(); k++) {
			   		     	
	    	  DictionaryData column = new DictionaryData();
	    	  if(respMetricAllConcats != null) {
		    	   // The concat string is found by matching the label text again, comparing
		    	   // trimmed values.
		    	   for(int j=0;j<respMetricAllLabels.size();j++) {
		    		      if(((String)perfMetrics.get(k)).trim().equals(((String)respMetricAllLabels.get(j)).trim())) {
				    		   column = new DictionaryData();
				    		   column.put("metricLabel", (String)perfMetrics.get(k));
				    		   column.put("metricConcats", (String)respMetricAllConcats.get(j));
				    	       metricTrailingList.addItem(column);
		    		     }
		    	   }
	    	  }
	  	      
		    }
		}
		
		return metricTrailingList;
	}
    
    public DataObjectList getMetricUsageTrailingList()
	{
		ListDataObjectList metricUsageTrailingList = new ListDataObjectList();

		if (getSvcUsageMetrics() != null)
		{
		    ArrayList usageMetrics = new ArrayList();
		    
		    int[] chosen = getIndexLocations(usageMetricAllLabels, getSvcUsageMetrics());
		    for (int i = 0; i < chosen.length && chosen[i] != -1; i++)
		    	usageMetrics.add(usageMetricAllLabels.get(chosen[i]));
			for(int k=0;k < usageMetrics.size(); k++) {
			   		     	
	    	  DictionaryData column = new DictionaryData();
	    	  if(usageMetricAllConcats != null) {
		    	   for(int j=0;j<usageMetricAllLabels.size();j++) {
		    		      // Unlike the performance list, labels are compared without trimming;
		    		      // each chosen label still equals at least its own entry.
		    		      if(usageMetrics.get(k).equals(usageMetricAllLabels.get(j))) {
				    		   column = new DictionaryData();
				    		   column.put("metricUsageLabel", (String)usageMetrics.get(k));
				    		   column.put("metricUsageConcats", (String)usageMetricAllConcats.get(j));
				    	       metricUsageTrailingList.addItem(column);
		    		     }
		    	   }
	    	  }
	  	      
		    }
		}
		
		return metricUsageTrailingList;
	}
    
    public void populateBean(ServletContext context, HttpServletRequest request, String svcName, String targetType) throws SQLException {
	    this.request = request;
	    this.context = context;
	    this.svcName = svcName;
	    this.targetType = targetType;

	    
	    // A null or empty name or type skips loading, so the metric lists keep what they held
	    // before (null on a new bean).
	    if((svcName != null && !svcName.equals("")) && (targetType != null && !targetType.equals(""))) 
	    {
	    	ArrayList respMetricsAll = this.getResponseMetrics(svcName, targetType);
	    	// Positions 1 to 4 of the helper's result are read as key values, names, columns and
	    	// labels; position 0 is not used here.
	    	respMetricAllKeyValues = (ArrayList) respMetricsAll.get(1);
	    	respMetricAllNames     = (ArrayList) respMetricsAll.get(2);
	    	respMetricAllColumns   = (ArrayList) respMetricsAll.get(3);
	    	respMetricAllLabels    = (ArrayList) respMetricsAll.get(4);
            
	    	respMetricAllConcats = new ArrayList();
	    	
	    	// The loop is bounded by the names list, so the column and key lists must be at least
	    	// as long. A metric named m with column c and key k gives "m|c|k".
	    	for(int index = 0; index < respMetricAllNames.size(); index++) {
	    		respMetricAllConcats.add(respMetricAllNames.get(index) + "|"
	    				               + respMetricAllColumns.get(index) + "|"
	    				               + respMetricAllKeyValues.get(index));
	    	}
	    	
	     	ArrayList usageMetricsAll = this.getUsageMetrics(svcName, targetType);
	     	usageMetricAllKeyValues = (ArrayList) usageMetricsAll.get(1);
	     	usageMetricAllNames     = (ArrayList) usageMetricsAll.get(2);
	     	usageMetricAllColumns   = (ArrayList) usageMetricsAll.get(3);
	     	usageMetricAllLabels    = (ArrayList) usageMetricsAll.get(4);
	     	
	     	usageMetricAllConcats = new ArrayList();
	     	
	     	for(int index = 0; index < usageMetricAllNames.size(); index++) {
	     		usageMetricAllConcats.add(usageMetricAllNames.get(index) + "|"
	     				                + usageMetricAllColumns.get(index) + "|"
	     				                + usageMetricAllKeyValues.get(index));
	     	}
			
    	
	    }
    }
    
	/**
	 * Both loaders pass false as the last argument and differ only in the group name,
	 * "Performance" or "Usage".
	 */
	private ArrayList getResponseMetrics(String svcName, String targetType) throws SQLException {

		return ServiceStatusDBHelper.getMetrics(this.request, svcName, targetType, "Performance", false);
		
  }
	
	private ArrayList getUsageMetrics(String svcName, String targetType) throws SQLException {
		
		return ServiceStatusDBHelper.getMetrics(this.request, svcName, targetType, "Usage", false);  
		
	}//getUsageMetrics  
    
   /**
    * Maps each comma-separated name to the first index of the label that equals it after trimming.
    * A label holds commas of its own (its key's parts, as "Total Time (ms),login,bcn1"), so the
    * longest run of parts from each place that is a label counts. Names are stored in match order
    * and trailing slots stay -1. For example, labels [a,b,c] with "c, x, a" give [2,0,-1].
    */
   private int[] getIndexLocations(ArrayList list, String metNames)
   {
	   int retValue[];
	   int index=0;
   
	   if((list != null) && (metNames != null)) {
		  
	      StringTokenizer tk = new StringTokenizer(metNames, ",");
		  // Each match consumes at least one token, so the token count bounds how many indices can
		  // be stored.
		  retValue = new int[tk.countTokens()];
		  String[] parts = new String[retValue.length];
		  
		  for (int k=0;k<retValue.length;k++) {
			  retValue[k] = -1;
			  parts[k] = tk.nextToken();
		  }
		  
		  for (int p=0; p<parts.length; p++) {
			  String metName = "";
			  int last = p;
			  // Rejoins parts p..e with commas and tries every length; a longer match overwrites a
			  // shorter one, and last records where it ended. With labels ["T,x", "T"] and names
			  // "T,x,y", p=0 matches "T" at 1, then "T,x" at 0, then nothing for "T,x,y", so slot
			  // 0 becomes 0 and last becomes 1.
			  for (int e=p; e<parts.length; e++) {
				  // Tokens are rejoined exactly as split and only the ends are trimmed, so a space
				  // after an inner comma must appear in the label too.
				  metName += (e > p ? "," : "") + parts[e];
				  for(int i=0; i<list.size();i++) {
					  // The break leaves only the label scan, so the first equal label wins for
					  // this length while longer lengths are still tried.
					  if(metName.trim().equals(((String)list.get(i)).trim())) {
						  retValue[index] = i;
						  last = e;
						  break;
					  }
				  }
			  }
			  // On a match the scan resumes after the consumed parts, because p++ follows p =
			  // last. On no match the slot stays -1 and the next part is tried alone; in the
			  // example p moves to 2, "y" matches nothing, and the result is [0,-1,-1].
			  if (retValue[index] != -1) {
				  index++;
				  p = last;
			  }
		  }//end of for
	   } //end of if
	   else {
		   retValue = new int[0];
	   }
	   
		   return retValue;
	   
   }//end of method 
   
   public ArrayList filterUserSelected(List list, int[] metricIndices)
   {
	   try {
		   // Works on a serialized copy so the bean's stored lists stay unchanged. A list that is
		   // not an ArrayList, or that holds unserializable elements, fails here and the caller
		   // gets null.
		   ArrayList tempList = (ArrayList)deepcopy(list);
	   
			   // A null list copies to null and is returned as such; null indices return the full
			   // copy.
			   if (list == null || metricIndices == null)
			   {
				   return tempList;
			   }
			   else {
				   for (int i = 0; i <metricIndices.length; i++) {
					   if(metricIndices[i] !=-1) {
						   // Removes by value: the element at each index of the original is taken
						   // from the copy at its first equal position, and -1 slots are skipped.
						   tempList.remove(list.get(metricIndices[i]));
					   }
				   }//end of for loop 
			   }//end of else
			   
			   return tempList;
      } //end of try
	   catch(Exception e) {
		   e.printStackTrace();
		   return null;
		   
	   }//end of catch 
   }//filterUserSelected
   
   public void setIsError(String error) {
	   this.isError = error;
   }
   public String getIsError() {
	   return this.isError;
   }
   
   public void setErrorMessage(String message) {
	   this.errorMessage = message;
   }
   public String getErrorMessage() {
	   return this.errorMessage;
   }
   public void setMessageType(String mType) {
	   this.messageType = mType;
   }
   public String getMessageType() {
	   return this.messageType;
   }
   public void setErrorMessageTitle(String title) {
	   this.errorMessageTitle = title;
   }
   public String getErrorMessageTitle() {
	   return this.errorMessageTitle;
   }
   
   private  List deepcopy(List list) throws Exception {
	   
	   // The buffer starts at 100 bytes and grows as needed; the list and its elements are written
	   // out and read back as new objects.
	   java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(100);
	   java.io.ObjectOutputStream oos = new java.io.ObjectOutputStream(baos);
	   oos.writeObject(list);
	   byte[] buf = baos.toByteArray();
	   oos.close();

	   java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(buf);
	   java.io.ObjectInputStream ois = new java.io.ObjectInputStream(bais);
	   // The cast requires the stored object to be an ArrayList; any other List type throws here.
	   ArrayList newlist = (ArrayList) ois.readObject();
	   ois.close();

	  
	   return newlist;
	}
   
}
