package oracle.sysman.eml.metrics.template.parser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for importing Monitoring Templates from a XML file
 * into the OMS repository.
 * It uses methods of the Jaxb class to parse the XML file to a MonitoringTemplate 
 * object.
 */
public class ImportMS
{
	private static Category s_log = Category.getInstance(ImportMS.class.getName());
	
	private static final String CREATE_TEMPLATE = 
			"begin mgmt_template.create_template   "+
			  "(p_target_type =>?,"+
			   "    p_template_name => ?,"+
			   "    p_description => ?,"+
			   "    p_is_public => ?,"+
			   "    p_metric_list => ?,"+
			   "    p_collection_list => ?,"+
			   "    p_policy_list => ?"+
			 "  ); end;";
	
	/**
	 * Constructor of ImportMS class
	 */
	public ImportMS()
	{
    
	}
	
	/**
	 * This the the main method in the ImportMS class responsible for importing of
	 * Monitoring Templates. It initialise the JAXB context , unmarshalls the xml file
	 * into a object based hierarchial tree, validates the system version with the one
	 * mentioned in the file and importing the parsed tree into the M_S tables in the OMS
	 * repository.
	 * @throws VersionMismatchException
	 * @throws MSParseException
	 * @throws SQLException
	 * @throws JAXBException
	 */
	
	public void importTemplate(Connection conn, String fileName, InputStream extraInfo)throws 
	VersionMismatchException, MSParseException, SQLException, JAXBException
	{
		// Construct validation event handler.  
		ValidationEventHandler veh = new MSXmlValidationEventHandler();
		//		Constant to store the package name
		String instancePath =  "oracle.sysman.eml.metrics.template.parser";
	    JAXBContext jc = JAXBContext.newInstance(instancePath);
	    Unmarshaller u = jc.createUnmarshaller(); 	   
	    // Set the validation event handler 
	    u.setValidating(true);    
	    // The handler must be installed before unmarshal, otherwise validation errors would be
	    // reported by the default handler and never reach the error list read below.
	    u.setEventHandler(veh);

	    // Get hold of the root of the Object Based Tree.
    	MonitoringTemplate ms = (MonitoringTemplate)u.unmarshal(extraInfo);
    	
    	// Errors are collected by the handler rather than thrown, so unmarshal returns a tree even
    	// for an invalid file and the check has to happen here, before anything touches the
    	// repository.
    	ArrayList validationErrors=((MSXmlValidationEventHandler)veh).getErrors();

		if(!validationErrors.isEmpty()) 
		{
			s_log.error("Validation Errors!\n");

			for(Iterator veIter=validationErrors.iterator();veIter.hasNext();) 
			{
				s_log.error(veIter.next().toString()+"\n");
			}

			//log the error and throw exception
			String [] args = {"" + validationErrors.toString() + ""};
			// The whole error list is passed as a single argument, so the exception message
			// carries every validation error, not just the first.
			throw new MSParseException(args);
		}  
		//	validate version 
		validateVersion(conn, ms);
		// create M_S in repository
		createMSinRepository(conn, ms);
	
	}
	
	/**
	 * This method matches the OMS version mentioned in the M_S with the one existing in the
	 * MGMT_VERSIONS table.
	 * @param connection
	 * @param ms
	 * @throws VersionMismatchException
	 * @throws SQLException
	 */
	
	public void validateVersion(Connection connection, MonitoringTemplate ms)
	throws VersionMismatchException, SQLException
	{
		String omsVersion = null;
		String stdOmsVersion = ms.getOmsVersion();
		
		Statement stmt=null;
		ResultSet rs=null;
		try
		{
			stmt=connection.createStatement();
			rs= stmt.executeQuery("SELECT version FROM MGMT_VERSIONS WHERE COMPONENT_NAME='CORE'");
			// The query is expected to return exactly one row; extra rows are ignored and only the
			// first version is read.
			rs.next();
			omsVersion=rs.getString(1);
		}
		finally
		{
			if(stmt!=null)
			{
				stmt.close();
			}
			if(rs!=null)
			{
				rs.close();
			}
		}
		if(!omsVersion.equals(stdOmsVersion)) 
		{
			throw new VersionMismatchException(stdOmsVersion, omsVersion);
		}
	}
    
