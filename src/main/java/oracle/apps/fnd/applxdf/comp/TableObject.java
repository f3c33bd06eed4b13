package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableObject  extends DBObject
{
    private   ArrayList columnList ;
    /**
     * Used as a set keyed by column name; the values put here are always null. Only initFields
     * creates a fresh map, so names collected by repeated processObsoleteTableColumn calls
     * accumulate.
     */
    private  HashMap obsoleteColNames;       // column names which should add obsolete flag
    /**
     * Holds plain SQL strings built by doCreateDDLConstraints; doConstraints reads it when the
     * table did not exist and casts each element to String.
     */
    private  ArrayList notToEmitCreateDDLArray ;
    /**
     * Source schema from the SXML; it is the source side of REMAP_SCHEMA-1, and type owners equal
     * to it are not remapped again.
     */
    private String schemaName;
    /**
     * True as soon as any GLOBAL_TEMPORARY element appears in the SXML, whatever its content.
     */
    private boolean isGlobalTemporary;
    /**
     * Stays null unless the table is temporary and a RELATIONAL_TABLE element exists;
     * checkGlobalTemporaryDifferent compares the target duration only when it is set.
     */
    private String onCommitVal;                 // for global temporary table preserve rows or delete rows
    /**
     * Holds "Y" or "N" once getTableTypeInfo has run and null before that; getCreateDDLParameters
     * calls toUpperCase on it, so it must be set first.
     */
    private String iotType ;
    /**
     * These three hold columns 1 to 3 of the dictionary query: the temporary flag (never null
     * thanks to NVL), DURATION and TABLESPACE_NAME of the live table.
     */
    private String targetDBDuration ;
    private String targetDBTemporaryStr ;
    private String targetDBTableSpaceName ;
    private String localManagedTab ;
    /**
     * The TSCLASSIFICATION value from the AOL metadata; a null value makes getRemapParameters fail
     * in non-standalone mode.
     */
    private String tableSpaceType ;
    /**
     * Text of the first TABLESPACE element in the SXML; the remaining TABLESPACE elements are
     * treated as overflow tablespaces.
     */
    private String tablespaceName ;
    /**
     * The replacement tablespace returned by DataCollect; every source tablespace that is remapped
     * is remapped to this single name.
     */
    private String replaceTSpace;
    private String tableOwner;
    private boolean indexExists;
    /**
     * All TABLESPACE elements of the SXML; stays null in standalone mode, where only the
     * standalone branch of getRemapParameters runs and does not read it.
     */
    private NodeList tsNodeList;
    /**
     * TYPEMD elements whose OWNERNAME values are remapped to the schema user in standalone mode.
     */
    private NodeList typeList ;
    /**
     * getClauseTypeNotToEmit reads this flag; doCreateDDLConstraints sets it only for the duration
     * of one getAlterDDLArrayToExecute call.
     */
    private boolean inConstraint;      // use in generating alter/create ddl. if true, it will create constraint ddl
    private boolean rebuildIndexes;      // set when a LONG or LONG RAW column requires the indexes to be rebuilt
    /**
     * Maps constraint NAME to its ISLOGICAL text; doConstraints executes a constraint only when
     * this value is "n" in any case.
     */
    private HashMap isLogicalHashMap;           // use to get the isLogical info in AOL metadata xml
    
    
    /**
     * Element names looked up in the SXML and AOL metadata; getElementsByTagName matches them
     * case-sensitively, while getTableElement compares TABLE_TAG ignoring case.
     */
    private static final String TABLE_TAG = "TABLE";
    private static final String COMMENT_TAG = "COMMENT";
    private static final String COL_LIST_TAG = "COL_LIST";
    private static final String COL_LIST_ITEM_TAG = "COL_LIST_ITEM";
    private static final String NAME_TAG = "NAME";
    private static final String NOT_NULL_TAG = "NOT_NULL";
    private static final String DATATYPE_TAG = "DATATYPE";
    private static final String TYPEMD_TAG = "TYPEMD";
    private static final String PK_ITEM_TAG = "PRIMARY_KEY_CONSTRAINT_LIST_ITEM";
    
    
    /**
     * Shared by both constructors; fields not assigned here (schema name, ON COMMIT value and the
     * target DB values) start as null by Java default.
     */
    private void initFields()
    {
        columnList = new ArrayList();
        obsoleteColNames = new HashMap();
        notToEmitCreateDDLArray = new ArrayList();
        isGlobalTemporary = false;
        iotType = null;
        localManagedTab = "DICTIONARY"; //if no tablespace specified, the default is DICTIONARY managed
        tableSpaceType = null;
        tablespaceName = null;
        replaceTSpace = null;
        tableOwner = null;
        indexExists = false;
        tsNodeList = null;
        typeList = null;
        inConstraint = false;
        rebuildIndexes = false;
        isLogicalHashMap = new HashMap();
    }
    
    /**
     * This constructor leaves the inherited param and logger unassigned, yet most methods
     * dereference them, so they must be set before use.
     */
    public TableObject()
    {
        initFields();
    }
    
    public TableObject( Parameters param, XDFLogger logger)
    {
        initFields();
        this.param = param;
        this.logger = logger;
    }
    
    /**
     *  Returns the TABLE element found inside the ROW tags and records whether
     *  an INDEX row exists. Without ROW tags the given element itself is returned.
     **/
    protected XMLElement getTableElement(XMLElement xmlElm)
    {
        XMLElement tableXMLNode = null;
        // ROW elements are found at any depth; when several ROW elements hold a TABLE, the loop
        // keeps overwriting tableXMLNode, so the last one is returned.
        NodeList rowList = xmlElm.getElementsByTagName("ROW");
        for (int j = 0; j < rowList.getLength(); j++)
        {
            XMLElement rowListElm = (XMLElement)rowList.item(j);
            // The object element is the first child of each ROW, or its next sibling when the
            // first child is whitespace. A ROW with only whitespace would give a null sibling here.
            XMLNode ignoreNode = (XMLNode)rowListElm.getFirstChild();
            XMLNode siblingNode = ignoreNode.getNodeType() == Node.ELEMENT_NODE ? ignoreNode : (XMLNode)ignoreNode.getNextSibling();
            String nodeTag = siblingNode.getNodeName() ;
            if (nodeTag != null)
            {
                {
                    // Tags other than TABLE and INDEX are ignored, and the comparison ignores
                    // case.
                    if (nodeTag.equalsIgnoreCase(TABLE_TAG))
                        tableXMLNode = (XMLElement)siblingNode;
                    else if (nodeTag.equalsIgnoreCase("INDEX"))
                        indexExists = true;
                }
            }
        }
        // Without any ROW the input element is returned as is; when ROW elements exist but none
        // holds a TABLE, the result is null.
        if (rowList.getLength() == 0)
            tableXMLNode = xmlElm;
        return tableXMLNode ;
    }
    
    @Override
    protected void getDataFromSXML(XMLElement xmlElm)
    {
        // The logical table name read here is what getPhysicalObjectName and the dictionary
        // queries start from.
        objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
        
        // In standalone mode no tablespace data is read, so tablespaceName and tsNodeList stay
        // null.
        if ( ! param.getStandalone() )
        {
            tsNodeList = xmlElm.getElementsByTagName("TABLESPACE");
            if (tsNodeList.getLength() > 0)
            {
                // Only the first TABLESPACE element gives the primary tablespace; its first child
                // is expected to be the text node.
                Node tsElm = tsNodeList.item(0).getFirstChild();
                tablespaceName = tsElm.getNodeValue() ;
                logger.log("Info", "Table Space is: " + tablespaceName);
            }
        }
        // type owners are remapped to the schema owner in getRemapParameters
        typeList = xmlElm.getElementsByTagName(TYPEMD_TAG);
        // Presence alone decides temporariness; the element's value is not inspected.
        NodeList globalTempNodeList = xmlElm.getElementsByTagName("GLOBAL_TEMPORARY");
        
        if ( globalTempNodeList.getLength() > 0)
        {
            isGlobalTemporary = true ;
        }
        
        if(isGlobalTemporary)
        {
            // Only the first RELATIONAL_TABLE is read; a temporary table without one leaves
            // onCommitVal null, which makes the duration check in checkGlobalTemporaryDifferent
            // pass.
            NodeList relTableNodeList = xmlElm.getElementsByTagName("RELATIONAL_TABLE");
            if (relTableNodeList.getLength() > 0)
            {
                XMLElement relTableElm = (XMLElement )relTableNodeList.item(0);
                onCommitVal = XMLUtil.getTagNameValue(relTableElm, "ON_COMMIT");
            }
        }
        
        // get the application short name
        if ( aolMetaData != null && ! param.getStandalone() )
        {
            try
            {
                NodeList tabList = aolMetaData.getElementsByTagName("TABLE");
                if (tabList.getLength() != 0)
                {
                    String appShortName = XMLUtil.getTagNameValue((XMLElement)tabList.item(0), "OBJECTOWNER");
                    // A missing or blank owner is an error: exit code 1 and an early return, so
                    // setAppShortName is skipped.
                    if ((appShortName == null) || (appShortName.trim().equals("")))
                    {
                        logger.log("Error",
                                   "Unable to find Application short name.");
                        param.setExitCode(1);
                        return;
                    }
                    param.setAppShortName(appShortName);
                    logger.log("DEBUG_LEVEL_3",
                               "Application short name is: " + appShortName);
                }
            }
            catch (Exception e)
            {
                logger.log("Error", "Exception happened in getting the apps short name.");
                logger.log("Error", "The error message is" + e.getMessage());
                param.setExitCode(1);
            }
        }
    }


    @Override
    protected String prepareObjectQuery(ArrayList arguments)
    {
        // NVL turns a null TEMPORARY column into 'N', so checkGlobalTemporaryDifferent always gets
        // a string for an existing table.
        StringBuilder qry = new StringBuilder("SELECT NVL(TEMPORARY,'N'), DURATION, TABLESPACE_NAME from ");
        // Standalone mode uses ALL_TABLES, limited to what the connected user can see; otherwise
        // DBA_TABLES is queried.
        if (param.getStandalone())
            qry.append(" ALL_TABLES ");
        else
            qry.append(" DBA_TABLES ");

        qry.append (" where  table_name = :1 and owner=:2");
        // checkTargetDBObjectExists may already have put the base table name of an editioning view
        // into the list; then that name binds :1 instead of objectName. Example: a list of [XX_T1]
        // becomes [XX_T1, schema user].
        if (arguments.isEmpty())
            arguments.add(objectName);
        // Binding is by list position, so the owner must be the second element; the caller's list
        // must hold at most the table name when passed in.
        arguments.add(param.getSchemaUserName());
        return qry.toString();
    }

    
    @Override
    protected void getDataFromTargetDB(ResultSet rset)
    {
        try
        {
            // The caller must have moved the cursor to a row with next(); the column indexes
            // follow the SELECT order in prepareObjectQuery.
            targetDBTemporaryStr = rset.getString(1);
            targetDBDuration = rset.getString(2);
            targetDBTableSpaceName = rset.getString(3);

        }
        catch (SQLException e)
        {
            logger.log("Error", "Exception thrown in getDataFromTargetDB.");
            logger.log("Error", "Error message is " +  e.getMessage());
            // A read failure leaves the target fields as they were and only flags the exit code.
            param.setExitCode(1);
        }
    }


    @Override
    protected String getRemapXSLFile()
    {
        // No separator is inserted, so the value from getXSLPath must already end with one.
        return (param.getXSLPath() + "kurmtable.xsl");
   }


    @Override
    protected Hashtable getRemapParameters()
    {
        // Keys are name-number strings: REMAP_SCHEMA-1 maps the source schema to the schema user;
        // other keys depend on the mode chosen below.
        Hashtable remapParms = new Hashtable();
        RemapParameters remapPar1 = new RemapParameters(schemaName, param.getSchemaUserName()) ;
        remapParms.put("REMAP_SCHEMA-1", remapPar1);
        if ( ! param.getStandalone() )
        {
            DataCollect dataCollect = new DataCollect(logger);
            // Non-standalone mode requires a TSCLASSIFICATION; DataCollect then supplies the one
            // replacement tablespace for that class.
            tableSpaceType = XMLUtil.getTagNameValue(aolMetaData, "TSCLASSIFICATION");
            if (tableSpaceType != null)
            {
                replaceTSpace = dataCollect.getTableSpace(param, getPhysicalObjectName(), "TABLE", tableSpaceType);
                // getTableSpace reports failure through the exit code, so it is checked before the
                // result is used, and null is returned.
                if (param.getExitCode() == 1)
                    return null;
                // When the SXML names no tablespace, no REMAP_TABLESPACE-1 entry is made but the
                // replacement is still kept in replaceTSpace.
                if ((tablespaceName != null) && (replaceTSpace != null) )
                {
                    RemapParameters remapPar2 = new RemapParameters(tablespaceName, replaceTSpace) ;
                    remapParms.put("REMAP_TABLESPACE-1", remapPar2);
                }
                else if (replaceTSpace == null)
                {
                    // Unlike the missing-classification case, this path returns the partly filled
                    // table instead of null, with the exit code set to 1.
                    logger.log("Error","Could not retrieve tablespace information for the table " + objectName);
                    param.setExitCode(1);
                    return remapParms;
                }
                // Overflow keys start at 3, so key 2 is never produced. Example: tablespaces [A,
                // B, A, C] with primary A give B as REMAP_TABLESPACE-3 and C as
                // REMAP_TABLESPACE-4; both occurrences of A are skipped.
                int ctr = 3;
                // Handle overflow tablespace
                // Remap only up to counter 9; once the counter reaches 10, return.

                for (int i = 0; i < tsNodeList.getLength(); i++)
                {
                    // The comparison ignores case and only skips names equal to the primary, so a
                    // repeated overflow name gets one key per occurrence.
                    String secTsName = tsNodeList.item(i).getFirstChild().getNodeValue();
                    if (secTsName != null && ! secTsName.equalsIgnoreCase(tablespaceName))
                    {

                        RemapParameters tmpRemapPars=  new RemapParameters(secTsName, replaceTSpace) ;
                        remapParms.put("REMAP_TABLESPACE-" + String.valueOf(ctr), tmpRemapPars) ;
                        ctr += 1;
                    }
                    // The check follows the increment, so at most seven overflow entries (keys 3
                    // to 9) are added before returning.
                    if (ctr == 10)
                        return remapParms ;
                }
            }
            else
            {
                logger.log("Error", "No TSCLASSIFICATION defined in the xdf file " + objectName);
                param.setExitCode(1);
                return null ;
            }
        }
        else
        {
            // Standalone mode remaps type owners instead of tablespaces; numbering starts at 2
            // because key 1 already holds the source schema.
            int ctr = 2;
            for (int i = 0; i < typeList.getLength(); i++)
            {
                XMLElement typeElm = (XMLElement)typeList.item(i);
                // Each TYPEMD is expected to hold an OWNERNAME element whose first child is its
                // text.
                String oName = typeElm.getElementsByTagName("OWNERNAME").item(0).getFirstChild().getNodeValue();

                // Owners equal to the source schema, or named SYSTEM, SYS, MDSYS or CTXSYS, are
                // not remapped. Example: owners [X, SYS, X] with schema S give REMAP_SCHEMA-2 and
                // REMAP_SCHEMA-3, both mapping X to the schema user.
                if (oName != null && ( ! oName.equalsIgnoreCase(schemaName)) && (! oName.equalsIgnoreCase("SYSTEM"))
                    && (! oName.equalsIgnoreCase("SYS")) && (! oName.equalsIgnoreCase("MDSYS"))
                    && (! oName.equalsIgnoreCase("CTXSYS")))
                {
                    RemapParameters tmpRemapPars =  new RemapParameters(oName, param.getSchemaUserName());
                    remapParms.put("REMAP_SCHEMA-" + String.valueOf(ctr), tmpRemapPars);
                    ctr += 1;
                }
            }
        }
        return remapParms;
    }


    @Override
    protected String getCreateDDLXSLFile()
    {
        // Same path rule as for the remap stylesheet: the XSL directory must end with a separator.
        String ddlXSLFile = param.getXSLPath() + "kustabld.xsl";
        return ddlXSLFile;
   }


   /*******************get the create ddl parameters********************/
    @Override
    protected Hashtable getCreateDDLParameters()
    {
          // Parameters are stylesheet switches given as "0" strings.
          Hashtable createDDLParms = new Hashtable();
          // Constraints are dropped from the create DDL only for non-IOT tables; an
          // index-organized table must be created with its primary key, so its constraints stay.
          // For non-IOT tables they are built separately by doCreateDDLConstraints.
          if(iotType.toUpperCase().equals("N"))
          {
               createDDLParms.put("CONSTRAINTS", "0");
          }
          createDDLParms.put("REF_CONSTRAINTS", "0");
          // In standalone mode segment attributes such as storage and tablespace clauses are also
          // left out.
          if (param.getStandalone())
              createDDLParms.put("SEGMENT_ATTRIBUTES", "0");
          return createDDLParms;
    }


    @Override
    protected String getAlterXMLXSLFile()
    {
        String DDLXSLFile = param.getXSLPath() + "kuatable.xsl";
        return DDLXSLFile;
    }
    
    /**
     *  Override the parent getAlterDDLParameters method to add parameters
     *  which will determine if certain items will be added or not
     */
    
    @Override
    protected Hashtable getAlterXMLParameters()
    {
        // Starts from the inherited parameter table, so the keys put below replace any inherited
        // values of the same name.
        Hashtable alterDDLParms = super.getAlterXMLParameters();
        // Each PRS_ switch is set to "1" to turn on that item in the parsed alter XML.
        alterDDLParms.put("PRS_ALTERABLE", "1");
        alterDDLParms.put("PRS_CLAUSE_TYPE", "1");
        alterDDLParms.put("PRS_NAME", "1");
        alterDDLParms.put("PRS_COLUMN_ATTRIBUTE", "1");
        alterDDLParms.put("PRS_CONSTRAINT_TYPE", "1");  // add constraint tag
        alterDDLParms.put("PRS_CONSTRAINT_STATE", "1"); // add state in constraint ddl
        alterDDLParms.put("PRS_PARTITION_TYPE", "1");  // add partition based on  changes on range type/ column list
        alterDDLParms.put("REF_CONSTRAINTS", "0");  // do not emit ref constraint
        return alterDDLParms;
    }


     /* this is the override to the parent's validateDDL method()
     * It looks up the table space type of the table in the target DB
     * and returns the document unchanged.
     **/
     @Override
     public XMLDocumentFragment validateDDL(XMLDocumentFragment dddlXMLDoc)
     {
          // Uses the inherited one-argument getTableSpaceType, not the no-argument getter of this
          // class; targetDBTableSpaceName is only set after checkTargetDBObjectExists found the
          // table.
          localManagedTab = getTableSpaceType(targetDBTableSpaceName);
          // The document itself is passed through untouched; only localManagedTab changes.
          return dddlXMLDoc ;
     }

   /*
    **
   * Get the clause type not to emit in the alter ddl
    * This is needed to support global temporary table and precently for constraints (PK)..
    */
     @Override
     protected HashMap getClauseTypeNotToEmit()
     {
          // Only the keys matter; every value is null.
          HashMap clauseTypeNotToEmit = new HashMap() ;
          // Constraint clauses are held back from the alter DDL except while
          // doCreateDDLConstraints runs, when inConstraint is true.
          if ( ! inConstraint)
          {
               clauseTypeNotToEmit.put("ADD_CONSTRAINT", null);
               clauseTypeNotToEmit.put("MODIFY_CONSTRAINT", null);
               clauseTypeNotToEmit.put("DROP_CREATE_CONSTRAINT", null);
          }
          // Physical attributes and LOB changes are never emitted, in either case.
          clauseTypeNotToEmit.put("PHYSICAL_ATTRIBUTES", null);
          clauseTypeNotToEmit.put("MODIFY_LOB", null);
          return clauseTypeNotToEmit ;
     }

    /**
    * This is to check the global temporary, and the table duration parameters
    * if they are defferent in the target, the table need to be dropped, and re-created
    **/

     public boolean checkGlobalTemporaryDifferent()
     {
          // && binds tighter than ||, so this is true when exactly one side is temporary. Example:
          // source temporary with ON COMMIT DELETE and target TEMPORARY Y, DURATION SYS$SESSION
          // gives true; source permanent and target 'N' gives false. Needs targetDBTemporaryStr,
          // so the table must have been found first.
          if (isGlobalTemporary && targetDBTemporaryStr.equalsIgnoreCase("N") ||
              ( !isGlobalTemporary && targetDBTemporaryStr.equalsIgnoreCase("Y")) )
          {
               return true;
          }
          else
          {
               // When both sides agree on temporariness, the ON COMMIT setting is compared to the
               // target DURATION. DELETE requires SYS$TRANSACTION; any other value must not be
               // SYS$TRANSACTION.
               if (onCommitVal != null)
               {
                    // The ON COMMIT value is compared ignoring case, and any value other than
                    // DELETE is treated as the non-transaction case.
                    if (onCommitVal.equalsIgnoreCase("DELETE"))
                    {
                         if (! (targetDBDuration.equalsIgnoreCase("SYS$TRANSACTION")))
                             return true;
                    }
                    else if (targetDBDuration.equalsIgnoreCase("SYS$TRANSACTION"))
                             return true;
               }
          }
          return false;
     }

   /**
    * this is used to drop and re-create the global temporary table, including its constraints
    **/

     public int processGlobalTemporaryTable(XMLDocumentFragment inXML)
     {
          // Returns 0 on success and 1 on any failure; the drop runs before anything else, so a
          // failure while building or running the create DDL leaves the table dropped.
          int retVal = 0;
          StringBuilder dropSt = new StringBuilder("DROP TABLE ");
          // The drop targets the schema user and the physical name, so editioning-view naming
          // applies here too.
          dropSt.append(param.getSchemaUserName()).append(".");
          dropSt.append(getPhysicalObjectName());

          logger.log("Info", "Processing global temporary table...");
          logger.log("Info", "Drop the table: " + dropSt.toString());
          try
          {
               DBUtil.executeDDLSt(param, dropSt.toString());
          }
          catch(Exception e)
          {
               logger.log("Error", "Error happened to drop the table because of global temporary info");
               logger.log("Error", "The error is: " + e.getMessage());
               param.setExitCode(1);
               return 1;
          }
          try
          {
               // getTableTypeInfo sets iotType, which getCreateDDLParameters reads, so it must run
               // before the create DDL is built.
               getTableTypeInfo(inXML);
               String createDDLStr = getCreateDDLToExecute(inXML);
               // This only fills notToEmitCreateDDLArray; the constraint statements run later
               // through doConstraints with objExists false.
               doCreateDDLConstraints(inXML);      // emit the constraints

               logger.log("Info", createDDLStr);
               // Skip execution if Change DB is set to false
               if (param.getChangeDb())
               {
                    logger.log("Info",
                               "Creating " + param.getObjectType() + " object: " + getPhysicalObjectName() + " in the database...");
                    logger.flushMessages(false);
                    DBUtil.executeDDLSt(param, createDDLStr.trim());
               }
          }
          catch(Exception e)
          {
               logger.log("Error", "Error happened to create the table on global temporary info");
               logger.log("Error", "The error is: " + e.getMessage());
               return 1;
         }
         return retVal;
     }

    public ArrayList getColumnList()
    {
        return columnList;
    }

    /**
     *  Get the table type information.  If the table is IOT (index organized table)
     *  IOT will be set to Y otherwise N.
     **/

    public void getTableTypeInfo(XMLDocumentFragment newInputXML) throws Exception
    {
        // Any INDEX_ORGANIZED_TABLE element at any depth marks the table as IOT; each call
        // overwrites the previous result.
        NodeList tabList = newInputXML.getElementsByTagName("INDEX_ORGANIZED_TABLE");
        if (tabList.getLength() > 0)    // table is an IOT table
            iotType = "Y";
        else
            iotType = "N";
    }
    
    /**
     *  Set the table owner.
     *  
     */
     public void setTableOwner(String owner)
    {
        tableOwner = owner;
    }

    public String getTableOwner()
    {
        return tableOwner;
    }


    /**
     * check the datatype values in the xml; if any column is of type
     * LONG or LONG RAW, the indexes need to be rebuilt
     **/
    
    public void needRebuildIndexes(XMLDocument inXMLDoc)
    {
        // The flag only ever turns on here; once a LONG column is seen it stays true for the life
        // of the object.
        try
        {
            NodeList dataTypeNodeList = inXMLDoc.getElementsByTagName(DATATYPE_TAG);
            if (dataTypeNodeList.getLength() > 0)
            {
                for (int i = 0; i < dataTypeNodeList.getLength(); i++)
                {
                    XMLElement dataTypeElm = (XMLElement)dataTypeNodeList.item(i);
                    String attrName = "value1";
                    // The data type is read from the value1 attribute of DATATYPE, not from its
                    // text, and compared ignoring case.
                    String attrVal = dataTypeElm.getAttribute(attrName);
                    if (attrVal != null && (attrVal.equalsIgnoreCase("LONG") || attrVal.equalsIgnoreCase("LONG RAW")))
                        rebuildIndexes = true;
                }
            }
        }
        catch (Exception e)
        {
            logger.log("Error", "Exception thrown in needRebuildIndexes");
            logger.log("Error", "The error is: " +  e.getMessage());
            param.setExitCode(1);
        }
    }

    /**
     *  Get the rebuild indexes
     *  return rebuildIndexes
     **/
    public boolean getNeedRebuildIndexes()
    {
        return rebuildIndexes;
    }

    /**
     * Runs the constraint DDL held back from the create or alter step. For an existing table it
     * takes AlterListItem entries from the inherited notToEmitAlterDDLArray whose clause type
     * contains "CONSTRAINT"; for a new table it takes the strings from notToEmitCreateDDLArray. A
     * statement runs only when its constraint is flagged ISLOGICAL "n" and its name does not start
     * with SYS_.
     */
    public void doConstraints( boolean objExists, boolean changeDB )
    {

        // The map is added to on every call and never cleared, so repeated calls overwrite entries
        // of the same name.
        getIsLogical(); //fill up  isLogicalHashMap

        ArrayList ddlArray;

        if ( objExists)
            ddlArray = notToEmitAlterDDLArray;
        else
            ddlArray = notToEmitCreateDDLArray;
        String clauseType = null;

        for ( int i = 0; i < ddlArray.size(); i++)
        {
            try
            {
                String sqlStmtStr = null;
                if ( objExists )
                {
                    AlterListItem notEmitItem = (AlterListItem)ddlArray.get(i);
                    clauseType = notEmitItem.getClauseType();
                    if ( clauseType != null && clauseType.indexOf("CONSTRAINT") != -1 )
                    {
                        sqlStmtStr = notEmitItem.getSqlDDL();
                    }
                }
                else
                    sqlStmtStr = (String)ddlArray.get(i);

                if (sqlStmtStr != null)
                {
                    if (sqlStmtStr != null)
                    {
                        // The statement is upper-cased before the name is cut out, so the lookup
                        // key is upper-case and metadata names are matched exactly as stored.
                        String constraintName = getConstraintName(sqlStmtStr.toUpperCase());
                        String isLogicalString = (String) isLogicalHashMap.get(constraintName);


                        // A constraint missing from the metadata gives null and is treated like a
                        // logical one, so it is skipped.
                        if( isLogicalString != null && isLogicalString.equalsIgnoreCase("n") )
                        {

                            // constraint name starts with SYS_ should be ignored.

                            if (constraintName.toUpperCase().startsWith("SYS_"))
                            {
                                logger.log("DEBUG_LEVEL_3", "Constraint name starts with SYS_, no need to support the constraint: " + constraintName);
                            }
                            else
                            {
                                logger.log("Info", "Execute constraint SQL: " + sqlStmtStr);
                                // With changeDB false the statement is only logged.
                                if ( changeDB )
                                {
                                    DBUtil.executeDDLSt(param, sqlStmtStr);
                                    // A failing statement sets exit code 1, and the remaining
                                    // statements are then skipped.
                                    if (param.getExitCode() == 1)
                                        return ;
                                }
                            }
                        }
                        else
                        {
                            logger.log("DEBUG_LEVEL_3", "ISLOGICAL is true, no need to support the constraint: " + constraintName);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // An exception in one statement, such as a name that cannot be parsed, is logged
                // and the loop carries on with the next statement.
                logger.log("Error", "Error happened when executing the sql in doConstraints()");
                logger.log("Error", "The error is: " + e.getMessage());
                param.setExitCode(1);
            }
        }

    }

    // method to get constraint name.
    // args: String ConstraintDDL, which contains the name of constraint
    // return: String ConstraintName   within ""

    private String getConstraintName(String constraintDDL)
    {
        // Takes the text between the first two double quotes after the first "CONSTRAINT".
        // Example: ALTER TABLE "S"."T" ADD CONSTRAINT "T_PK" PRIMARY KEY ("ID") gives T_PK.
        int constraintIndex = constraintDDL.indexOf("CONSTRAINT");
        // If "CONSTRAINT" is absent, the -1 start is treated as 0 by String.indexOf, so the first
        // quoted name in the statement is returned; with no quotes at all substring throws
        // StringIndexOutOfBoundsException, which doConstraints catches.
        int quoteStartIndex = constraintDDL.indexOf("\"", constraintIndex);
        int quoteEndIndex = constraintDDL.indexOf("\"", quoteStartIndex + 1);
        return constraintDDL.substring(quoteStartIndex + 1, quoteEndIndex);
    }

    public void doCreateDDLConstraints(XMLElement xElm)
    {
        // get constraints
        XMLDocumentFragment tmpXML = null;
        // REF_CONSTRAINTS "0" keeps referential constraints out, matching the create and alter
        // parameter sets.
        Hashtable createDDLParms = new Hashtable();
        createDDLParms.put("REF_CONSTRAINTS", "0");
        tmpXML = XMLUtil.transformXML(xElm, param.getXSLPath() + "kuaconstraint.xsl", createDDLParms);
        inConstraint = true;     // set inConstraint to true to add constraint tags at xsl stylesheet
        // The result replaces any earlier list rather than adding to it.
        notToEmitCreateDDLArray = getAlterDDLArrayToExecute(tmpXML); // this method will emit constraints as well
        inConstraint = false;    // reset to false

    }

    private void getIsLogical ()
    {
        if (aolMetaData != null)
        {
            try
            {
                // Every CONSTRAINT element in the metadata is read; for duplicate names the later
                // element wins.
                NodeList constraints = aolMetaData.getElementsByTagName("CONSTRAINT") ;
                for (int i = 0; i < constraints.getLength(); i++)
                {
                    String name = XMLUtil.getTagNameValue((XMLElement)constraints.item(i), "NAME");
                    String isLogicalStr = XMLUtil.getTagNameValue((XMLElement)constraints.item(i), "ISLOGICAL");
                    isLogicalHashMap.put(name, isLogicalStr);
                }
            }
            catch (Exception e)
            {
                // Failures here only log; the exit code is not changed and the map keeps whatever
                // was read before the error.
                logger.log("Error",
                           "Error happened in getIsLogical");
                logger.log("Error",
                           "Error message is: " + e.getMessage());
            }
        }
    }

           /* This method parses the aolMetaData xml document and
  * get the comments for the table  if exists; it can be null
  */
    public String getCommentFromTable()
    {
        // Only the COMMENT of the first TABLE element is used; null without metadata or without a
        // TABLE element.
        String comment = null;
        if (aolMetaData != null)
        {
            try
            {
                NodeList tableList = aolMetaData.getElementsByTagName(TABLE_TAG);
                if (tableList.getLength() > 0)
                {
                    XMLElement tableElm = (XMLElement)tableList.item(0);
                    comment = XMLUtil.getTagNameValue(tableElm,COMMENT_TAG);
                }
            }
            catch (Exception e)
            {
                logger.log("Error", "Exception thrown in getCommentFromTable mehtod.");
                logger.log("Error", "The error is " + e.getMessage());
                param.setExitCode(1);
            }
        }
        return comment;
    }
    /* This method parses the aolMetaData xml document and
     * get the comments for columns of the table if exists; it can be null
     * Columns with the status OBSOLETE are skipped.
     */

    public void getCommentFromColumns(HashMap colsHashMap)
    {
       // Fills the caller's map in place from the first COL_LIST only, column name to comment; the
       // comment value may be null and a repeated column name keeps the later comment.
       if (aolMetaData != null)
        {
            try
            {
                NodeList colList = aolMetaData.getElementsByTagName(COL_LIST_TAG);
                if (colList.getLength() > 0)
                {
                    XMLElement colListElm = (XMLElement)colList.item(0);
                    NodeList colListItemList = colListElm.getElementsByTagName(COL_LIST_ITEM_TAG);
                    for (int i = 0; i < colListItemList.getLength(); i++)
                    {
                        String colName = null;
                        String comment = null;
                        String status = null;
                        colName = XMLUtil.getTagNameValue((XMLElement)colListItemList.item(i),NAME_TAG);
                        comment = XMLUtil.getTagNameValue((XMLElement)colListItemList.item(i),COMMENT_TAG);
                        
                        status = XMLUtil.getTagNameValue((XMLElement)colListItemList.item(i),"STATUS");
                        
                        // A missing STATUS counts as active, so only columns explicitly marked
                        // OBSOLETE (in any case) are skipped.
                        if (status == null || ! status.equalsIgnoreCase("OBSOLETE"))
                        {
                               colsHashMap.put(colName,comment);
                        }
                        
                    }
                }
            }
            catch (Exception e)
              {
                logger.log("Error", "Exception thrown in getCommentFromTable method.");
                logger.log("Error", "The error is " + e.getMessage());
                param.setExitCode(1);
              }
        }
    }
    
    /**
     *  A table may contain some indexes and this determines if that is true or not.
     */
    public boolean isIndexExists()
    {
        return indexExists;
    }


     /** Collects the columns whose status is OBSOLETE in the AOL metadata.
      * check: for an existing table, remove the NOT_NULL element of the obsolete columns;
      *          for create table, remove the obsolete columns
      */
    public XMLDocumentFragment processObsoleteTableColumn(XMLDocumentFragment inXML,
                                                          boolean objectExists)
    {
        XMLElement colItemElm;

        try
        {
            if (aolMetaData == null)
                return inXML;

            // COL_LIST_ITEM elements are searched at any depth in the metadata, not only in the
            // first COL_LIST.
            NodeList colListNodeList = aolMetaData.getElementsByTagName(COL_LIST_ITEM_TAG);
            if (colListNodeList.getLength() > 0)
            {
                for (int i = 0; i < colListNodeList.getLength(); i++)
                {
                     XMLElement colListElm = (XMLElement)colListNodeList.item(i);
                     String status = XMLUtil.getTagNameValue(colListElm,"STATUS");
                     if (status != null && status.equalsIgnoreCase("OBSOLETE"))
                     {
                         String colName = XMLUtil.getTagNameValue(colListElm,"NAME");
                         logger.log("Info", "The column with obsolete status set is: "  +  colName) ;
                         obsoleteColNames.put(colName, null) ;
                     }
               }
           }
           // With no obsolete columns the fragment comes back unchanged.
           if (obsoleteColNames.size() == 0)
               return inXML;
           if (objectExists)
           {
               // Column names match exactly and case-sensitively, and COL_LIST_ITEM elements at
               // any depth are matched, including those inside constraint column lists.
               NodeList colItemList = inXML.getElementsByTagName(COL_LIST_ITEM_TAG);
               if (colItemList.getLength() > 0)
               {
                   for (int j = 0; j < colItemList.getLength(); j++)
                   {
                       String nameStr = null;
                       NodeList notNullList = null;
                       colItemElm = (XMLElement)colItemList.item(j);
                       nameStr = XMLUtil.getTagNameValue(colItemElm, NAME_TAG);
                       if (nameStr != null)
                       {
                            if (obsoleteColNames.containsKey(nameStr))
                            {
                                // Only the first NOT_NULL element below the column is removed, so
                                // the document no longer marks that column NOT NULL.
                                notNullList = colItemElm.getElementsByTagName(NOT_NULL_TAG);
                                if (notNullList.getLength() > 0)
                                {
                                    XMLElement notNullElm = (XMLElement)notNullList.item(0);
                                    notNullElm.getParentNode().removeChild(notNullElm);
                                }
                            }
                       }
                   }
                   return inXML;
               }
          }
          else     // create table
          {
               NodeList colItemList = inXML.getElementsByTagName(COL_LIST_ITEM_TAG);
               if (colItemList.getLength() > 0)
               {
                    // Walking backwards keeps the indexes still to be visited valid after a
                    // removal, whether or not the node list is live.
                    for (int j = colItemList.getLength() - 1; j >= 0; j--)
                    {
                        String nameStr = null;
                        colItemElm = (XMLElement)colItemList.item(j);
                        nameStr = XMLUtil.getTagNameValue(colItemElm, NAME_TAG);
                        if (nameStr != null)
                        {
                            // The whole column item is removed from the fragment in place; the
                            // same fragment object is returned.
                            if (obsoleteColNames.containsKey(nameStr))
                                colItemElm.getParentNode().removeChild(colItemElm);
                        }
                    }
                    return inXML;
               }
          }
       }
       catch (Exception e)
        {
            logger.log("Error", "Exception thrown in handling the obsolete flag of table column");
            logger.log("Error", "The error is: " + e.getMessage());
            param.setExitCode(1);
        }
        return inXML;
    }

    public HashMap getObsoleteColNames()
    {
        return obsoleteColNames;
    }
    /**
     * Get the tablespace to be replaced by in case of a local managed
     * table space
     *
     */

    public String getReplaceTSpace()
    {
      return replaceTSpace;
    }

    /**
     * Table space type (local or dictionary managed)
     *
     */
    public String getTableSpaceType()
    {
      return tableSpaceType;
    }
    
    /**
     *  Check if the table is obsolete.
     *  If so, skip all emitment for this table and all its child objects.
     **/
    public boolean isTableObsolete()
    {
     
       // Only the STATUS of the first TABLE element in the metadata is checked; a missing STATUS
       // means not obsolete.
       try
       {
            if( aolMetaData == null )
                return false;

            NodeList tableNodeList = aolMetaData.getElementsByTagName("TABLE");
            if (tableNodeList.getLength() > 0)
            {
                XMLElement tableElm = (XMLElement)tableNodeList.item(0);
                String status = XMLUtil.getTagNameValue(tableElm,"STATUS");
                if (status != null && status.equalsIgnoreCase("OBSOLETE"))
                    return true;
            }
       }
       catch (Exception e)
       {
            logger.log("Error", "Exception thrown in handling the obsolete table.");
            logger.log("Error", "The error is: " + e.getMessage());
            param.setExitCode(1);
       }
       return false;
    }


    /************************************************************
     * this is a util method. Return
     *  the standardized name for the table. By default, this
     *   is the same as the logical name
     *
     *   return: string: the standard name for table.
     *************************************************************************
     */
    public String getPhysicalObjectName()
    {
        // Without the editioning-view option the logical name is returned unchanged. With it,
        // names over 24 characters are replaced by the metadata SHORTNAME, or by their first 24
        // characters when that is null or empty, and "1" is appended. Example: ORDERS gives
        // ORDERS1; a 30-character name without a short name gives a 25-character result.
        String stdName = objectName;
        // checkTargetDBObjectExists can switch this option on or off through queryEditionView, so
        // the result can change after that call.
        if (param.isEditionView())
        {
            if (stdName.length() > 24)
            {
                stdName = stdName.substring(0, 24);
                stdName = getTableShortName();
        
                if ((stdName == null) || (stdName != null && stdName.equals("")))
                            stdName = objectName.substring(0, 24);
            }
            stdName += "1";
        }
        return stdName;
    }

     /************************************************************
     * this is a util method. Return
     *
     *   return: CLOB transformClob: transformed CLOB
     *************************************************************************
     */
    public CLOB getTransformedSXML(CLOB remapCLOB) throws Exception
    {
        // Calls the PL/SQL function xdf_transform.get_sxml_physical with the object type and the
        // CLOB and returns its CLOB result; on failure it returns null with exit code 1.
        CLOB transformClob = null;
       
        OracleCallableStatement cstmt = null;

        System.out.println("getTransformedSXML  begin");

        try
        {
            String callSt = "begin ? := xdf_transform.get_sxml_physical(?, ?); end;";
            cstmt = (OracleCallableStatement)param.getAppsConnection().prepareCall(callSt);
            // Placeholder 1 is the function result, so it is registered as a CLOB out parameter
            // before the inputs are bound.
            cstmt.registerOutParameter(1, OracleTypes.CLOB);
            cstmt.setString(2, param.getObjectType());
            cstmt.setCLOB(3, remapCLOB);
            cstmt.execute();

            transformClob = cstmt.getCLOB(1);
            XMLUtil.outputClob(transformClob, "-- transformed SXML clob --") ;
            
        }
        catch(Exception e)
        {
            logger.log("Error", "Error happened when getting the transformed document.");
            logger.log("Error", "Error mesage is " + e.getMessage());
            param.setExitCode(1); 
        }
        finally
        {
            // Closing happens in finally; a close failure is thrown to the caller, which the
            // throws clause allows.
            if (cstmt != null)
              cstmt.close();
         }

        return transformClob;
    }


        /*
     *    This checks for the existance of the object in the target DB
     *    and stores its temporary, duration and tablespace attributes.
     *    Return true if the object exists, false if not.
     */
     @Override
     public boolean checkTargetDBObjectExists() throws Exception
     {
          // Returns false both when the table is absent and when the lookup fails; only the second
          // case sets exit code 1.
          boolean bRes = false;
          PreparedStatement stmt = null;
          ResultSet rset = null;
          ArrayList arguments = new ArrayList();

          // The connection belongs to param and is not closed here.
          Connection conn = param.getAppsConnection();
          try
          {
              // need to check if we have editioning view?
            String szTableName = null;
            // The editioning-view lookup runs unless the mode is plain standalone; as a side
            // effect it can switch the editioning-view option on param.
            if (param.getMstandalone() || ! param.getStandalone())
            {
                szTableName = queryEditionView(conn, arguments);
            }
            // prepareEVQuery put its own binds into the old list, so a fresh list is needed for
            // the table query. Example: view XX_T over table XX_T1 gives [XX_T1, schema user].
            arguments = new ArrayList();
            if (szTableName != null)
                arguments.add(szTableName);
            String qry = prepareObjectQuery(arguments);
            stmt =  conn.prepareStatement(qry);

            // Binds follow list order, so position 1 is the table name and position 2 the owner;
            // non-String entries would be left unbound.
            for (int i = 0; i < arguments.size(); i++)
            {
                Object arg = arguments.get(i);
                if (arg instanceof String)
                    stmt.setString(i + 1, (String)arg);
            }

            rset =  stmt.executeQuery();

            // Only the first row is read; owner and table name identify one table in the
            // dictionary views.
            if(rset.next())
            {
                getDataFromTargetDB(rset);
                bRes = true ;
            }
         }
         catch(Exception e)
         {
              logger.log("Error", "Exception thrown on checking Object exists or not.");
              logger.log("Error", "Error message is " +  e.getMessage());
              param.setExitCode(1);

         }
         finally
         {
             if (rset != null)
                rset.close();
             if (stmt != null)
                stmt.close();
         }
         return bRes ;
    }

    @Override
    public CLOB getDiffDocument(CLOB tranformCLOB) throws Exception
    {
        // Calls metadata_xdf_pkg.get_diff_document with object type, physical name, schema and the
        // transformed CLOB; out parameter 5 is the diff and 6 the target object's document.
        CLOB diffClob = null;
        CLOB targetObjClob = null;
        OracleCallableStatement cstmt = null;

        try
        {
            String callSt = "begin metadata_xdf_pkg.get_diff_document(:1, :2, :3, :4, :5, :6); end;";
            cstmt = (OracleCallableStatement)param.getAppsConnection().prepareCall(callSt);
            cstmt.registerOutParameter(5, OracleTypes.CLOB);
            cstmt.registerOutParameter(6, OracleTypes.CLOB);
            cstmt.setString(1, param.getObjectType());
            cstmt.setString(2, getPhysicalObjectName());
            cstmt.setString(3, param.getSchemaName());
            cstmt.setCLOB(4, tranformCLOB);
            cstmt.execute();

            diffClob = cstmt.getCLOB(5);
            // The target object CLOB is only printed for tracing; just the diff is returned, or
            // null after a failure.
            targetObjClob = cstmt.getCLOB(6);

            XMLUtil.outputClob(targetObjClob, "-- target DB Object clob --") ;
            XMLUtil.outputClob(diffClob, "-- Diff Clob -- ");
        }
        catch(Exception e)
        {
            logger.log("Error", "Error happened when getting the table diff document.");
            logger.log("Error", "Error mesage is " + e.getMessage());
            param.setExitCode(1);
        }
        finally
        {
            if (cstmt != null)
              cstmt.close();
       }
        return diffClob;
    }

       /* remap the table name and the column names to their physical names */
    public void remapTableColumnNames(XMLDocumentFragment inXML)
    {
        // The first NAME element in document order is taken as the table name; its first child
        // must be the text node.
        XMLNode tabNameNode = (XMLNode)inXML.getElementsByTagName("NAME").item(0);
        if (tabNameNode != null)
            tabNameNode.getFirstChild().setNodeValue(getPhysicalObjectName());
        // COL_LIST_ITEM elements are found at any depth, so column items inside constraint lists
        // are renamed too.
        NodeList colItemList = inXML.getElementsByTagName("COL_LIST_ITEM");
        XMLElement colItemElm = null;
        if (colItemList.getLength() > 0)
        {
            String szName = null;
            for (int d = 0; d < colItemList.getLength(); d++)
            {
                colItemElm = (XMLElement)colItemList.item(d);
                szName = XMLUtil.getTagNameValue(colItemElm, "NAME");
                if (szName != null)
                {
                    XMLNode tempNode = (XMLNode)colItemElm.getChildrenByTagName("NAME").item(0);
                    if (tempNode != null)
                        tempNode.getFirstChild().setNodeValue(getPhysicalColName(szName));
                }
            }
        }
    }

    void remapPKColumnNames(XMLElement inXML)
    {
        // Only the first primary key list item is processed; without one nothing changes.
        NodeList pkItemList = inXML.getElementsByTagName(PK_ITEM_TAG);
        NodeList colItemList = null;
        if (pkItemList != null && pkItemList.getLength() > 0)
        {
            XMLElement pkItemElm = (XMLElement)pkItemList.item(0);
            if (pkItemElm != null)
            {
                colItemList = pkItemElm.getElementsByTagName("COL_LIST_ITEM");
            }
        }
        if (colItemList != null && colItemList.getLength() > 0)
        {
            String szName = null;
            for (int e = 0; e < colItemList.getLength(); e++)
            {
                XMLElement colItemElm = (XMLElement)colItemList.item(e);
                szName = XMLUtil.getTagNameValue(colItemElm, "NAME");
                if (szName != null)
                {
                    // Only direct NAME children are renamed, so nested NAME elements below the
                    // column item are left alone.
                    XMLNode tempNode = (XMLNode)colItemElm.getChildrenByTagName("NAME").item(0);
                    if (tempNode != null)
                        tempNode.getFirstChild().setNodeValue(getPhysicalColName(szName));
                }
            }
        }
    }

        /************************************************************
     * this is a util method. If szColName is longer than 27 chars,
     *  use the short name of the column (or the first 27 chars);
     *  "1" is appended to the result.
     *
     *   return: string: the physical name for the column.
     *************************************************************************
     */

     public String getPhysicalColName(String szColName)
     {
        // Unlike getPhysicalObjectName, this always appends "1", whether or not the
        // editioning-view option is set. Example: a 30-character column without a SHORTNAME gives
        // its first 27 characters plus "1", 28 in all.
        String stdName = szColName;

        if (stdName.length() > 27)            // for editioning view, should be 27 chars
        {
            stdName = getColumnShortName(stdName);
        
            if ((stdName == null) || (stdName != null && stdName.equals("")))
                stdName = szColName.substring(0, 27);
        }
        stdName += "1";
        return stdName;
     }
     

     /* check if the PK Name in the XDF is different from PK Name in the DB.
      * If so, change the DB to the XDF version
      */
      
    void handlePKRenaming(XMLElement newInputXML)
    {
        String szPKXdf = getPKFromXDF(newInputXML);
        // Without a primary key name in the XDF nothing is looked up in the database.
        if (szPKXdf == null || (szPKXdf != null && szPKXdf.equals("")))
            return;
        String szPKDB = getPKFromDB();
        // The names are compared exactly and case-sensitively; when the table has no primary key
        // in the database nothing is renamed.
        if (szPKXdf != null && szPKDB != null && ! szPKXdf.equals(szPKDB))
        {
            logger.log("Info", "The PK Name changed; renaming PK...");
            renamePK(szPKXdf, szPKDB);
        }
    }
    
    /**
     * Builds ALTER TABLE owner.table RENAME CONSTRAINT old TO new; the names are not quoted, so
     * Oracle upper-cases them.
     */
    private void renamePK(String szNameNew, String szNameOld)
    {
        Connection conn = param.getAppsConnection();
        Statement stmt = null;
        try
        {
            stmt = conn.createStatement();
            if (stmt != null)
            {
                StringBuilder szSmt = new StringBuilder("ALTER TABLE ");
                szSmt.append(param.getSchemaName()).append(".").append(getPhysicalObjectName());
                szSmt.append(" RENAME CONSTRAINT ").append(szNameOld);
                szSmt.append(" TO ").append(szNameNew);
                stmt.execute(szSmt.toString());
            }
        }
        catch (Exception e)
        {
            // A failed rename is only logged; the exit code is left unchanged.
            logger.log("Error", "Exception thrown on rename PK in DB.");
            logger.log("Error", "Error message is " +  e.getMessage());
        }
        finally
        {
            try
            {
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
                
            }
        }
    }
    
    private String getPKFromXDF(XMLElement inXML)
    {
        String szPKName = null;
        NodeList pkItemList = inXML.getElementsByTagName(PK_ITEM_TAG);
        if (pkItemList != null && pkItemList.getLength() > 0)
        {
            // Reads the NAME found within the first primary key list item.
            szPKName = XMLUtil.getTagNameValue((XMLElement)pkItemList.item(0), NAME_TAG);
        }
        return szPKName;
    }
    
    private String getPKFromDB()
    {
        String szRes = null;
        ResultSet rset = null;
        PreparedStatement stmt = null;
        // A table has at most one primary key, so the first row, if any, is its name.
        StringBuilder szQuery = new StringBuilder("SELECT CONSTRAINT_NAME from ALL_CONSTRAINTS ");
        szQuery.append(" WHERE  OWNER = ? and TABLE_NAME = ? ");
        szQuery.append(" and CONSTRAINT_TYPE = 'P'");

        Connection conn = param.getAppsConnection();
        try
        {
            stmt =  conn.prepareStatement(szQuery.toString());
            stmt.setString(1, param.getSchemaUserName());
            stmt.setString(2, getPhysicalObjectName());
            rset =  stmt.executeQuery();
            if(rset.next())
            {
                szRes = rset.getString(1);
            }
        }
        catch (Exception e)
        {
            // On failure the method logs and returns null, which handlePKRenaming treats as no key
            // in the database.
            logger.log("Error", "Exception thrown on checking PK in DB.");
            logger.log("Error", "Error message is " +  e.getMessage());
        }
        finally
        {
            try
            {
                if (rset != null)
                    rset.close();
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
                
            }
        }
        return szRes;

    }

/**************************************************************/

// utility function to retrieve the table's short name from
// aol metat data.
    private String getTableShortName()
    {
        // Returns "" without metadata and whatever getTagNameValue gives otherwise, possibly null;
        // getPhysicalObjectName handles both.
        String szRes = "";

        if (aolMetaData == null)
            return szRes;

        NodeList tabList = aolMetaData.getElementsByTagName("TABLE");
        if (tabList.getLength() != 0)
        {
            szRes = XMLUtil.getTagNameValue((XMLElement)tabList.item(0), "SHORTNAME");
        }
        
        return szRes;
    }
    
// utility function to retrieve the columns's short name from
// aol metat data.
    private String getColumnShortName(String szColName)
    {
        // The first COL_LIST_ITEM in the metadata whose NAME equals the argument exactly supplies
        // the SHORTNAME; with no match the result is "".
        String szRes = "";

        if (aolMetaData == null)
            return szRes;

        NodeList colList = aolMetaData.getElementsByTagName("COL_LIST_ITEM");
        if (colList.getLength() != 0)
        {
            for (int i = 0; i < colList.getLength(); i++)
            {
                String szName = "";
                szName =  XMLUtil.getTagNameValue((XMLElement)colList.item(i), "NAME");
                if (szName.equals(szColName))
                {
                    szRes = XMLUtil.getTagNameValue((XMLElement)colList.item(i), "SHORTNAME");
                    break;
                }
            }
        }
        
        return szRes;
    }

   /* method to prepare query for getting the table name from editioning view.
   /  passed in arguments list need to be added with table name
    */
    private String prepareEVQuery(ArrayList arguments)
    {
        // Appends objectName and the schema user to the caller's list, so that list must be empty
        // beforehand for :1 and :2 to line up.
        StringBuilder szQuery = new StringBuilder("SELECT TABLE_NAME from DBA_EDITIONING_VIEWS ");
        szQuery.append(" WHERE  VIEW_NAME = :1 and OWNER=:2");
        arguments.add(objectName);
        arguments.add(param.getSchemaUserName());
        return szQuery.toString();
    }
    
    /* get the table name from the editioning view if any
     * that is the name for querying to DBA_TABLES, ALL_TABLES, etc
     */
    private String queryEditionView(Connection conn, ArrayList arguments)
    {
        // Returns the base table of an editioning view named like objectName, or null when there
        // is none or the query fails.
        PreparedStatement stmt = null;
        ResultSet rset = null;
        String szTableName = null;
        try
        {
            String szEVQuery = prepareEVQuery(arguments);

            stmt = conn.prepareStatement(szEVQuery);
            for (int i = 0; i < arguments.size(); i++)
            {
                Object arg = arguments.get(i);
                if (arg instanceof String)
                    stmt.setString(i + 1, (String)arg);
            }
            rset = stmt.executeQuery();
            if (rset.next())        // if we found the editioning view
            {
                szTableName = rset.getString(1);
                // Finding a view turns the editioning-view option on, which changes the names that
                // getPhysicalObjectName produces.
                if ( ! param.isEditionView() )
                {
                  logger.log("Info", "Found corresponding editioning view,set ev option to Yes.");
                  param.setEditionView(true);
                }
            }
        }
        catch (Exception e)
        {
          // Any failure, for example no access to DBA_EDITIONING_VIEWS, turns the option off and
          // is swallowed, so the caller goes on with objectName.
          if ( param.isEditionView() ) {
            logger.log("Info",
                       "Query Editioning View failed. Set ev option to no.");
            param.setEditionView(false);
          }
        }
        finally
        {
            try
            {
                if (rset != null)
                    rset.close();
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
                
            }
        }
        return szTableName;
    }
}
