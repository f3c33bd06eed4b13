/*
 * Builds the preferred-credentials page for one target type and tests the credentials a user
 * enters. Subclasses supply the type labels, the tips and the explicit table, and may supply a
 * TestStruct. getCredSetCols must run first, because it fills nlsMap, which every column title
 * lookup reads. getColumnTitles and getHGrid then add headers and cell stamps in the same order:
 * name, type, host, one per credential column, then test. Testing is driven by calls in a fixed
 * order: initTest creates the per-target TestStruct, loadTestCred is called once per submitted
 * column to fill that struct's per-set hashtables, and testCreds opens database sessions or
 * verifies host credentials.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.HGridBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Subclasses choose which optional columns appear by overriding the show*Col methods; the defaults
 * show only the name column.
 */
public abstract class TargetImpl
  implements Constants
{
  protected ResourceBundle prefBundle;
/**
 * One factory shared by every instance, used only to open the test database sessions in
 * DBTestStruct.
 */
private static ConnectionFactory s_connFactory = new ConnectionFactory();
  public static Category    m_log = CredsUtil.m_log;
  protected String emUser;
  /**
   * Set by initTest; stays null unless a subclass overrides getTestStruct, and then testCreds and
   * loadTestCred do nothing.
   */
  protected TestStruct testStruct;
  protected GenDataObjectList credValues;
  /**
   * Maps a column key to a two-element String array holding a message id and a default title;
   * replaced on each getCredSetCols call and read by getDynamicColTitle.
   */
  protected Hashtable nlsMap;
	
  /**
   * The message bundle is resolved from the request, so labels follow that request's locale.
   */
  public TargetImpl(HttpServletRequest request, String user)
  {
    prefBundle = NLSUtil.getBundle(PrefCredsMsg.class.getName(), request);
    this.emUser = user;
	  
  }
  public abstract String getTargetType();
  public abstract String getTargetTypePlural();
  public abstract String getTargetTypeLC();
  public abstract String getTargetTypeLCPlural();
  /**
   * Key under which CredsUtil caches the HGrid proxy; a subclass can override it to get its own
   * cached proxy.
   */
  public String getProxyCacheKey() {
	  return "prefCredDefHGrid";
  }
  public abstract String getExplicitTip();
  public abstract String getDefaultTip();
 public abstract UINode getExplicitTable(BajaContext bajaContext,Page page,GenDataObjectList explicitCredList, Vector dcols) throws SQLException,CredsException;
  

  public boolean showNameCol() {
	  return true;
  }
  public boolean showHostCol() {
	  return false;
  }
  public boolean showTypeCol() {
	  return false;
  }
  public boolean showTestCol() {
	  return false;
  }
  public String getHostColTitle() {
	  return prefBundle.getString("HOST");
  }

  /**
   * Each key is added only when its value is non-null, and showDefTip or showExTip is set to
   * "true" only together with its tip.
   */
  public void getTypeMsgs(DictionaryData dna) {
    String dtip = getDefaultTip();
    if(dtip != null) {
      dna.put("defaultTip",dtip);
      dna.put("showDefTip","true");
    }
    String etip = getExplicitTip();
    if(etip != null) {
      dna.put("explicitTip",etip);
      dna.put("showExTip","true");
    }
    String dname = this.getTargetType();
    if(dname != null) {
      dna.put("displayName",dname);
    }
    String dnamelc = this.getTargetTypeLC();
    if(dnamelc != null) {
      dna.put("displayNameLC",dnamelc);
    }

  }
  /**
   * Create the cred set table bean to display an HGrid table 
   * @param bajaContext BajaContext object. Contains request, session stuff
   * @param page Page object
   * @param explicitCredList Creds data. GenDataObjectList
   * @param dcols Vector of credential columns to be displayed
   * @param rootnode Free form root node
   * @return HGridBean. HGrid table object
   */
  protected HGridBean getHGrid(BajaContext bajaContext,Page page,GenDataObjectList explicitCredList, Vector dcols,DictionaryData rootnode){
    TextInputBean dtext;
    
    // Gets one format row per rendered column, added in the same order as the headers from
    // getColumnTitles, so each format lines up with its column.
    GenDataObjectList colFormats = new GenDataObjectList(false);
    explicitCredList.setPieceMeal(false);
    //Create HGrid table
    HGridBean table = new HGridBean(); 
    DictionaryData colRow;
    HttpServletRequest request = bajaContext.getServletRequest();
    // The header titles need nlsMap, so getCredSetCols must have run before this call.
    explicitCredList.setColumnInfo(getColumnTitles(dcols,request,page.getProperty("targetType")));
    
    //get the proxy cached under this type's proxy cache key
    table.setProxy(CredsUtil.getProxy(bajaContext, getProxyCacheKey()));
    // The root node normally comes from getRootNode, which gives the tree its label and its
    // expanded state.
    table.setTreeData( rootnode);
    table.setDestination(BajaUtil.getServletContextPath(bajaContext,PageUtil.getDestination(page)));
    table.setID("explicitTable");
    table.setTableFormat(TableStyle.getRowBandingFormat());
    table.setAlternateText(prefBundle.getString("NO_TARGETS_FOUND"));
    table.setFormSubmitted(true);
    table.setColumnHeaderData(explicitCredList.getColumnData());
    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName ());
    header.setSortable("no");
    table.setColumnHeaderStamp(header);

    // Child rows under a node are shown in blocks of ten.
    table.setChildBlockSize(10);
    // For the name column, rows with linkRendered "true" get a link to targetDest and rows with
    // "false" get plain text; getRootNode sets "false", so the root label is not a link.
    SwitcherBean switcher = new SwitcherBean();
    switcher.setChildNameBinding("linkRendered");
    LinkBean link = new LinkBean();
    link.setTextBinding("targetName");
    link.setDestinationBinding("targetDest");
    switcher.setNamedChild("true",link);
    StyledTextBean nametext = new StyledTextBean();
    nametext.setTextBinding("targetName");
    switcher.setNamedChild("false",nametext);
    table.setNodeStamp(switcher);
    // This first format row belongs to the name column rendered by the node stamp.
    colRow = new DictionaryData();
    colRow.put("cellNoWrapFormat",Boolean.TRUE);
    colFormats.addItem(colRow);
    if(showTypeCol()) {
    	StyledTextBean  typeText = new StyledTextBean();
        typeText.setTextBinding("displayType");
        table.addIndexedChild(typeText);
        colRow = new DictionaryData();
        colRow.put("cellNoWrapFormat",Boolean.TRUE);
        colFormats.addItem(colRow);
    }
    if(showHostCol()) {
        LinkBean hostlink = new LinkBean();
        hostlink.setTextBinding("targetHost");
        hostlink.setDestinationBinding("hostDest");
        table.addIndexedChild(hostlink);
        colRow = new DictionaryData();
        colRow.put("cellNoWrapFormat",Boolean.TRUE);
        colFormats.addItem(colRow);
    }
    // One text input per credential column, in dcols order, to match the headers from
    // getColumnTitles.
    for(int i=0;i<dcols.size();i++) {
        SwitcherBean textswitcher = new SwitcherBean();
        //privileged credential sets use a separate rendering binding
        if(((String)dcols.elementAt(i)).indexOf("DBCredsSYSDBA") != -1 || ((String)dcols.elementAt(i)).indexOf("HostCredsPriv") != -1) {
        	textswitcher.setChildNameBinding("sysdbaRendered");
        } else {
        	textswitcher.setChildNameBinding("textRendered");
        }
        dtext = new TextInputBean((String)dcols.get(i));
        dtext.setColumns(8);
        dtext.setTextBinding((String)dcols.get(i));
        String dispTitle = getDynamicColTitle((String)dcols.get(i),request, page.getProperty("targetType"));
        dtext.setShortDesc(dispTitle);
        
        String colset = (String)dcols.elementAt(i);
        //fails when the column key has no set delimiter
        colset.substring(0,colset.indexOf("###"));
        // Everything after the first "###" is the column name; for "HostCredsPriv###HostPassword"
        // that is "HostPassword", which contains "password" in lower case, so the input is masked.
        String col_name = colset.substring(colset.indexOf("###")+"###".length());
        if(col_name.toLowerCase().indexOf("password") != -1) {
          dtext.setSecret(true);
        }
        // Each row's data decides whether the input is disabled, through the bound value
        // "PDP:DISABLED_" plus the full column key.
        dtext.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue("PDP:DISABLED_" + colset));
        dtext.setNoAutoComplete(true);
        textswitcher.setNamedChild("true",dtext);

        table.addIndexedChild(textswitcher);
        colRow = new DictionaryData();
        colRow.put("cellNoWrapFormat",Boolean.TRUE);

        colFormats.addItem(colRow);
    }//end of for ..dcols.size()
    //Add "Test" button
    if(showTestCol()) {
   	    // The Test button submits under the name "event", and its value is bound per row to
   	    // "value", so the handler can tell which row was pressed.
   	    SwitcherBean testswitcher = new SwitcherBean();
	    testswitcher.setChildNameBinding("testRendered");
	    SubmitButtonBean testbtn = new SubmitButtonBean();
	    testbtn.setText(prefBundle.getString("TEST"));
	    testbtn.setName("event");
	    testbtn.setAttributeValue(UIConstants.VALUE_ATTR,new DataBoundValue("value"));

	    testswitcher.setNamedChild("true",testbtn);
        table.addIndexedChild(testswitcher);
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "iconButtonFormat");
        colRow.put("cellNoWrapFormat",Boolean.TRUE);
        colFormats.addItem(colRow);
    }    
    // These hidden values send each row's target name and type with the form; no format rows are
    // added for them.
    FormValueBean nameForm = new FormValueBean("targetName");
    nameForm.setValueBinding("targetName");
    table.addIndexedChild(nameForm);
    FormValueBean typeForm = new FormValueBean("targetType");
    typeForm.setValueBinding("targetType");
    table.addIndexedChild(typeForm);
    table.setColumnFormats( colFormats);
    table.setWidth("100%");
    return(table);
  }
  /**
   * Create the free form root node for the HGrid table
   * @param targetCount Number of targets for this target type
   * @param targetTypePlural Label shown on the root node
   * @return DictionaryData object. Free form root node data 
   */
  
  protected DictionaryData getRootNode(int targetCount,String targetTypePlural) {
	  // CredsUtil.createTreeNode marks the node "expanded" and records the target count, and the
	  // result replaces the empty node.
	  DictionaryData rootnode = new DictionaryData();
	  //	 choose root nodes for display
	  rootnode = CredsUtil.createTreeNode(rootnode,"expanded", targetCount);
	  rootnode.put("targetName",targetTypePlural);
	  rootnode.put("linkRendered","false");
	  return(rootnode);
	  
  }
  /**
   * Headers are added in the same order getHGrid adds its cells; changing one order without the
   * other misaligns headers and data.
   */
  protected ColumnInfo[] getColumnTitles(Vector dcols, HttpServletRequest request, String targetType) {
      String key,nlsname;
	   Vector carray = new Vector();
	   //create the column info objects
	   if(showNameCol()) {
		   carray.addElement(new ColumnInfo(prefBundle.getString("NAME"),  new TargetNameComparator(),true)); 
	   }
	   if(showTypeCol()) {
		   carray.addElement(new ColumnInfo(prefBundle.getString("SCOPE"),new TargetTypeComparator(),true));
	   }
	   if(showHostCol()) {
		   // The host column reuses the name comparator, and every column here is passed true.
		   carray.addElement(new ColumnInfo(getHostColTitle(),new TargetNameComparator(),true));
	   }
	   for(int i=0;i<dcols.size();i++) {
		    key = (String)dcols.get(i);
		    nlsname = getDynamicColTitle(key,request,targetType);
		    carray.addElement(new ColumnInfo(nlsname,new TargetNameComparator(),true));
	    }
	   if(showTestCol()) {
		   carray.addElement(new ColumnInfo(prefBundle.getString("TEST"),new TargetNameComparator(),true));
	   
	   }   
	   // Copies the Vector into a typed array in the same order.
	   ColumnInfo[] columnInfoArray = new ColumnInfo[carray.size()];
	   for(int i=0;i<carray.size();i++) {
		  columnInfoArray[i] = (ColumnInfo)carray.get(i);
	   }
	   return(columnInfoArray); 
	   
  }
  /**
   * Falls back to the raw key when the map has no default text; for example, an entry {null, null}
   * for key K returns K. The localized lookup is made only when both targetType and the message id
   * are non-null. A key that is absent from nlsMap throws a NullPointerException.
   */
  public String getDynamicColTitle(String key,HttpServletRequest request,String targetType) {
	   String nlsid, nlsDefault,nlsname;
	   CredentialManager cmgr = CredentialManager.getInstance();
	   nlsid = ((String [])nlsMap.get(key))[0];
	   nlsDefault = ((String [])nlsMap.get(key))[1];
	   if(nlsDefault == null) {
		   nlsDefault = key;
	   }
	   nlsname = nlsDefault;
	    if(targetType != null) {
		if(nlsid != null) {
		  nlsname = cmgr.getLocalizedMessage(request,targetType,nlsid,nlsDefault);
		}	
	    }
	    return(nlsname);
	  
  }
  /**
   * A null filter and null SQL are handed to CredsUtil.getCredSetCols; subclasses override these
   * to narrow the sets or change the query.
   */
  public Vector getCredSetFilter() {
	   return(null);
  }
  public String getCredSetColsSql() {
	  return(null);
  }
  /**
   * Takes two bind parameters, first the user name and then the target type; the ordering keeps
   * each target's sets and columns together.
   */
  public String getCredSetValsSql() {
	   return(
"SELECT target_name \"TARGET\", target_type \"TYPE\", credential_set_name, credential_set_column, "+
"decrypt(credential_value),PDP_DATA "+
"FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "+
"WHERE tc.user_name = ? "+
"AND t.target_type = ? "+
"AND t.target_guid=tc.target_guid "+
"AND tc.credential_guid=c.credential_guid "+
"ORDER BY target_name, credential_set_name, credential_set_column");
	  
  }
  /**
   * Replaces nlsMap as a side effect, so it must run before any title lookup.
   */
  public Vector getCredSetCols(BajaContext bajaContext, String targetType) throws SQLException {
	  
	   CredsUtil.ColStruct struct = CredsUtil.getCredSetCols(bajaContext,targetType,getCredSetFilter(),getCredSetColsSql());
	   Vector cols = struct.colVec;
	   nlsMap = struct.nlsMap;
	   return(cols);
  }
  
  
