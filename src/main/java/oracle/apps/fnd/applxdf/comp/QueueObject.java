package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class is for Queue objects. It is written to perform the various operations
 * on Queue objects like extraction of data from XML, remapping, creation of
 * the DDL, comparison and alter XML generation.
 */

public class QueueObject extends DBObject{
    /**
     * Schema name read from the source SXML. The remap step compares it with the target schema
     * user.
     */
    private String schemaName;

    /** Constructor with no parameters.
     */
    public QueueObject() { }

    /** Constructor with two parameters representing the 
     *  Parameters and XDFLogger objects.
     * @param theParam Parameters object
     * @param theLogger XDFLogger object
     */
    public QueueObject(Parameters theParam, XDFLogger theLogger) {
        param = theParam;
        logger = theLogger;
    }

    /**
     * This function extracts the necessary data from the given stripped 
     * SXML object.
     * @param xmlElm XMLElement object
     */
    @Override
    protected void getDataFromSXML(XMLElement xmlElm) {
        
            // The NAME and SCHEMA tags of the stripped SXML give the queue name and its owning
            // schema.
            objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
            schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
        
    }

    /**
     * This function is to extract information from the object read 
     * from the target database.
     * @param rset ResultSet object
     */
    @Override
    protected void getDataFromTargetDB(ResultSet rset)
    { }

    /**
     * This function gives the query to read information from the object in the 
     * target database.
     * @param arguments ArrayList object
     * @return String
     */
    @Override
    protected String prepareObjectQuery(ArrayList arguments) {
        // The query only checks that the queue exists; the selected NAME value is not read back,
        // because getDataFromTargetDB does nothing.
        StringBuilder qry = new StringBuilder("SELECT NAME from ");
        
        
        // A standalone run queries ALL_QUEUES; otherwise DBA_QUEUES is used.
        if (param.getStandalone()) qry.append(" ALL_QUEUES ");
         else qry.append(" DBA_QUEUES ");

         // The bind order must match the order of the arguments list: :1 is the queue name and :2
         // is the schema user.
         qry.append(" WHERE NAME = :1 AND OWNER= :2");
         arguments.add(objectName);
         arguments.add(param.getSchemaUserName());
         
        return qry.toString();
    }

    /**
    * This function returns the XSL file to be used for remapping.
    * @return String
    */
    @Override
    protected String getRemapXSLFile() { 
        return param.getXSLPath() + "kurmaq_queue.xsl";   
    } 

    /**
    * This function returns the parameters to be passed to the XSL file for
    * remapping.
    * @return Hashtable
    */
    @Override
    protected Hashtable getRemapParameters() {
        Hashtable remapParms = new Hashtable();
        String queueTableSchemaName = null;
        
        // This needs getDataFromSXML to have run first so schemaName is set. The names are trimmed
        // before comparing, so trailing blanks alone never trigger a schema remap.
        if((schemaName.trim()).equals(param.getSchemaUserName().trim()) == false)
        {         
            RemapParameters remapPar1 = 
                new RemapParameters(schemaName, param.getSchemaUserName());
            remapParms.put("REMAP_SCHEMA-1",remapPar1);   
        }
        
        // In a standalone run the queue table schema is the schema user, unless the type short
        // name is SYS or SYSTEM, which is kept as given.
        if(param.getStandalone()) {
            if ((typeAppShortName == null) || (typeAppShortName.length() == 0)) {
                queueTableSchemaName = param.getSchemaUserName();
            }
            else if ("SYSTEM".equalsIgnoreCase(typeAppShortName) || "SYS".equalsIgnoreCase(typeAppShortName))
                queueTableSchemaName = typeAppShortName.trim();
            else
               queueTableSchemaName = param.getSchemaUserName();    
        }
        else {
            // With no type short name in a non-standalone run, queueTableSchemaName stays null, so
            // no QUEUE_TABLE_SCHEMA entry is added.
            if ((typeAppShortName == null) || (typeAppShortName.length() == 0)) {
                
            }
            else if ("SYSTEM".equalsIgnoreCase(typeAppShortName) || "SYS".equalsIgnoreCase(typeAppShortName))
                
                queueTableSchemaName = typeAppShortName.trim();
            else if ("APPS".equalsIgnoreCase(typeAppShortName))
                queueTableSchemaName = param.getAppsUserName();
            else {
                // When application owner names are configured, the first one is used without
                // looking anything up.
                if (param.getAppOwnerNameVec().size() != 0) 
                    queueTableSchemaName = (String) param.getAppOwnerNameVec().get(0);
                else try {
                    // The schema is looked up by the upper-cased short name. A failure is only
                    // logged: the exit code is not set and no QUEUE_TABLE_SCHEMA entry is added.
                    DataCollect dcol = new DataCollect(logger);
                    String owner = dcol.getSchemaName(param,typeAppShortName.toUpperCase());
                    queueTableSchemaName = owner;
                    
                } catch (Exception e) {
                    logger.log("Error", "Exception thrown in getRemapParameters to get schema name.");
                    logger.log("Error", "Error message is " + e.getMessage());
                }
                 
            }
        }   
            // The queue table entry is added only when some schema was resolved above.
            if((queueTableSchemaName != null)) {
                RemapParameters remapPar2 = 
                    new RemapParameters(schemaName, queueTableSchemaName);
                remapParms.put("QUEUE_TABLE_SCHEMA-1",remapPar2);    
            }
        return remapParms;
    }

    /**
    * This function returns the XSL file that is used for creating the DDL.
    * @return String
    */
    @Override
    protected String getCreateDDLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kusqued.xsl";
        return ddlXSLFile;
    }

    /**
    * This function returns the parameters that are used in the XSL file that 
    * creates the DDL.
    * @return Hashtable
    */
    @Override
    protected Hashtable getCreateDDLParameters() {
        // Null means the create DDL stylesheet gets no extra parameters.
        return null;
    }

    /**
    * This function returns the XSL file that is used for creating the XML file
    * to be used as input for the alter stage.
    * @return String
    */
    @Override
    protected String getAlterXMLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kusque.xsl";
        return ddlXSLFile;
    }

    /**
    * This function returns the parameters that are used in the XSL file that 
    * creates the XML file to be used as input for the alter stage.
    * @return Hashtable
    */
    @Override
    protected Hashtable getAlterXMLParameters() {
        Hashtable alterDDLParms = super.getAlterXMLParameters();
        return alterDDLParms;
    }

    /**
     * Queue alter XML is passed on unchanged.
     */
    @Override
    public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
        return alterXML;      
    }

    /**
    * This function returns the HashMap containing clauses of a type that 
    * is to be removed
    */
    @Override
    protected HashMap getClauseTypeNotToEmit() {
        // Null means no clause types are removed for queues.
        return null;
    }

}
