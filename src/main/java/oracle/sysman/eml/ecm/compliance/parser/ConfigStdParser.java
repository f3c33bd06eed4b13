/*
 * Reads a configuration standard XML document with JAXB and stores its content in the repository
 * through PL/SQL calls in the mgmt_config_std package. parseStdXML prepares four callable
 * statements once, unmarshals the stream into a Standard, and passes the statements down to
 * updateRepositoryTables. That method creates the standard, reads back its GUID and hands the body
 * to updateBodyElements, where updateRuleFolderElements recurses into nested folders and passes
 * each folder's returned GUID as the parent of its children. XML lists become database collections
 * of structs, built by the get...Array and to...Struct helpers before each call. Because the same
 * statement objects are reused for every row, each use clears its parameters first, and a folder's
 * GUID is read before recursion rebinds the statement.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.io.BufferedInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class to parse the XML file for our Configuration Standard Schema.
 * The file is unmarshalled with JAXB into a Standard object, whose content
 * is then stored in the repository tables.
 *
 */
public class ConfigStdParser {
	
	/**
	 * JAXB context for the package holding the generated binding classes. It is rebuilt on every
	 * parseStdXML call and kept in the instance, so concurrent calls on one instance overwrite it.
	 */
	private JAXBContext stdContext = null;
	/**
	 * Shared by all instances. It is used for debug traces of created rows and for error stack
	 * traces from logException.
	 */
	private static Category logger = Category.getInstance(ConfigStdParser.class.getName());
	
	// definition of Prepared statements used to insert the XML data into repository tables.
	private static final String  createCS         = 
        "begin ? :=  mgmt_config_std.create_config_standard(p_cs_iname               => ?," +
        "p_cs_dname               => ?," +
        "p_version                => ?," +
        "p_target_type            => ?," +
        "p_author                 => ?," +
        "p_lifecycle_status       => ?," +
        "p_description            => ?," +
        "p_reference_url          => ?," +
        "p_front_matter           => ?," +
        "p_rear_matter            => ?," +
        "p_notice                 => ?," +
        "p_is_hidden              => ?," +
        "p_is_locked              => ?," +
        "p_usage_type             => ?," +  
        "p_keyword_list           => ?," +
        "p_param_list             => ?," +
        "p_reusable_query_list    => ?); end;"; 
      

  /**
   * Function call that returns the new folder's GUID in placeholder 1, followed by seven inputs.
   * JDBC binds by position, not by the PL/SQL parameter names, so the setter order in
   * updateRuleFolderElements must match this text exactly.
   */
  private static final String  createRuleFolder = 
        "begin ? :=  mgmt_config_std.add_rulefolder(" +
        "p_cs_guid                => ?  " +
        ",p_rulefolder_iname       => ?  " +
        ",p_rulefolder_dname       => ?  " +
        ",p_parent_guid            => ?  " +
        ",p_child_position         => ?  " +
        ",p_description            => ?  " +
        ",p_reference_url          => ?  " +
        "); end;";

  /**
   * Function call with 21 placeholders: the returned value first, then 20 inputs. Inputs 16 to 19
   * are collection arguments and input 20 is the all/any code. The setters in updateRuleElements
   * follow this order one to one, so adding or moving an argument here means changing both places.
   */
  private static final String  createRule         =
         "begin  ? := mgmt_config_std.add_rule(" +
         "p_cs_guid                => ?  " +
         ", p_rule_iname             => ?  " +
         ", p_rule_dname             => ?  " +
         ", p_parent_guid            => ?  " +
         ", p_child_position         => ?  " +
         ", p_test                   => ?  " +
         ", p_importance_level       => ?  " +
         ", p_test_type              => ?  " + 
         ", p_reference_url          => ?  " +
         ", p_description            => ?  " +
         ", p_rationale              => ?  " +
         ", p_fixtext                => ?  " +
         ", p_warning                => ?  " +
         ", p_message                => ?  " +
         ", p_clear_message          => ?  " +
         ", p_violctx_list           => ?  " + 
         ", p_fixlink_list           => ?  " + 
         ", p_change_advisor_tag     => ?  " +
         ", p_simple_test_list       => ?  " +
         ", p_simple_test_condition  => ?   " +
         "); end;";

    /**
     * Procedure call with no return value, so its first placeholder is already an input.
     * updateInclusion therefore starts binding at index 1 and sets eight values in this order.
     */
    private static final String  addIncludedStd   = 
          "begin  mgmt_config_std.add_include_std(" +
          "p_cs_guid          => ?, " +
          "p_cs_iname         => ?, " +
          "p_cs_author        => ?, " +
          "p_cs_version       => ?, " +
          "p_context_query    => ?, " +
          "p_override_params  => ?, " +
          "p_parent_guid      => ?, " +
          "p_child_position   => ? ); end;";

	/**
	 * Entry point. The caller owns the connection and its transaction, and no commit or rollback
	 * happens in the code shown. Any failure propagates as an exception, after rows from earlier
	 * calls in the same run may already have been executed.
	 */
	public void parseStdXML(Connection connection, BufferedInputStream xmlStream) throws Exception{

		Savepoint startCheckPoint = null;		
		
		
		CallableStatement stmt = null;
        CallableStatement rulefolderStmt = null;
        CallableStatement ruleStmt = null;
        CallableStatement includeStmt = null;
		   		
		 try{  
		    // All four statements are prepared before parsing and shared across the whole tree
		    // walk. This avoids re-preparing a statement for every folder, rule and inclusion.
		    stmt          = connection.prepareCall(createCS);
            rulefolderStmt        = connection.prepareCall(createRuleFolder);
            ruleStmt             = connection.prepareCall(createRule);
            includeStmt      = connection.prepareCall(addIncludedStd);

            // Using this class's own class loader lets JAXB find the generated classes and
            // ObjectFactory in the named package, whichever loader the caller runs under.
            stdContext = JAXBContext.newInstance("oracle.sysman.eml.ecm.compliance.parser",this.getClass().getClassLoader());

            Unmarshaller uss =  stdContext.createUnmarshaller();
            // Validation is requested before unmarshalling. The cast assumes the document root
            // maps to Standard; any other root element fails here with a ClassCastException,
            // before any call to the database.
            uss.setValidating(true);
            Standard std  = (Standard) (uss.unmarshal(xmlStream));
            // Only a non-null result reaches the database calls. Otherwise the method returns
            // without writing anything.
            if(std != null){
				    updateRepositoryTables(std,connection, stmt, rulefolderStmt, ruleStmt, includeStmt);
            }     
  		 }finally{
       		// Each statement is closed on its own in the finally block, so statements are released
       		// whether the parse and inserts succeed or throw.
       		JDBCUtil.close(stmt);
       		JDBCUtil.close(rulefolderStmt);
       		JDBCUtil.close(includeStmt);
       		JDBCUtil.close(ruleStmt);
	
        }
       	
	}// end of parseStdXML
	
