/*
 * Holds the settings of one row-level security policy read from its SXML and supplies the
 * policy-specific pieces the generic DBObject flow calls for. These are the existence query, the
 * remap XSL file and schema remaps, the create and alter XSL files, a DBMS_RLS drop call, and a
 * hand-built add call for databases below version 9. getDataFromSXML fills every field and must
 * run first, because the query, remap and DDL methods all read them. The inherited objectName
 * holds the policy name, while baseObjectName holds the object the policy is attached to.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleCallableStatement;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

/* This class is derived from DBObject and contains the policy 
   object specific information.
*/

public class PolicyObject extends DBObject
{

    /**
     * Value of the NAME tag; bound as OBJECT_NAME in the existence query and passed as the object
     * to DROP_GROUPED_POLICY and ADD_POLICY.
     */
    private String baseObjectName;
    private String policyGroupName;
    /**
     * Source SCHEMA value; it is remapped to the target schema user when it differs, and
     * getBaseSchemaName returns it.
     */
    private String schemaName;
    private String functionSchemaName;
    private String policyFunctionName;
    private String packageName;
    /**
     * Statement type names joined with a comma and space, for example "SELECT, UPDATE"; empty when
     * the list has no entries.
     */
    private String statementTypes;
    /**
     * updateCheck and enable are copied unquoted into the pre-version-9 ADD_POLICY call, so their
     * SXML text stands as PL/SQL expressions there.
     */
    private String updateCheck;
    private String enable;

    public PolicyObject()
    {
    }
    
    public PolicyObject(Parameters theParam, XDFLogger theLogger)
    {
        param = theParam;
        logger = theLogger;
    }    
    
    protected void getDataFromSXML(XMLElement xmlElm)
    {
        baseObjectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
        objectName = XMLUtil.getTagNameValue(xmlElm, "POLICY_NAME");
        policyGroupName = XMLUtil.getTagNameValue(xmlElm, "POLICY_GROUP");
        functionSchemaName = XMLUtil.getTagNameValue(xmlElm, "FUNCTION_SCHEMA");
        policyFunctionName = XMLUtil.getTagNameValue(xmlElm, "POLICY_FUNCTION");
        packageName = XMLUtil.getTagNameValue(xmlElm, "PACKAGE");
        // Only the first STATEMENT_TYPE_LIST is read, and one must exist: with none, item(0)
        // returns null and the next call throws.
        NodeList stmtTypeListRowList = 
                         xmlElm.getElementsByTagName("STATEMENT_TYPE_LIST"); 
        XMLElement stmtTypeListRowListElm = 
                     (XMLElement)(stmtTypeListRowList.item(0));
        NodeList stmtTypeListEntryRowList = 
                     stmtTypeListRowListElm.getElementsByTagName("STATEMENT_TYPE_LIST_ENTRY"); 
        StringBuilder stTypes = new StringBuilder();
        // The first NAME is appended bare and each later one after ", ". Two entries SELECT and
        // INSERT give "SELECT, INSERT", with no trailing separator.
        if (stmtTypeListEntryRowList.getLength() > 0)
        {
          XMLElement tmpElm = 
                       (XMLElement)(stmtTypeListEntryRowList.item(0));
          NodeList tmpRowList = tmpElm.getElementsByTagName("NAME");
          stTypes.append(((XMLElement)(tmpRowList.item(0))).getText());
          for (int i = 1; i < stmtTypeListEntryRowList.getLength(); i++)
          {
            tmpElm = 
                     (XMLElement)(stmtTypeListEntryRowList.item(i));
            tmpRowList = tmpElm.getElementsByTagName("NAME");
            stTypes.append(", ");
            stTypes.append(((XMLElement)(tmpRowList.item(0))).getText());
          }
        }
        statementTypes = stTypes.toString();
        updateCheck = XMLUtil.getTagNameValue(xmlElm, "UPDATE_CHECK");
        enable = XMLUtil.getTagNameValue(xmlElm, "ENABLE");                
    }

    
    protected void getDataFromTargetDB(ResultSet rset)
    {
        //dummy that does nothing.
    }    

    /**
     * Standalone runs query ALL_POLICIES and others query DBA_POLICIES. The three arguments are
     * added in the order of the :1, :2, :3 binds: policy name, base object name, target schema
     * user.
     */
    protected String prepareObjectQuery(ArrayList arguments)
    {
        StringBuilder qry = new StringBuilder("SELECT POLICY_NAME from ");        
        
         if (param.getStandalone()) 
            qry.append(" ALL_POLICIES ");
         else 
            qry.append(" DBA_POLICIES ");
    
        qry.append(" WHERE POLICY_NAME = :1 AND OBJECT_NAME =:2 " + 
                    "AND OBJECT_OWNER = :3 ");
        
        arguments.add(objectName);        
        arguments.add(baseObjectName);        
        arguments.add(param.getSchemaUserName());        
        
        return qry.toString();      
    }     

    protected String getRemapXSLFile()
    {
        return param.getXSLPath() + "kurmpolicy.xsl";
    }
       