/**
 * The base version returns null, which turns off testing for the type.
 */
public TestStruct getTestStruct(String target,String type, String host, BajaContext bajaContext,OracleConnection repConn) {
  return(null);
  
}
/**
 * Replaces any earlier struct, so values loaded before this call are dropped.
 */
public void initTest(String target,String type, String host, BajaContext bajaContext,OracleConnection repConn) {
	testStruct = getTestStruct(target,type,host,bajaContext,repConn);
}
public void testCreds() throws CredsException {
   if(testStruct != null) {	
       testStruct.testCreds();
   }
	
}
public void loadTestCred(String set,String col,String val) throws SQLException,CredsException {
  	if(testStruct != null) {	
       testStruct.loadCred(set,col,val);
    }
	
}
/**
 * Inner class, so it reads the outer prefBundle, emUser and m_log. setHash maps a set name to that
 * set's hashtable, which holds entries such as username, password, role, RUNAS, PROFILE and PDP.
 */
abstract class TestStruct {
	protected  String testTarget;
	protected  String testType;
	protected  String testHost;
	protected  OracleConnection repConn;
	protected  HttpServletRequest mRequest;
	protected  BajaContext mContext;
	protected Hashtable normHash = new Hashtable();
	protected Hashtable sysdbaHash = new Hashtable();
	protected Hashtable sysasmHash = new Hashtable();
	protected Hashtable hostHash = new Hashtable();
	protected Hashtable setHash = new Hashtable();
	public abstract void testCreds() throws CredsException;
	