	// These update methods are used to assign values of the Standard object 
	// to the corresponding repository tables.
  public void updateRepositoryTables(Standard std, Connection connection, CallableStatement stmt,
                                     CallableStatement rulefolderStmt, CallableStatement ruleStmt, CallableStatement includeStmt)
      throws Exception{
		// Setting default values 
		// is_hidden - false 
		// life_cycle_status - development unlocked
		// usage_type - configuration monitoring 
		String iname = " ";
    String author = " ";
    String lifeCycleStatus = " ";
    String referenceURL = " ";
    String displayName = null;
    String description = null;
    String frontmatter = null;
    String rearmatter = null;
    String notice = null;
    String targetType = null;
	
		// The numeric defaults below decide what is stored when attributes are missing: not hidden
		// (0), lifecycle 1, not locked (0) and usage 1. A standard that gives none of these
		// attributes is stored with those four codes.
		BigInteger version = BigInteger.ZERO;
		String isHidden = "false";
    String isLocked = "false";
		
		int isHidden_n = 0;
		int lifeCycleStatus_n = 1;
    int isLocked_n = 0;
		int usageType_n = 1;
		
		Object[] keywordsArray = null;	
		// Name, author and version are passed exactly as unmarshalled, while the free-text fields
		// below go through collapse.
		iname =  std.getName();		
		author =  std.getAuthor();	
		version = std.getVersion();
	
	  lifeCycleStatus = std.getLifeCycleStatus();
	  referenceURL=  collapse(std.getReferenceURL());
	  targetType =  std.getTargetType();
	
		// When no display name is given, the internal name is used unchanged (not collapsed).
		// Every standard therefore gets a non-null display name whenever it has a name.
		if (std.getDisplayName() != null)
			displayName = collapse(std.getDisplayName());	
		else
			displayName = iname;	
		
		if (std.getDescription() != null)
		  description = collapse(std.getDescription());		
		
		
		if (std.getFrontMatter() != null)
			frontmatter = collapse(std.getFrontMatter());		
		
		if (std.getRearMatter() != null)
			rearmatter =  collapse(std.getRearMatter());		
		
		if(std.getNotice() != null)
			notice = collapse(std.getNotice());		
			
		// getTrueFalseInt accepts only fixed spellings. For example "Y" gives 1, "false" gives 0,
		// and "yes" gives -1, which is then bound to the database as -1.
		if (std.getIsHidden() != null){
		  isHidden = std.getIsHidden();		
		  isHidden_n = getTrueFalseInt(isHidden);
		}
		
		// Only the exact string "Monitoring" selects usage 2. Any other value, including a
		// different case, keeps the default 1.
		if(std.getUsageType() != null &&
       "Monitoring".equals(std.getUsageType())){
		    usageType_n = 2; // Compliance Monitoring		
		}
	
		// Both development states give lifecycle 1, and the locked variant also sets the lock flag
		// to 1. Production gives 2 and Retired gives 3. A missing or unrecognised status keeps
		// lifecycle 1 and leaves the lock flag at 0; isLocked_n is set only here.
		if("DevelopmentUnlocked".equals(lifeCycleStatus))
		  lifeCycleStatus_n = 1;  //Configuration Development
		else    if ("DevelopmentLocked".equals(lifeCycleStatus)){
			lifeCycleStatus_n = 1; 
			isLocked_n = 1; // Config Development Locked
		}else if("Production".equals(lifeCycleStatus))
		   lifeCycleStatus_n = 2;  // Configuration Production
		else if("Retired".equals(lifeCycleStatus))
		  lifeCycleStatus_n = 3; // Configuration Retired
    
	
  // Parameters and reusable queries default to empty lists, so the array builders create
  // zero-length collections instead of failing on null. keywordsArray, in contrast, stays null
  // when the document has no keyword list.
  List<String> keywords = new ArrayList();
  List<ParameterT> parameters = new ArrayList();
  List<ReusableQueryT> reusableQueryList = new ArrayList();
		
		if(std.getKeywordList() != null){
		keywords = std.getKeywordList().getKeyword();
	    keywordsArray = keywords.toArray();
		}
		if(std.getParameterList() != null)
		  parameters = std.getParameterList().getParameter();
		if(std.getReusableQueryList() != null)
			reusableQueryList = std.getReusableQueryList().getReusableQuery();


	try{
	      String standardGUID = " "; 
        int index = 1;
        // The collection descriptor is looked up by SQL type name on this connection. The type
        // must be visible to the connected schema, or a SQLException is raised before the call.
        ArrayDescriptor keydesc = ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_TABLE", connection);
        ARRAY kwArray = new ARRAY(keydesc, connection,  keywordsArray);
        
        // Both collection arguments are built before any binding. A failure in the helpers
        // (reported as a wrapped Exception) therefore happens before the standard is created.
        ARRAY parameterArray = getParamArray(parameters, connection);
        ARRAY queryArray = getReusableQueryArray(reusableQueryList, connection);
           	
    	// The statement is reused if this method is called again with the same objects, so earlier
    	// bindings are cleared first.
    	stmt.clearParameters();
    	
    	// Index 1 is the function result; inputs begin at 2 and follow the placeholder order of
    	// createCS. Every setter increments index, so one inserted or removed line shifts every
    	// later argument.
    	stmt.registerOutParameter(index++, Types.VARCHAR); 
    	
    	stmt.setString(index++,iname);
    	stmt.setString(index++,displayName);
    	// The BigInteger version is bound with SQL type BIGINT. When the document has no version,
    	// a null is passed to the driver.
    	stmt.setObject(index++,version,Types.BIGINT);
    	stmt.setString(index++,targetType);
    	stmt.setString(index++,author);
    	stmt.setInt(index++,lifeCycleStatus_n);
    	stmt.setString(index++,description);
    	stmt.setString(index++,referenceURL);
    	stmt.setString(index++,frontmatter);
    	stmt.setString(index++,rearmatter);
    	stmt.setString(index++,notice);
    	stmt.setInt(index++,isHidden_n);
      stmt.setInt(index++,isLocked_n);
    	stmt.setInt(index++,usageType_n);
    	stmt.setArray(index++,kwArray) ;
    	stmt.setArray(index++,parameterArray);
    	stmt.setArray(index++,queryArray);
    
		// Runs the anonymous block. After this returns, out parameter 1 holds the new standard's
		// GUID.
		stmt.executeUpdate();
				
			
		// This GUID identifies the standard in every later folder, rule and inclusion call. It is
		// also the parent for the top-level body elements.
		standardGUID = stmt.getString(1);
		if (logger.isDebugEnabled()) {
	            logger.debug(" Standard Created :"+ standardGUID + " Name: " +iname);
      }
      
      BodyT body = std.getBody();
      // The body is optional. Without it only the standard row, with its keywords, parameters and
      // queries, is created.
      if (body != null)
        updateBodyElements(body, connection,standardGUID, displayName, version, author,
                           rulefolderStmt, ruleStmt, includeStmt, targetType);
	    }catch(Exception se){
	        // Here the full stack trace is logged and the same exception is rethrown unchanged.
	        // The deeper helpers instead wrap failures in a new Exception whose message starts
	        // with "Rollback Transaction".
	        logException(se);
	    	 throw se;
	     }
	
		}
	 