    /**
     * A remap entry is added only when a source schema differs from the target schema user after
     * trimming, so when both match the table comes back empty. Both schemaName and
     * functionSchemaName are trimmed here, so both must be non-null.
     */
    protected Hashtable getRemapParameters()
    {
        Hashtable remapParms = new Hashtable();

        if (!(schemaName.trim().equals(param.getSchemaUserName().trim())))
        {
            RemapParameters remapPar1 = 
                                new RemapParameters(schemaName,  
                                             param.getSchemaUserName());
            remapParms.put("REMAP_SCHEMA-1", remapPar1);
        }                
        if (!(functionSchemaName.trim().equals(param.getSchemaUserName().trim())))
        {
            RemapParameters remapPar2 = 
                                new RemapParameters(functionSchemaName,  
                                             param.getSchemaUserName());
            remapParms.put("POLICY_FUNCTION_SCHEMA-1", remapPar2);
        }                
        return remapParms;
    }    
    
    protected String getCreateDDLXSLFile()
    {
        String ddlXSLFile = param.getXSLPath() + "kusrlsd.xsl";
        return ddlXSLFile;
    }

    protected Hashtable getCreateDDLParameters()
    {
        return null;
    }

    protected String getAlterXMLXSLFile()
    {
        String ddlXSLFile = param.getXSLPath() + "kuarls.xsl";
        return ddlXSLFile;
    }

    protected Hashtable getAlterXMLParameters()
    {
        Hashtable alterDDLParms = super.getAlterXMLParameters();       
        return alterDDLParms;
    }

    /** Modifies the given alterXML. The given alterXML is analyzed 
        and processed for additional processing to ensure that the 
        alter DDL derived from the transformation of this alterXML
        is valid. Depending on the type of object, this procedure
        may make a copy of the given alterXML and modify the copy.
        In other cases, this method may simply return the given
        alterXML
        
        @param alterXML  The alterXML to be validated for processing.
        @returns the XMLDocumentFragment representing either a copy of 
                 the given alterXML that has been modified, or the 
                 given alterXML itself.
    */
    public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML)
    {
        //no validations are required.
        return alterXML;
    }

    protected HashMap getClauseTypeNotToEmit()
    {
        return null;   
    }
    
    /**
     * Drops the policy from its group with DBMS_RLS.DROP_GROUPED_POLICY on the apps connection,
     * using param.getSchemaName() as the object schema rather than the schema user used elsewhere.
     * Failures are logged and set exit code 1 instead of being thrown; only closing the statement
     * can throw to the caller.
     */
    public void removePolicy() throws Exception
    {

        Connection schemaConn = null;
        OracleCallableStatement oracleCallStmt = null;
        try
        {
          
            schemaConn = param.getAppsConnection();
            String callSt = "begin DBMS_RLS.DROP_GROUPED_POLICY(:1 , :2 , " + 
                                                              ":3, :4); "+
                            "end;";
            oracleCallStmt = (OracleCallableStatement) 
                             schemaConn.prepareCall(callSt);            
            // Binds follow DROP_GROUPED_POLICY's positional parameters: object schema, object
            // name, policy group, policy name.
            oracleCallStmt.setString(1, param.getSchemaName());
            oracleCallStmt.setString(2, baseObjectName); 
            oracleCallStmt.setString(3, policyGroupName); 
            oracleCallStmt.setString(4, objectName);
            oracleCallStmt.execute();            
        }
            
        catch (Exception e)
        {
            logger.log("Error", e.getMessage());
            param.setExitCode(1);
        }
        finally
        {
            if (oracleCallStmt != null)
            {
                oracleCallStmt.close();
            }
        }            
    }

    /**
     * Builds a complete anonymous PL/SQL block that calls DBMS_RLS.ADD_POLICY with named arguments
     * from the loaded fields, for when the XSL create path is not taken. The object schema is the
     * target schema user, not the source SCHEMA.
     */
    public String getCreateDDLUnderVersionNine()
    {
      String tempPkg = "";
      // A non-blank package prefixes the function name, so package P and function F give
      // POLICY_FUNCTION => 'P.F'; otherwise the bare function name is used.
      if (packageName != null && packageName.trim().length() > 0)
        tempPkg = packageName + ".";
      StringBuilder sqlStmt = new StringBuilder();
      sqlStmt.append(" BEGIN DBMS_RLS.ADD_POLICY ( OBJECT_SCHEMA => '");
      sqlStmt.append(param.getSchemaUserName());
      sqlStmt.append("' , OBJECT_NAME => '");
      sqlStmt.append(baseObjectName);
      sqlStmt.append("',  POLICY_NAME => '");
      sqlStmt.append(objectName);
      sqlStmt.append("',  POLICY_FUNCTION => '");
      sqlStmt.append(tempPkg);
      sqlStmt.append(policyFunctionName);
      sqlStmt.append("',  STATEMENT_TYPES => '");
      sqlStmt.append(statementTypes);
      sqlStmt.append("',  UPDATE_CHECK => ");
      sqlStmt.append(updateCheck);
      sqlStmt.append(",  ENABLE => ");
      sqlStmt.append(enable);
      sqlStmt.append(" ); END;");
      return sqlStmt.toString();
    }
    
    /**
     * Read by PolicyComparison to diff the policy as a dependent of this object.
     */
    public String getBaseObjectName()
    {
      return baseObjectName;
    }

    public String getBaseSchemaName()
    {
      return schemaName;
    }    
}