    public void createMSinRepository(Connection connection, MonitoringTemplate ms)
    throws SQLException, MSParseException{
    
  
    
        int ibindvar = 0;	
		// The slots are in the same order as the last three binds of CREATE_TEMPLATE: metrics,
		// collections, then policies.
		ARRAY[] array = new ARRAY[3];
		
		// The three arrays are built before the call is prepared, so a bad schedule date
		// (MSParseException) or a failed type lookup aborts before any statement is opened.
		array[0] = this.fillThresholds(connection, ms);
		array[1] = this.fillCollections(connection, ms);  
		array[2] = this.fillPolicies(connection, ms);
		
       	OracleCallableStatement stmt=(OracleCallableStatement)connection.prepareCall(CREATE_TEMPLATE); 
        try
        {
        stmt.clearParameters();
        // Binds are positional and must follow the parameter order in CREATE_TEMPLATE exactly;
        // changing the order of these calls would send values to the wrong named parameters.
        ibindvar++;
        stmt.setString(ibindvar, ms.getTargetType());
		ibindvar++;
		stmt.setString(ibindvar, ms.getTemplateName());
		ibindvar++;
		stmt.setString(ibindvar, ms.getDescription());
		ibindvar++;
		// The is_public text must be a plain decimal integer; anything else throws
		// NumberFormatException, which is not among the declared exceptions.
		stmt.setInt(ibindvar, Integer.parseInt(ms.getIsPublic()));
		ibindvar++;
		stmt.setArray(ibindvar, array[0]);
		ibindvar++;
		stmt.setArray(ibindvar, array[1]);
		ibindvar++;
		stmt.setArray(ibindvar, array[2]);
    stmt.execute();
        }
        finally
        {
            stmt.close();
        }
    
    }
	
	/**
	 * This method creates an Array of threshold structs for the Monitoring Template.
	 * @param conn
	 * @param ms
	 * @return the MGMT_MNTR_METRIC_ARRAY of thresholds
	 * @throws SQLException
	 */
	
	private ARRAY fillThresholds(Connection conn, MonitoringTemplate ms) 
	throws SQLException 
	{
			
		// get the thresholds
		List thresholdList = ms.getThreshold();
		ThresholdT threshold = null;
	
		// create a vector
		Vector metricThrVec = new Vector();
		Iterator thresholdIter = thresholdList.iterator();
		
		// loop over the List object and construct the STRUCT object
		while(thresholdIter.hasNext()) 
		{
			threshold = (ThresholdT) thresholdIter.next();
			
			List kvList = threshold.getKeyValue();
			Object[] policyConfigArray= fillKeyValArray(conn, ms, kvList);
			
			// The slot order matches the attribute order of the MGMT_MNTR_METRIC database type;
			// adding or moving a field means changing both in step.
			Object obj2[] = new Object[6];
			obj2[0] = threshold.getMetricName();
			obj2[1] = threshold.getMetricColumn();
			obj2[2] = threshold.getCollName();
			obj2[3] = ParserUtils.getTrueFalseInteger(threshold.getIsEnabled());
			obj2[4] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_VAL_ARRAY", policyConfigArray);
			obj2[5] = ParserUtils.getTrueFalseInteger(threshold.getAddOrDelete());
			// add to struct vector
			metricThrVec.addElement(JDBCUtil.getStruct(conn, "MGMT_MNTR_METRIC", obj2));
		}
		
		// convert vector object to a struct array
		Object[] metricThrArray = new STRUCT[ metricThrVec.size() ];
		metricThrVec.toArray(metricThrArray);												
		
		return JDBCUtil.getArray(conn, "MGMT_MNTR_METRIC_ARRAY", metricThrArray);
	}
		