  /**
   * Walks the top level of the standard's body in document order. The standard GUID is passed both
   * as the owning standard and as the parent of each child.
   */
  public void updateBodyElements(BodyT body,Connection connection,String standardGUID, String stdName, BigInteger version, String author,
                                 CallableStatement rulefolderStmt, CallableStatement ruleStmt, CallableStatement includeStmt, String targetType)
    throws  Exception{
		// Positions are shared across all element kinds. For example, a body of folder, rule,
		// include gives them positions 1, 2 and 3.
		int childPosition = 1;	
		List<Object> bodyelements  = body.getBodyElement();
	    bodyelements.toArray();
	    Iterator iterbody  = bodyelements.iterator();
	
		// Each element matches at most one instanceof test. An element of any other type is
		// skipped without using up a position, so positions stay consecutive among stored
		// children.
		while(iterbody.hasNext()){
	        Object bodyElem = iterbody.next();
	        
	        if(bodyElem instanceof RuleFolderT){
	          updateRuleFolderElements((RuleFolderT) bodyElem, connection,rulefolderStmt,
                                     ruleStmt, includeStmt, version, author, targetType, standardGUID, stdName, standardGUID, childPosition++);
            }
		    if(bodyElem instanceof RuleT){
                updateRuleElements((RuleT)bodyElem, connection, ruleStmt, standardGUID, standardGUID, childPosition ++);
            }
            if(bodyElem instanceof IncludeT){
                updateInclusion((IncludeT)bodyElem, connection, includeStmt, standardGUID, stdName, standardGUID, childPosition++);
            }    
		} // end while
	}// end update
	
  /**
   * Creates one rule folder and then its children, calling itself for nested folders, so the
   * recursion is as deep as the folder nesting. The standard GUID is passed through unchanged at
   * every level, while parentGUID changes to the enclosing folder's GUID.
   */
  public void updateRuleFolderElements(RuleFolderT rf, Connection connection, CallableStatement rulefolderStmt, CallableStatement ruleStmt, 
                                       CallableStatement includeStmt, BigInteger version, String author, String targetType, 
                                       String standardGUID, String stdName, String parentGUID,
                                       int position)
      throws  Exception{

		String rfName = " ";
		String rfReferenceURL = null;
		String displayName = null;
		String description = null;		
		
		rfName = rf.getName();
		// The reference URL is collapsed, and a missing one stays null. The folder name itself is
		// stored as given.
		rfReferenceURL = collapse(rf.getReferenceURL());
		
		// Unlike the standard and the rule, a folder's fallback display name is its name after
		// collapse.
		if (rf.getDisplayName() != null)
			displayName = collapse(rf.getDisplayName());
		else
			displayName = collapse(rfName);
			
		if (rf.getDescription() != null)
			description = collapse(rf.getDescription());		
		
		String rulefolderGUID = " ";
	
		try{
            int index = 1;
            // This statement object is shared with every recursive call, so old bindings must be
            // cleared before rebinding.
            rulefolderStmt.clearParameters();
            rulefolderStmt.registerOutParameter(index++, Types.VARCHAR);
            rulefolderStmt.setString(index++, standardGUID);
            rulefolderStmt.setString(index++,rfName);
            rulefolderStmt.setString(index++,displayName);
            rulefolderStmt.setString(index++,parentGUID);
            rulefolderStmt.setInt(index++, position);
            rulefolderStmt.setString(index++,description);
            rulefolderStmt.setString(index++,rfReferenceURL);
										
            rulefolderStmt.executeUpdate();
            // The GUID must be read now. The recursive calls below rebind and re-execute this same
            // statement, which replaces its out parameter.
            rulefolderGUID = rulefolderStmt.getString(1);
            if (logger.isDebugEnabled()) {
                logger.debug(" RuleFolder Created :"+ rulefolderGUID + " Name: " +rfName);
            }							
	    }catch(Exception se){
		      // Any failure is rethrown as a new plain Exception carrying only the prefixed
		      // message. The original exception is not attached as the cause, and nothing is
		      // logged here.
		      throw new Exception("Rollback Transaction -  Excpetion updateRuleFolderElements - "+ se.getMessage());
		}
		 
		List<Object> rfElements  = rf.getBodyElement();
	    // Child positions restart at 1 inside each folder. For example, two rules inside a folder
	    // get positions 1 and 2, whatever the folder's own position is.
	    int rulefolderChildPosition = 1;
	    Iterator iterbody  = rfElements.iterator();
	   
	    while(iterbody.hasNext()){
	        Object rfElem = iterbody.next();
	        if(rfElem instanceof RuleFolderT){
	            // Recursion passes this folder's GUID as the parent, which builds the folder tree
	            // in the repository.
	            updateRuleFolderElements((RuleFolderT) rfElem, connection,rulefolderStmt, ruleStmt, includeStmt, version, author, targetType, 
                                       standardGUID, stdName, rulefolderGUID, rulefolderChildPosition++);
            }
            if(rfElem instanceof RuleT){
                updateRuleElements((RuleT)rfElem, connection, ruleStmt, standardGUID, rulefolderGUID, rulefolderChildPosition++);
            }
            if(rfElem instanceof IncludeT){
                updateInclusion((IncludeT)rfElem, connection, includeStmt, standardGUID, stdName, rulefolderGUID, rulefolderChildPosition++);
		     }
		} // end of while			
	}
	