	TestStruct(String target,String type, String host, BajaContext bajaContext,OracleConnection repConn) {
		  this.testTarget = target;
		  this.testType = type;
		  this.testHost = host;
		  this.repConn = repConn;
		  this.mContext = bajaContext;
		  mRequest = bajaContext.getServletRequest();
	}
	/**
	 * For example, loading set "DBCredsNormal" with column "DBUserName" and value "scott" stores
	 * "scott" under "username" in that set's table; unknown sets and unrecognized columns are
	 * ignored.
	 */
	public void loadCred(String set,String col,String val) throws SQLException,CredsException {
		//here set is the set name and col is the credential column name
		Hashtable credhash = (Hashtable)setHash.get(set);
		if(credhash == null) {
	    	return; //unknown credential set
	    }
		String key = null;
        //first find which part of the credential pair this column is mapped to
		if(col.toLowerCase().indexOf("username") != -1) {
			key = "username";
		} else if(col.toLowerCase().indexOf("password") != -1) {
			key = "password";
		} else if(col.indexOf(CredsManager.convertToUIFormat("RUNAS")) != -1) {
			key = "RUNAS";
		} else if(col.indexOf(CredsManager.convertToUIFormat("PROFILE")) != -1) {
			key = "PROFILE";		
		}else {
			 return;
		}
		// Empty values are skipped, so an earlier value for the same key stays in place.
		if (val == null || val.equals("")) {
		  return;
		}
		//here we will load the PDP values from database
		//to avoid a new query in every execute enter only if necessary
		if (("RUNAS".equals(key) || "PROFILE".equals(key)) && credhash.get("PDP") == null){
			 String pdpType = CredsUtil.getHostPdpName(repConn,testTarget,testType);
			
			if (pdpType != null && !pdpType.trim().equals(""))
				credhash.put("PDP",pdpType);
	    }
		  
		// A masked value is replaced by the stored one, first from the CredsManager cached under
		// "prefCredMgr", then from the repository for emUser.
		if(val.equals("******")) {
        //value is masked; fetch the stored one
          CredsManager credsmgr = (CredsManager)CredsUtil.getCacheData(mContext, "prefCredMgr", 0);
          if(credsmgr != null) {
             val = credsmgr.getCredColumn(testTarget,testType,set,col);
          }
          
          if(val == null) {
           //if test creds is called directly without a default creds page
            val = CredsUtil.getCredVal(mContext,testType,testTarget,emUser,set,col);
          }
       }
		
		// When no value can be found, nothing is stored, and testCreds later reports the set as
		// missing values.
		if(val == null || val.equals("")) {
          m_log.debug("TargetImpl.loadCred(): Can't get value for col " + col + " set "+set);
          return;
        }
        credhash.put(key,val);
	}
	