	/**
	 * This method creates an ARRAY of policy structs.
	 * @param conn
	 * @param ms
	 * @return the MGMT_MNTR_POLICY_ARRAY of policies
	 * @throws SQLException
	 */
	private ARRAY fillPolicies(Connection conn, MonitoringTemplate ms) 
	throws SQLException 
	{
		// get the policies
		List policyList = ms.getPolicy();
		PolicyT policy = null;
	
		// create a vector
		Vector policyThrVec = new Vector();
		Iterator policyIter = policyList.iterator();
		
		// loop over the List object and construct the STRUCT object
		while(policyIter.hasNext()) 
		{
			policy = (PolicyT) policyIter.next();
			
			List kvList = policy.getKeyValue();
			Object[] policyConfigArray= fillKeyValArray(conn, ms, kvList);
		
			// The slot order matches the MGMT_MNTR_POLICY database type attributes.
			Object obj2[] = new Object[4];
			obj2[0] = policy.getPolicyName();
			obj2[1] = policy.getCollName();
			obj2[2] = ParserUtils.getTrueFalseInteger(policy.getIsEnabled());
			obj2[3] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_VAL_ARRAY", policyConfigArray);
			
			// add to struct vector
			policyThrVec.addElement(JDBCUtil.getStruct(conn, "MGMT_MNTR_POLICY", obj2));
		}
		
		// convert vector object to a struct array
		Object[] policyThrArray = new STRUCT[ policyThrVec.size() ];
		policyThrVec.toArray(policyThrArray);												
		
		return JDBCUtil.getArray(conn, "MGMT_MNTR_POLICY_ARRAY", policyThrArray);			
	}
	
	private Object[] fillKeyValArray(Connection conn, MonitoringTemplate ms, List kvList) 
	throws SQLException 
	{
		
		// array to store all struct objects
		Object[] policyConfigArray = new STRUCT[ kvList.size() ];
		KeyValueT kv = null;
		Iterator kvIter = kvList.iterator();
		int j=0;
		
		while(kvIter.hasNext()) 
		{
			kv = (KeyValueT) kvIter.next();
			List keyCondList = kv.getKeyCondition();
			KeyConditionT keyCond = null;
			Object[] keyArray = new STRUCT[keyCondList.size()];

			Iterator keyCondIter = keyCondList.iterator();
			int i=0;
			while(keyCondIter.hasNext()) 
			{
				keyCond = (KeyConditionT) keyCondIter.next();
				Object[] keyObj = new Object[3];
				keyObj[0] = keyCond.getKeyValue();
				// When has_wildcard is absent, slot 1 stays null and reaches the struct as a null
				// attribute.
				if(keyCond.getHasWildcard()!=null)
				{
					keyObj[1]=ParserUtils.getTrueFalseInteger(keyCond.getHasWildcard().toString());
				}
				keyObj[2] = keyCond.getKeyColumnName();
				
				keyArray[i++] = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_COL_COND", keyObj);
			}
			Vector policyConfigParamVec = new Vector();
			// get the ParamValue elements
			List paramValueList = kv.getParamValue();
			ParamValueT paramValue = null;
			Iterator paramValueIter = paramValueList.iterator();
			while(paramValueIter.hasNext()) 
			{
				paramValue = (ParamValueT) paramValueIter.next();
				//				 create struct object
				Object[] obj = new Object[4];
				if(paramValue.getName()!=null&&!paramValue.getName().equals(""))
				{
					obj[0] = paramValue.getName();
				}
				else
				{
					// A missing or empty parameter name is sent as a single space, never as null
					// or an empty string.
					obj[0]=" ";
				}
				obj[1] = paramValue.getCritThreshold();
                obj[2] = paramValue.getWarnThreshold();
                obj[3] = paramValue.getInfoThreshold();
                								  
                // add in vec
                policyConfigParamVec.addElement(JDBCUtil.getStruct(conn, "MGMT_POLICY_PARAM_VAL", obj));
			}
				
			// now make array of struct objects
			Object[] policyConfigParamArray = new STRUCT[ policyConfigParamVec.size() ];
			policyConfigParamVec.toArray(policyConfigParamArray);

			// create struct object for the MGMT_POLICY_KEY_VAL struct
			Object[] obj1 = new Object[17];		
			obj1[0] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_COL_COND_ARRAY", keyArray);
			obj1[1] = ParserUtils.getTrueFalseInteger(kv.getIsException());
			obj1[3] = kv.getCritActionName();
				obj1[4] = kv.getWarnActionName();
				obj1[5] = kv.getInfoActionName();
			obj1[6] = kv.getAgentFixit();
			obj1[7] = ParserUtils.getTrueFalseInteger(kv.getSimultaneousActions());			
			if(kv.getImportance()!=null)
			{
				// intValue() silently truncates a BigInteger that is too large for an int, so only
				// values in int range arrive unchanged.
				obj1[8] = new Integer(kv.getImportance().intValue());
			}
			if(kv.getNumOccurrences()!=null)
			{
				obj1[9] = new Integer(kv.getNumOccurrences().intValue());
			}
			obj1[10] = ParserUtils.getTrueFalseInteger(kv.getIsPush());

			if(kv.getConditionOperator()!=null)
			{
				obj1[11] = new Integer(kv.getConditionOperator().intValue());
			}
			
			if(kv.getMessage()!=null)
			{
				obj1[12] = kv.getMessage().getValue();
				obj1[13] = kv.getMessage().getNlsid();
			}
			if(kv.getClearMessage()!=null)
			{
				obj1[14] = kv.getClearMessage().getValue();
				obj1[15] = kv.getClearMessage().getNlsid();
			}
			obj1[16] = JDBCUtil.getArray(conn,"MGMT_POLICY_PARAM_VAL_ARRAY", policyConfigParamArray);
				
				
			// add to array
			policyConfigArray[j++] = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_VAL", obj1);
		}
		return policyConfigArray;

	}
	