  /**
   * Inserts one rule with its collection arguments. The returned GUID is not read, because rules
   * have no children.
   */
  public void updateRuleElements(RuleT rule, Connection connection, CallableStatement ruleStmt, String standardGUID, String parentGUID, int position)
      throws  Exception{
    String ruleName = rule.getName();
    String importance = rule.getImportance();
	
		String displayName = null;
		String fixText = null;
		String message = null;
		String clearMessage = null;
		String changeAdviorType = null;
		String changeAdviorSubtype = null;
		String changeAdviorReason = null;
		String referenceURL = null;
		String description = null;
		String rationale = null;
		String warning = null;
		String simpleTestCondition = null;
	
	List<FixLinkT> fixLinkList = null;
	List<ColumnT> violationCtxList = null;
	List<ConditionT> simpleTestList = null;
	
	int simpleTestCondition_n = -1;		
	int importance_n = 0;
	int typeOfTest_n = -1;
	  
	String typeOfTest = null;
	String valueOfTest = null;


	  // The test element is optional. Without it both the test text and the test type stay null,
	  // and the type is later bound as SQL null.
	  if(rule.getTest() != null ){
	    typeOfTest = rule.getTest().getType();
	    valueOfTest = collapse(rule.getTest().getValue());
	  }
	
    referenceURL = collapse (rule.getReferenceURL());
	warning = collapse (rule.getWarning());
	
	
		// A missing display name falls back to the raw rule name, which is not collapsed.
		if (rule.getDisplayName() != null)
			displayName = collapse(rule.getDisplayName());
		else
			displayName = ruleName;
	
		if (rule.getDescription() != null)
			description = collapse(rule.getDescription());		
		
	
	if (rule.getRationale() != null)
			rationale = collapse(rule.getRationale());
		
		
		if (rule.getFixText() != null)
			fixText = collapse(rule.getFixText());		
		
		// Message and clear message are read only when event settings are present. Each is
		// collapsed separately and stays null if absent.
		if (rule.getEventSettings() !=null){
			if (rule.getEventSettings().getMessage() != null)
			  message = collapse(rule.getEventSettings().getMessage());		
				
			if (rule.getEventSettings().getClearMessage() != null)
			  clearMessage = collapse(rule.getEventSettings().getClearMessage());
		}		
		
		if(rule.getViolationContextList() != null)
			violationCtxList = rule.getViolationContextList().getColumn();

		if(rule.getFixLinkList() != null)
			fixLinkList = rule.getFixLinkList().getFixLink();

		// The all/any flag and the condition list come from the same element. With no simple test,
		// both are absent and later become an empty array and a SQL null.
		if(rule.getSimpleTest() != null){
			simpleTestCondition = rule.getSimpleTest().getAllOrAny();
			simpleTestList= rule.getSimpleTest().getCondition();
		}
		
		// All three change advisor parts are collapsed. Only a non-null type makes
		// getChangeAdvisorTagArray produce an element.
		if(rule.getChangeAdvisorTag() != null){
			changeAdviorType = collapse(rule.getChangeAdvisorTag().getType());
			changeAdviorSubtype = collapse(rule.getChangeAdvisorTag().getSubtype());
			changeAdviorReason = collapse(rule.getChangeAdvisorTag().getReason());
		}
	
		// For example "High" maps to 4. A missing or unknown importance gives -1, which is bound
		// as the integer -1, not as null.
		importance_n = getImportance(importance);
	
		
     // Test type codes: DMQL is 1 and Policy is 2. Any other value keeps -1, which becomes a SQL
     // null when bound below.
     if("DMQL".equals(typeOfTest))
         typeOfTest_n  = 1;		
	  else if("Policy".equals(typeOfTest))
         typeOfTest_n  = 2;
	
	  // Matching is case-sensitive: "OR" gives 2 and "AND" gives 1. Anything else, including "or",
	  // keeps -1 and is later bound as null.
	  if("OR".equals(simpleTestCondition))
         simpleTestCondition_n = 2;
      else if ("AND".equals(simpleTestCondition))
         simpleTestCondition_n = 1;
	 
	  // Missing lists are replaced with empty ones, so each array helper can iterate and size its
	  // array without checking for null.
	  if(fixLinkList  == null)  
		 fixLinkList = new ArrayList();
		
	  if(violationCtxList == null)
		 violationCtxList = new ArrayList();
		
	  if(simpleTestList == null)
		 simpleTestList = new ArrayList();
	
	  try{
	      // All four collections are built before the statement is touched. A failure while
	      // building them is caught below and rethrown with the updateRuleElements prefix.
	      ARRAY fixLinkArray = getFixLinkArray(fixLinkList,connection);
	      ARRAY changeAdvisorTagArray = getChangeAdvisorTagArray(changeAdviorType, changeAdviorSubtype, changeAdviorReason, connection);
	      ARRAY violationCtxArray = getViolationCtxArray(violationCtxList,connection);
	      ARRAY simpleTestArray = getSimpleTestArray(simpleTestList,connection);

          int index = 1;
          ruleStmt.clearParameters();
          ruleStmt.registerOutParameter(index++, Types.VARCHAR);
          ruleStmt.setString(index++, standardGUID);
          ruleStmt.setString(index++,ruleName);
          ruleStmt.setString(index++,displayName);
          ruleStmt.setString(index++,parentGUID);
          ruleStmt.setInt(index++, position);
          ruleStmt.setString(index++,valueOfTest);
          ruleStmt.setInt(index++,importance_n);
          
          // -1 is the "not given" marker. It is turned into a SQL null through setString(index,
          // null) rather than stored as a number.
          if(typeOfTest_n != -1)
            ruleStmt.setInt(index++, typeOfTest_n);
          else
            ruleStmt.setString(index++, null);
		    
          ruleStmt.setString(index++,referenceURL);
          ruleStmt.setString(index++,description);
          ruleStmt.setString(index++,rationale);
          ruleStmt.setString(index++,fixText);
          ruleStmt.setString(index++,warning);
          ruleStmt.setString(index++,message);
          ruleStmt.setString(index++,clearMessage);

          ruleStmt.setArray(index++,violationCtxArray);
          ruleStmt.setArray(index++,fixLinkArray);
          ruleStmt.setArray(index++,changeAdvisorTagArray);
          ruleStmt.setArray(index++,simpleTestArray);
            
          // This is the 21st and last placeholder. Like the test type, an unrecognised all/any
          // value becomes SQL null.
          if(simpleTestCondition_n != -1)
            ruleStmt.setInt(index++, simpleTestCondition_n);
          else
            ruleStmt.setString(index++,null);
						
          ruleStmt.executeUpdate();
            
          if (logger.isDebugEnabled()) {logger.debug(" Rule Created Name:" + ruleName); }
	  }catch (Exception se){
		   throw new Exception("Rollback Transaction -  Excpetion updateRuleElements - "+ se.getMessage());
	   }
      
	}