	public boolean testHostCreds(String [] creds) throws CredsException {
		return(testHostCreds(creds,null));
	}
	
	/**
	 * creds[0] is the user name and creds[1] the password; the user name also fills the error
	 * message. A SQLException's text is appended to the message, while a CredsException is
	 * replaced by a generic connect error without its own text.
	 */
	public boolean testHostCreds(String [] creds, PDPRuntime pdpRuntimeInstance) throws CredsException {
		  Object [] args = {testTarget,creds[0]};
		  try {
			    RemoteCtrl.verifyHostCredentials(repConn,mRequest,testTarget,testType,creds,prefBundle,pdpRuntimeInstance);
			return(true);
		  } catch(SQLException se) {
			  
			  String msg = MessageFormat.format(prefBundle.getString("CONNECT_ATTEMPT_ERROR2"),args);
			  throw new CredsException(msg + se.getMessage());
	      } catch(CredsException ce) {
	    		String msg = MessageFormat.format(prefBundle.getString("CONNECT_ERROR2"),args);
	        throw new CredsException(msg);
	      }
          
	}
};

/**
 * The normal and sysdba sets start with only their role entry, and the host set starts empty.
 */
class DBTestStruct extends TestStruct {
	private  String [] normCreds = new String[4];
	private  String [] sysdbaCreds = new String[4];
	private static final String ROLE="role";
	private static final String TNSADDR="tnsAddr";  
	DBTestStruct(String target, String type, String host,BajaContext bajaContext, OracleConnection repConn) {
		  super(target,type,host,bajaContext,repConn);
		  normHash.put(ROLE,"normal");
		  sysdbaHash.put(ROLE,"sysdba");
		  setHash.put("DBCredsSYSDBA",sysdbaHash);
		  setHash.put("DBCredsNormal",normHash);
		  setHash.put("DBHostCreds",hostHash);
	}
	/**
	 * Runs in two passes: the first validates every database set, and the second opens a session
	 * for each set; host credentials are checked last.
	 */
	public void testCreds() throws CredsException {
	    Connection sess = null;
	    String tnsaddr;
	    Enumeration theEnum = setHash.elements();
	    Vector procvec = new Vector();
	    while(theEnum.hasMoreElements()) {
        //get the set name and go thru the columns from the list of columns
            Hashtable credhash = (Hashtable)theEnum.nextElement();
            // A set of size 1 holds only its preset role, so nothing was loaded for it; the host
            // set is handled after the loop.
            if(credhash == hostHash || credhash.isEmpty() || credhash.size() == 1) {
		          continue;
		       }
		       // Validation throws on the first incomplete set it meets; Hashtable enumeration
		       // order is not defined, so which set is reported first is not fixed.
		       if(credhash.get("username") == null || credhash.get("password") == null || credhash.get(ROLE) == null) {
		           throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
		       }
               //If RUNAS or PROFILE are specified, corresponding PDP values should be specified in those fields
		      // Otherwise throw missing values error.
		       if (!CredsUtil.isRequiredPdpValuesPresent(credhash))
		    	   throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(prefBundle));
		       procvec.addElement(credhash);
        }//end of while loop
	    // When no database set has values, only host credentials are tested; with none of those
	    // either, a no-credentials error is thrown.
	    if(procvec.isEmpty()) {
			  if(!hostHash.isEmpty()) {
              testHostCreds();
			  } else {
              throw new CredsException(prefBundle.getString("NO_CREDS_ERROR"));
          }//end if hostHash
		   return;
		}//end if procvec
		//now if we have sysdba or nondefault creds
		theEnum = procvec.elements();
		while(theEnum.hasMoreElements()) {
		    Hashtable credhash = (Hashtable)theEnum.nextElement();
		    tnsaddr = null;
			 try {
			     // RAC databases use a cluster-wide TNS address; all others use the per-target
			     // address.
			     if(testType.equals("rac_database")) {
					 
		             tnsaddr = CredsUtil.getRacTNSAddr(repConn,testTarget);
			     } else {
  				     tnsaddr = CredsUtil.getTNSAddr(repConn,testTarget,testType);
			    }//end if rac

          } catch (SQLException se){}
          // A SQLException from the address lookup leaves tnsaddr null, so the user gets this
          // no-connect-descriptor error instead.
          if(tnsaddr == null) {
		     Object [] args=new Object[]{testTarget,TargetImpl.this.getTargetTypeLC()};
		     String msg = MessageFormat.format(prefBundle.getString("NO_CONNECT_DESC_ERROR"),args);
		     throw new CredsException(msg);	   
		  }//end of no tns
          sess = null;
		  Object [] args = {testTarget,credhash.get("username")};
		  try {
			 // Opening the session is the test itself; the finally block closes it whether the
			 // test passed or failed, and the error message leaves out the SQL error text.
			 sess = s_connFactory.createConnection(CredsUtil.formDescriptor(tnsaddr),
				(String)credhash.get("username"),(String)credhash.get("password"),(String)credhash.get(ROLE),false);
		
          } catch(SQLException se) {
			   
	  			String msg = MessageFormat.format(prefBundle.getString("CONNECT_ERROR2"),args);
	  			throw new CredsException(msg); 
	      } finally {
				JDBCUtil.close(sess);
	      }
	   }//end of loop thru cred sets
	   // Host credentials are tested only after every database set has connected successfully.
	   if(!hostHash.isEmpty()) {
	       testHostCreds();
	   }
  } //end of testCreds()
	/**
	 * Changes testType and testTarget to the cluster or host for the rest of this struct's life,
	 * so later calls see the host values, not the database.
	 */
	public void testHostCreds() throws CredsException {

	    PDPRuntime pdpRuntimeInstance = null;
		 /* Host credentials are verified against the cluster for RAC databases,
		  * otherwise against the host.
		  */
  		 if(testType.equals("rac_database")) {
  			 testType = "cluster";
  		 } else {
			testType = "host";
  		 }
  		 testTarget = testHost;
         if((hostHash.get("username")!=null) && (hostHash.get("password") != null)) {
              if (!CredsUtil.isRequiredPdpValuesPresent(hostHash))
        	      throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(prefBundle));
              // Only the user name and password go in the array; RUNAS and PROFILE reach the check
              // through the PDP runtime built from the same hashtable.
              String [] creds = new String[2];
              creds[0] = (String)hostHash.get("username");
              creds[1] = (String)hostHash.get("password");
              try {
        		pdpRuntimeInstance = CredsUtil.getPDPRuntimeFromCredsMap(hostHash);
              }catch (PDPException pdpe){
            	  throw new CredsException(pdpe.getMessage());
              }
              super.testHostCreds(creds,pdpRuntimeInstance);
         } else {
              throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
         }
	}


  }
/*
 * By default this is a no-op. Target implementations override this method
 * to disable the credentials that do not apply to them.
 */
protected void disableNoneApplicableCreds(BajaContext bajacontext,
										  TableBean tablebean,
										  GenDataObjectList genobjectlist,
										  Vector vdcols){
}

/**
 * Tests ASM targets with sysdba and sysasm sets plus host credentials.
 */
class ASMTestStruct extends DBTestStruct {
	private static final String ROLE="role";
	
	ASMTestStruct(String target, String type, String host, BajaContext bajaContext, OracleConnection repConn) {
		super(target,type,host,bajaContext,repConn);
		// Clearing after the superclass constructor removes the normal set, so only the sysdba,
		// sysasm and host sets can be tested.
		setHash.clear();
		sysdbaHash.put(ROLE,"sysdba");
		sysasmHash.put(ROLE,"sysasm");
		setHash.put("DBCredsSYSDBA",sysdbaHash);
		setHash.put("DBCredsSYSASM",sysasmHash);
		setHash.put("DBHostCreds",hostHash);
	}
};
}