	/**
	 * This a decomposition method which creates an ARRAY of 
	 * Collection STRUCTS which contains metics.
	 * @param conn
	 * @param ms
	 * @return the MGMT_MNTR_COLLECTION_ARRAY of collections
	 * @throws SQLException
	 */
	
	private ARRAY fillCollections(Connection conn, MonitoringTemplate ms) 
	throws SQLException, MSParseException 
	{
		// get the collections
		List collectionList = ms.getCollection();
		CollectionT collection = null;
		// create a vector
		Vector collectionVec = new Vector();
		Iterator collectionIter = collectionList.iterator();
		while(collectionIter.hasNext()) 
		{
        collection  = (CollectionT)collectionIter.next();
        List metricList = collection.getMetric();
        MetricT metric = null;
        // create a vector
        Vector metricVec = new Vector();
        Iterator metricIter = metricList.iterator();
        while(metricIter.hasNext()) 
        {
          metric = (MetricT)metricIter.next();
          List propertyList = metric.getProperty();
          PropertyT property = null;
          // create a vector
          Vector propVec = new Vector();
          Iterator propIter = propertyList.iterator();
          while(propIter.hasNext()) 
          {
            property = (PropertyT)propIter.next();
            Object[] prop = new Object[2];
            prop[0] = property.getNAME();
            prop[1]= property.getValue();
            STRUCT struct = JDBCUtil.getStruct(conn, "MGMT_COLL_PROP",
                                  prop);
            // add to struct vector
            propVec.addElement(struct);
          }
          
          // creating the ARRAY object for property
          // convert vector object to a struct array
          Object[] propArray = new STRUCT[ propVec.size() ];
          propVec.toArray(propArray);
          // No credentials are read from the file, so every metric always gets an empty credential
          // array.
          Object[] credArray = new STRUCT[ 0 ];
          // create struct object for the MGMT_COLL_METRIC struct
          Object[] metricObj = new Object[3];
          metricObj[0] = metric.getNAME();  
          metricObj[1] = JDBCUtil.getArray(conn,"MGMT_COLL_PROP_ARRAY", propArray);
          metricObj[2] = JDBCUtil.getArray(conn,"MGMT_CRED_ARRAY", credArray);                            

          // add in vector
          metricVec.addElement(JDBCUtil.getStruct(conn, "MGMT_COLL_METRIC", metricObj));
        }
        Object[] metricArray = new STRUCT[ metricVec.size() ];
        metricVec.toArray(metricArray);
		
        //	 create struct object for MGMT_COLL_SCHEDULE_OBJ table
			
        Object[] scheduleObj = new Object[8];
        ScheduleT schedule = collection.getSchedule();
        if( null != schedule)
        {
        
        // create an array for storing months
        List monthList = schedule.getMonth();
        BigDecimal[] months = new BigDecimal[monthList.size()];
        Iterator monthIter = monthList.iterator();
        
        // create an array for storing days
        List dayList = schedule.getDay();
        BigDecimal[] days = new BigDecimal[dayList.size()];
        Iterator dayIter = dayList.iterator();
        
        // store the months and days in the arrays
        int i=0;
        while(monthIter.hasNext()) 
        {
          // Month and day entries must be decimal number strings; anything else throws
          // NumberFormatException.
          months[i] = new BigDecimal((String)monthIter.next());
          i++;
        }
        i=0;
        while(dayIter.hasNext()) 
        {
          days[i] = new BigDecimal((String)dayIter.next());
          i++;
        }
			
        // strict parser for the schedule start and end times
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Non-lenient parsing rejects out-of-range fields; for example "2005-02-30 10:00:00"
        // throws ParseException instead of rolling over to 2 March.
        fmt.setLenient(false);
        
        scheduleObj[0] = new Integer(schedule.getFrequencyCode().intValue());
        
        try
        {
          if(schedule.getStartTime()!=null)
          {
            scheduleObj[1] = new Timestamp(fmt.parse(schedule.getStartTime().toString()).getTime());
            
          }
          if(schedule.getEndTime()!= null)
          {
            scheduleObj[2] = new Timestamp(fmt.parse(schedule.getEndTime().toString()).getTime());
          }
        }
        catch(ParseException ex)
        {
          String [] args = {ex.getMessage()};
          throw new MSParseException(args);
        }
        
        if(schedule.getExecutionHours()!=null)
        {
          scheduleObj[3] = new Integer(schedule.getExecutionHours().toString());
        }
        if(schedule.getExecutionMinutes()!=null)
        {
          scheduleObj[4] = new Integer(schedule.getExecutionMinutes().toString());
        }
        if(schedule.getInterval()!=null)
        {
          scheduleObj[5] = new Integer(schedule.getInterval().toString());
        }
        scheduleObj[6] = JDBCUtil.getArray(conn,"MGMT_INTEGER_ARRAY", months);
        scheduleObj[7] = JDBCUtil.getArray(conn,"MGMT_INTEGER_ARRAY", days);
        }

        // Slot 2 of MGMT_MNTR_COLLECTION is never set and is passed as null.
        Object obj[] = new Object[8];
        obj[0] = collection.getCollName();
        obj[1] = ParserUtils.getTrueFalseInteger(collection.getIsEnabled());
        obj[3] = ParserUtils.getTrueFalseInteger(collection.getStoreMetric());
        if(collection.getUploadFrequency() != null)
        {
          obj[4] = new Integer(collection.getUploadFrequency().toString());
        }
        obj[5] = collection.getScheduleEx();
        obj[6] = JDBCUtil.getStruct(conn, "MGMT_COLL_SCHEDULE_OBJ", scheduleObj);
        obj[7] = JDBCUtil.getArray(conn,"MGMT_COLL_METRIC_ARRAY", metricArray);		
        collectionVec.addElement(JDBCUtil.getStruct(conn, "MGMT_MNTR_COLLECTION", obj));
		}
		
		// convert vector object to a struct array
		Object[] collectionArray = new STRUCT[ collectionVec.size() ];
		collectionVec.toArray(collectionArray);												
		
		return JDBCUtil.getArray(conn, "MGMT_MNTR_COLLECTION_ARRAY", collectionArray);			
	}	

	/**
	 * Validation event handler that collects the validation errors reported
	 * while the template xml is unmarshalled.
	 */
	
	class MSXmlValidationEventHandler implements ValidationEventHandler
	{
		ArrayList m_validation_error_list=null;
		
		public MSXmlValidationEventHandler()
		{
			m_validation_error_list=new ArrayList();
		}
		
		public boolean handleEvent(ValidationEvent ve) 
		{
			ValidationEventLocator locator=ve.getLocator();
			
			// A negative line number means the locator has no position, so the prefix is dropped
			// and only the message is kept; for example, line 12 gives "12:message".
			StringBuffer message=
				new StringBuffer((locator.getLineNumber()>=0?locator.getLineNumber()+":":""));
			
			message.append(ve.getMessage());
			
			m_validation_error_list.add(message.toString());
			 
			// Returning true tells JAXB to keep going after each event, so all validation errors
			// in the file are gathered in one pass instead of stopping at the first.
			return true;
		}

		public ArrayList getErrors()
		{
			return m_validation_error_list;
		}
	}  
}