  /**
   * Prints the stack trace into a string buffer so that the whole trace, including causes, is
   * written as one error-level log entry.
   */
  protected static void logException(Throwable t)
  {
    // Convert the throwable into something we can log
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));

    // Print the throwable
    logger.error(stack.toString());
  } 
	/**
	 * Maps importance names to 0 for NotScored up to 5 for ExtremelyHigh. Matching is exact and
	 * case-sensitive, and null or any other string gives -1.
	 */
	private int getImportance(String importance){
	  
    if("NotScored".equals(importance))
      return 0;
    else if("ExtremelyLow".equals(importance))
      return 1;
    else if("Low".equals(importance))
      return 2;
    else if ("Normal".equals(importance))
      return 3;
    else if ("High".equals(importance))
      return 4;
    else if ("ExtremelyHigh".equals(importance))
      return 5;
    
    return -1;
  }
	
  /**
   * Accepts four spellings for each value. FALSE, false, 0 and N give 0; TRUE, true, 1 and Y give
   * 1. Mixed case such as "True", or null, gives -1, and callers pass that -1 on.
   */
  private int getTrueFalseInt(String trueFalseString){
    if("FALSE".equals(trueFalseString) ||
       "false".equals(trueFalseString) ||
       "0".equals(trueFalseString) ||
       "N".equals(trueFalseString))
      return 0;
    
    if("TRUE".equals(trueFalseString) ||
       "true".equals(trueFalseString) ||
       "1".equals(trueFalseString) ||
       "Y".equals(trueFalseString))
      return 1;

    return -1;
  }
	
	
  /**
   * Turns each parameter into one MGMT_CS_PARAM_DEF struct, in list order, and wraps them in a
   * MGMT_CS_PARAM_ARRAY collection. The element array is sized from the list up front, so an empty
   * list gives an empty collection.
   */
  public ARRAY getParamArray(List<ParameterT> parameters, Connection connection ) throws Exception{
	  
    Iterator<ParameterT> parameterIter = parameters.iterator();
    ARRAY paramArray   = null;
    Object[] parr = new Object[parameters.size()];
	int i =0;
     
     try{
        while(parameterIter.hasNext()){
			
			ParameterT parameter = parameterIter.next();
			String paraName = parameter.getName(); 
      String paraDesc = collapse(parameter.getDescription());
			String paraType = parameter.getDatatype();
			String paraValue = parameter.getValue();
			String paraChange = parameter.getProhibitChanges();

			BigInteger lower_bound = null;
			BigInteger upper_bound = null;

			// Type code 1 means Number; every other datatype, including a missing one, is sent as
			// 2.
			int paraType_n = 2;
			int paraChange_n = 0;
			int choiceMustMatch_n = 0;
			List<String> choice_list =  new ArrayList();

                        // Bounds stay null when absent, and toParamStruct then stores null for
                        // them.
                        if(parameter.getLowerBound() != null )    
                          lower_bound = parameter.getLowerBound();

                        if(parameter.getUpperBound() != null )    
                          upper_bound = parameter.getUpperBound();
                 
            // Without a choice list, an empty list and mustMatch 0 are sent. With one, a missing
            // mustMatch also stays 0, while an unrecognised spelling gives -1.
            if(parameter.getChoiceList() != null)
            {
              choice_list = parameter.getChoiceList().getChoice();
              if(parameter.getChoiceList().getMustMatch() != null){
                choiceMustMatch_n = getTrueFalseInt(parameter.getChoiceList().getMustMatch());
              }
            }
			
			if ("Number".equals(paraType))
				paraType_n = 1;
			else 
				paraType_n = 2;
		
			// A missing prohibitChanges value reaches getTrueFalseInt as null and comes back as
			// -1, which is stored as-is.
			paraChange_n = getTrueFalseInt(paraChange);

			parr[i++] = toParamStruct(connection, paraName,
										paraDesc,
										paraType_n,
										paraValue,
										paraChange_n,
										lower_bound,
										upper_bound,
										choice_list ,
										choiceMustMatch_n);
										
		}
		
		// JDBCUtil builds the collection from the struct elements using the named SQL array type.
		paramArray = JDBCUtil.getArray(connection, "MGMT_CS_PARAM_ARRAY", parr);
			
        
	}catch(SQLException e)  {
	    logException(e);		
		throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
	}
	
	return paramArray;
  }

  /**
   * Builds the nine attributes in the order the MGMT_CS_PARAM_DEF type declares them; position,
   * not name, decides which attribute each value fills.
   */
  public STRUCT toParamStruct(Connection connection,
                              String p_param_name,
                              String p_description,
                              int p_param_type,
                              String p_value,
                              int p_prohibit_changes,
                              BigInteger p_lower_bound,
                              BigInteger p_upper_bound,
                              List choiceList,
                              int choiceMustMatch)
      throws Exception {
		
    Object[] parray       = new Object[9];
    Object[] choiceListArray = null;
    oracle.sql.STRUCT      paramStruct  = null;
   
    try {
      parray[0] = p_param_name;
      parray[1] = p_description;
      // Integer codes become BigDecimal through their decimal text. For example type 2 becomes "2"
      // and then BigDecimal 2.
      parray[2] = new BigDecimal("" + p_param_type);
      parray[3] = p_value;
      parray[4] = new BigDecimal("" + p_prohibit_changes);
      
      // Bounds are converted exactly from BigInteger to BigDecimal, and null stays null.
      if( p_lower_bound != null)
        parray[5] = new BigDecimal(p_lower_bound);
      else
        parray[5] = null;
	  
      if(p_upper_bound != null)
        parray[6] = new BigDecimal(p_upper_bound);
      else
        parray[6] = null;

      // The choices become a nested MGMT_SHORT_STRING_TABLE collection stored in attribute 8.
      // choiceList must not be null, and getParamArray always supplies at least an empty list.
      choiceListArray = choiceList.toArray();
      ArrayDescriptor choiceDesc = ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_TABLE", connection);
      ARRAY choiceArray = new ARRAY(choiceDesc, connection,choiceListArray);
            
      parray[7] = choiceArray;
      // Unlike the other numeric attributes, mustMatch is passed as an Integer.
      parray[8] = new Integer(choiceMustMatch);
      paramStruct = JDBCUtil.getStruct(connection, "MGMT_CS_PARAM_DEF", parray);
    } catch (Exception e) {
      logException(e);
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - " + e.getMessage());
    }
    return paramStruct;

  }

  /**
   * Builds one MGMT_CS_REUSABLE_QUERY_DEF struct per query in list order. Description and query
   * text are collapsed, and the name is not.
   */
  public ARRAY getReusableQueryArray(List<ReusableQueryT> reusableQueries, Connection connection) throws Exception{
	  
	  
    Iterator<ReusableQueryT> reusableQueriesIter = reusableQueries.iterator();
    ARRAY queryArray = null;
    Object[] rarr = new Object[reusableQueries.size()];
    int i =0;
     
    String queryName = null; 
    String queryDescription = null;
    String query = null;
     
    try{
        while(reusableQueriesIter.hasNext()){
			
          ReusableQueryT rquery = reusableQueriesIter.next();
          queryName = rquery.getName();
          queryDescription =  collapse(rquery.getDescription());
          query = collapse(rquery.getQuery());
		
          rarr[i++] = toQueryStruct(connection, queryName,
                                    queryDescription,
                                    query);
			
        }
			
        queryArray = JDBCUtil.getArray(connection, "MGMT_CS_REUSABLE_QUERY_ARRAY", rarr);
			
      } catch(SQLException e)  {
        logException(e);		
        throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
    }
	
    return queryArray;
  }

  /**
   * Three attributes in declared order: name, description, query text.
   */
  public STRUCT toQueryStruct(Connection connection, String p_query_name, String p_query_description,
                              String p_query) throws Exception {

    Object[] qarray       = new Object[3];
    oracle.sql.STRUCT queryStruct  = null;
    try {
      qarray[0] = p_query_name;
      qarray[1] = p_query_description;
      qarray[2] = p_query;

      queryStruct = JDBCUtil.getStruct(connection, "MGMT_CS_REUSABLE_QUERY_DEF", qarray);
    } catch (SQLException  e) {
      logException(e);
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - " + e.getMessage());
    }
    return queryStruct;

  }

  /**
   * Records a reference to another standard, identified by name, author and version, at the given
   * parent and position. No GUID is returned.
   */
  public void updateInclusion(IncludeT include, Connection connection, CallableStatement includeStmt,
                              String standardGUID, String stdName, String parentGUID,
                              int childPosition) throws Exception{

    String csName = " ";
    String csAuthor = " ";
    BigInteger  csVersion = BigInteger.ZERO;
    String violationContext = " ";
    
	// Defaults: an empty override list, and a single-space evaluation context when the document
	// gives none.
	List<ParameterOverrideT> paramList = new ArrayList();

    csName = include.getName();
    // Only the author is collapsed; the name is passed unchanged.
    csAuthor = collapse(include.getAuthor());
    csVersion = include.getVersion();
    
	if(include.getParameterOverrideList()!= null)
		paramList = include.getParameterOverrideList().getParameter();

	if(include.getIncludeEvaluationContext()!= null)
		violationContext = collapse(include.getIncludeEvaluationContext());

    try{
      int index = 1;
      // The override collection is built before binding. Its failures are caught below and
      // rethrown with the updateInclusion prefix.
      ARRAY oparamArray = getOverrideParamArray(paramList, connection);
      
      includeStmt.clearParameters();
      // Binding starts at index 1 because this is a procedure call with no return placeholder.
      includeStmt.setString(index++, standardGUID);
      includeStmt.setString(index++, csName);
      includeStmt.setString(index++, csAuthor);
      includeStmt.setObject(index++,csVersion,Types.BIGINT);
      includeStmt.setString(index++, violationContext);
      includeStmt.setArray(index++, oparamArray);
      includeStmt.setString(index++, parentGUID);
      includeStmt.setInt(index++, childPosition);
      includeStmt.executeUpdate();
    }catch(Exception se){
        throw new Exception("Rollback Transaction -  Excpetion updateInclusion - "+ se.getMessage());
    }
  }

  /**
   * Builds one MGMT_CS_PARAM_OVER_DEF struct per override in list order. Only the reference is
   * collapsed; name and value are passed as given.
   */
  public ARRAY getOverrideParamArray(List<ParameterOverrideT> oparamList, Connection connection) throws Exception{
    Iterator<ParameterOverrideT> oparamIter = oparamList.iterator();
    ARRAY oparamArray = null;
    Object[] oarr = new Object[oparamList.size()];
    int i =0;
     
    String name = null; 
    String value = null;
    String reference = null;
     
    try{
        while(oparamIter.hasNext()){
			
          ParameterOverrideT oparam = (ParameterOverrideT) oparamIter.next();
          name = oparam.getName();
          value = oparam.getValue();
          reference = collapse(oparam.getReference());
		
          oarr[i++] = toOverrideParamStruct(connection, name,
                                            value,
                                            reference);
        }
        oparamArray = JDBCUtil.getArray(connection, "MGMT_CS_PARAM_OVER_ARRAY", oarr);
    } catch(SQLException e)  {
      logException(e);		
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
    }
	
    return oparamArray;

  }

  public STRUCT toOverrideParamStruct(Connection connection,
                                      String p_name,
                                      String p_value,
                                      String p_reference)
      throws Exception {
    Object[] oparamArray = new Object[3];
    STRUCT   oparamStruct = null;
   
    try {
      oparamArray[0] = p_name;
      oparamArray[1] = p_value;
      oparamArray[2] = p_reference;
      oparamStruct = JDBCUtil.getStruct(connection, "MGMT_CS_PARAM_OVER_DEF", oparamArray);
    } catch (SQLException e) {
      logException(e);
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - " + e.getMessage());
    }
    return oparamStruct;
  }

  /**
   * Converts violation-context columns into MGMT_CS_VIOL_COLUMN_DEF structs. A column defaults to
   * not hidden (0) and key (1) when those attributes are missing.
   */
  public ARRAY getViolationCtxArray(List<ColumnT> violationColumnList, Connection connection) throws Exception{
	  
    Iterator<ColumnT> columnIter = violationColumnList.iterator();
    ARRAY violColumnArray = null;
    Object[] varr = new Object[violationColumnList.size()];
    int i =0;

    try{
      while(columnIter.hasNext()){
			
        ColumnT column = columnIter.next();
        String name = column.getName();
        String displayLabel = column.getDisplayLabel();
        String isHidden = column.getIsHidden();
        String isKey = column.getIsKey();
        String linkValue =null;
        String linkEncode = " ";
        String linkPage = " ";

        int isHidden_n = 0;
        int isKey_n = 1;

        int linkEncode_n = 1;
        int linkPage_n = 1;
       
                if(isHidden != null)
                        isHidden_n = getTrueFalseInt(isHidden);
                        
                if(isKey != null)
                  isKey_n = getTrueFalseInt(isKey);
              
            // With a link template, encode "UIX" gives 2 and any other given encoding gives 1; a
            // missing encoding or page flag keeps 1. Without a template, both are set to -1, which
            // toViolationCtxStruct stores as null.
            if ( column.getLinkTemplate() != null){
                LinkTemplateT link = column.getLinkTemplate(); 
                
                    // The link value is collapsed, so runs of whitespace inside a URL template
                    // become a single space.
                    linkValue = collapse(link.getValue());   
                
                linkEncode = link.getEncode();
                linkPage = link.getIsEMPage();
                
                if(linkPage != null)    
                        linkPage_n = getTrueFalseInt(linkPage);
                        
                if(linkEncode != null){
                    if("UIX".equals(linkEncode))  //UIX
                      linkEncode_n = 2;
                    else
                      linkEncode_n = 1; //URL
                }
                       
              }else{
                linkPage_n = -1;
                linkEncode_n = -1;
              }

			
              varr[i++] = toViolationCtxStruct(connection, name,
                                                          displayLabel,
                                                          isHidden_n,
                                                          isKey_n,
                                                          linkValue,
                                                          linkEncode_n,
                                                          linkPage_n);

    }
			
    violColumnArray = JDBCUtil.getArray(connection, "MGMT_CS_VIOL_COLUMN_ARRAY", varr);
			
  } catch(SQLException e)  {
    logException(e);		
    throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
  }
	
    return violColumnArray;
  }

  /**
   * Seven attributes in declared order. The display label is collapsed here rather than by the
   * caller.
   */
  public STRUCT toViolationCtxStruct(Connection connection, String p_name, String p_displayLabel,
                                     int p_isHidden, int p_isKey, String p_linkValue,
                                     int p_linkEncode, int p_linkPage) throws Exception {

    Object[] violColumnArray       = new Object[7];
    STRUCT violColumnStruct  = null;
    try {
      violColumnArray[0] = p_name;
      violColumnArray[1] = collapse(p_displayLabel);
      // Hidden and key flags are always stored as integers, so -1 from an unrecognised spelling is
      // kept. Only the two link fields turn -1 into null.
      violColumnArray[2] = new Integer(p_isHidden);
      violColumnArray[3] = new Integer(p_isKey);
      violColumnArray[4] = p_linkValue;
      if(p_linkEncode != -1)
        violColumnArray[5] = new Integer(p_linkEncode);
      else
        violColumnArray[5] = null;
        
      if(p_linkPage != -1)
        violColumnArray[6] = new Integer(p_linkPage);
      else
        violColumnArray[6] = null;
            
      violColumnStruct = JDBCUtil.getStruct(connection, "MGMT_CS_VIOL_COLUMN_DEF", violColumnArray);
    } catch (SQLException e) {
      logException(e);
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - " +e.getMessage());
    }
    return violColumnStruct;

  }

  /**
   * Builds a change advisor collection with one element when a type is given, and with no elements
   * otherwise. A subtype or reason without a type is therefore dropped.
   */
  public ARRAY getChangeAdvisorTagArray(String p_type, String p_subtype, String p_reason,
                                        Connection connection) throws Exception {
    ARRAY changeAdvisorArray = null;
    Object[] carr = new Object[3];
    STRUCT changeAdvisorStruct = null;
    
    Object[] change_struct_arr = (p_type != null) ? new Object[1] : new Object[0];
    
    try {
      if(p_type != null){	
        carr[0] = p_type;
        carr[1] = p_subtype;
        carr[2] = p_reason;
			
        changeAdvisorStruct = JDBCUtil.getStruct(connection, "MGMT_CS_CHANGE_ADVISOR_DEF", carr);
        change_struct_arr[0] = changeAdvisorStruct;
      }
      
      changeAdvisorArray = JDBCUtil.getArray(connection, "MGMT_CS_CHANGE_ADVISOR_ARRAY", change_struct_arr);
			
  } catch(SQLException e) {
    logException(e);		
    throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
  }
    return changeAdvisorArray;
  }
	
  /**
   * Converts fix links into MGMT_CS_FIX_LINK_DEF structs in list order. The link fields come from
   * getLinkTemplateValues.
   */
  public ARRAY getFixLinkArray(List<FixLinkT> fixLinkList, Connection connection) throws Exception{
	  
    Iterator<FixLinkT> fixLinkIter = fixLinkList.iterator();
    ARRAY fixLinkArray = null;
    Object[] farr = new Object[fixLinkList.size()];
    int i =0;
     
    String displayLabel = null;
    String linkValue = null;
    
    try{
        while(fixLinkIter.hasNext()){
          FixLinkT fixlink = fixLinkIter.next();			
          displayLabel = fixlink.getDisplayLabel();
          
          Object[] linkInformation = getLinkTemplateValues(fixlink.getLinkTemplate());
          farr[i++] = toFixLinkStruct(connection, displayLabel,linkInformation);
        }
			
      fixLinkArray = JDBCUtil.getArray(connection, "MGMT_CS_FIX_LINK_ARRAY", farr);
			
    } catch(SQLException e)  {
      logException(e);		
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
    }
	
    return fixLinkArray;
  }

  /**
   * linkInformation must hold the link value, then an Integer encode code, then an Integer page
   * code; the casts below depend on that layout.
   */
  public STRUCT toFixLinkStruct(Connection connection, String p_displayLabel,
                                Object[] linkInformation) throws Exception {

    Object[] fixLinkArray = new Object[4];
    STRUCT fixLinkStruct  = null;
    try {
      fixLinkArray[0] = collapse(p_displayLabel);
      fixLinkArray[1] = linkInformation[0];
      // -1 marks an absent link template and is stored as null. Any other code is stored as the
      // Integer itself.
      if(((Integer)linkInformation[1]).intValue() != -1)
        fixLinkArray[2] =  linkInformation[1];
      else
        fixLinkArray[2] = null;
        
      if(((Integer)linkInformation[2]).intValue() != -1)
        fixLinkArray[3] = linkInformation[2];
      else
        fixLinkArray[3] = null;

      fixLinkStruct = JDBCUtil.getStruct(connection, "MGMT_CS_FIX_LINK_DEF", fixLinkArray);

    } catch (SQLException e) {
      logException(e);
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - " + e.getMessage());
    }
    return fixLinkStruct;

}

  /**
   * Applies the same encoding and page mapping as getViolationCtxArray, but returns it as a
   * three-element array. For example, a template with encode "UIX" and no page flag gives value,
   * 2, 1, and a missing template gives null, -1, -1.
   */
  private Object[] getLinkTemplateValues(LinkTemplateT link){
    String linkValue = null;
    String linkEncode = null;
    String linkPage = null;
    int linkEncode_n = 1;
    int linkPage_n = 1;
    Object[] linkInformation = new Object[3];
    
                  
      if(link != null){
        linkValue = collapse(link.getValue());
        linkEncode = link.getEncode();
        linkPage = link.getIsEMPage();
        
        if(linkEncode != null){
          if("UIX".equals(linkEncode))
            linkEncode_n = 2;
          else
            linkEncode_n = 1;
            
        }
        
        if(linkPage != null)  
          linkPage_n = getTrueFalseInt(linkPage);
          
      }else{
        linkValue = null;
        linkEncode_n = -1;
        linkPage_n = -1;
      }   
    
      linkInformation[0] = linkValue;
      linkInformation[1] = new Integer(linkEncode_n);
      linkInformation[2] = new Integer(linkPage_n);
    
    return linkInformation;
  }


  /**
   * Converts simple-test conditions into MGMT_CS_SIMPLE_TEST_DEF structs, keeping their document
   * order as a stored position.
   */
  public ARRAY getSimpleTestArray(List<ConditionT> simpleTestList, Connection connection) throws Exception {

    Iterator<ConditionT> simpleTestIter = simpleTestList.iterator();
    ARRAY testArray = null;
    Object[] tarr = new Object[simpleTestList.size()];
    int i =0;
     
    String property = null;
    String operator = null; 
    String value = null;
    int operator_n = -1;
    
    try{
        while(simpleTestIter.hasNext()){
			
          ConditionT condition = simpleTestIter.next();
          property = condition.getProperty();
          operator = condition.getOperator();
          value = condition.getValue();
          // An unrecognised operator gives -1, which is stored as the integer -1.
          operator_n = getOperator(operator);
         
          // the position passed is 1-based, as i has already been incremented
          tarr[i++] = toSimpleTestStruct(connection, property,
                                         operator_n,
                                         value,
                                         i);
        }
			
        testArray = JDBCUtil.getArray(connection, "MGMT_CS_SIMPLE_TEST_ARRAY", tarr);
			
    } catch(SQLException e)  {
      logException(e);		
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - "+e.getMessage());
    }
	
    return testArray;
  }

  /**
   * Maps the six comparison operators to 1 through 6 in the order <, >, <=, >=, =, !=. Matching is
   * exact, so "<>" or "==" gives -1.
   */
  public int getOperator(String operator){
    
  
    if("<".equals(operator))
      return 1;
    else if(">".equals(operator))
         return 2;
    else  if("<=".equals(operator))
        return 3;
    else if(">=".equals(operator))
        return 4;
    else if("=".equals(operator))
        return 5;  
    else if("!=".equals(operator))
        return 6;
   
    return -1;
  }

  /**
   * Four attributes in declared order: property, operator code, value and the 1-based position.
   */
  public STRUCT toSimpleTestStruct(Connection connection, String p_property, int p_operator,
                                   String p_value, int p_position) throws Exception {

    Object[] tarray = new Object[4];
    STRUCT testStruct  = null;
    try {
      tarray[0] = p_property;
      tarray[1] = new Integer(p_operator);
      tarray[2] = p_value;
      tarray[3] = new Integer(p_position);
      
      testStruct = JDBCUtil.getStruct(connection, "MGMT_CS_SIMPLE_TEST_DEF", tarray);

    } catch (SQLException e) {
      logException(e);
      throw new Exception("Rollback Transaction -  Excpetion Create ARRAY types - " + e.getMessage());
    }
    return testStruct;

}
  /**
   * Replaces each run of two or more whitespace characters with one space and returns null for
   * null. For example "a \n  b" becomes "a b", while "a\tb" keeps its single tab, and leading or
   * trailing text is not trimmed.
   */
  private String collapse(String string) {
    String result = null;

    if (string != null) {
      result = string.replaceAll("\\s{2,}", " ");
    }
    return result;
  }
}
