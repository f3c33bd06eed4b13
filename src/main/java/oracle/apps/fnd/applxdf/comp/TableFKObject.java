/*
 * Handles the foreign key constraints of one table. It reads the table name and schema from source
 * SXML, records each foreign key's IsLogical flag from the shared DBObject.aolMetaData, and keeps
 * or runs constraint DDL only for keys flagged N. getFKIsLogical has to run before
 * prepareObjectQuery, getRemapParameters, getFKAlterDDLArrayToExecute and doCreateDDLConstraints,
 * because those read the map and reference schema list it fills. The remap parameters map the
 * source schema, and each non-null referenced schema that differs, onto the target schema user.
 * checkTableExist asks the data dictionary whether the table exists in the target schema.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
  * This foreign key constraint related portion of a table.
  *
  */
public class TableFKObject extends DBObject
{
   private String schemaName;
   private String tableName;
   /**
    * Schema names from each REFERENCES element, gathered by getFKIsLogical in document order.
    * Entries may be null and duplicates are kept. getFKIsLogical appends to this list without
    * clearing it; only initFields resets it.
    */
   private ArrayList FKSchemaNameList;
   /**
    * Statements produced by doCreateDDLConstraints from the kuaconstraint transform; each call
    * replaces the list.
    */
   private ArrayList constraintDDLArray;
   /**
    * Maps each foreign key constraint name to its ISLOGICAL value from metadata, or to null when
    * no metadata CONSTRAINT matched the name. Only a value equal to N, ignoring case, lets DDL be
    * emitted or executed.
    */
   private HashMap FKIsLogicalHashMap;

   /**
    * Both constructors call this, so the three collections exist before getFKIsLogical or any
    * query-building method runs.
    */
   private void initFields()
   {
       FKSchemaNameList = new ArrayList();
       constraintDDLArray = new ArrayList();
       FKIsLogicalHashMap = new HashMap();
   }

   /**
     * Contructor
     */
   public TableFKObject()
   {
       initFields();
   }

   /**
     * Contructor
     * @param  theParam Parameters object
     * @param  theLogger XDFLogger object
     */
   public TableFKObject(Parameters theParam, XDFLogger theLogger)
   {
       initFields();
       // param and logger are inherited fields. The no-argument constructor leaves them unset, so
       // every method that logs or reads parameters needs this constructor or a later assignment.
       param  = theParam;
       logger = theLogger;
   }

   /**
     * Return the TABLE element containing the table XML data
     */
   protected XMLElement getTableElement(XMLElement xmlElm)
   {
       // Returns null when ROW elements exist but none of them wraps a TABLE, and returns xmlElm
       // itself when there are no ROW elements at all.
       XMLElement tableXMLNode = null;
       // Looks for the first ROW whose element is a TABLE: its first child, or the next one when
       // the first child is whitespace. Each ROW is assumed to have a first child.
       NodeList rowList = xmlElm.getElementsByTagName("ROW");
       for (int j = 0; j < rowList.getLength(); j++)
       {
           XMLElement rowListElm = (XMLElement) rowList.item(j);
           XMLNode ignoreNode = (XMLNode) rowListElm.getFirstChild();
           XMLNode siblingNode = ignoreNode.getNodeType() == XMLNode.ELEMENT_NODE ? ignoreNode : (XMLNode)ignoreNode.getNextSibling();
           String nodeTag = siblingNode.getNodeName();
           if ((nodeTag != null) && (nodeTag.equalsIgnoreCase("TABLE")))
           {
               tableXMLNode = (XMLElement)siblingNode;
               break;
           }
       }
       // With no ROW wrapper, the input is taken to be the TABLE element already.
       if (rowList.getLength() == 0)
           tableXMLNode = xmlElm;
       return tableXMLNode;
   }

   /**
     * This function gets data in the source XML
     * @param xmlElm xmlElment that holds SXML data
     */
    protected void getDataFromSXML(XMLElement xmlElm)
    {
        // getRemapParameters trims schemaName, so this call must come first. tableName feeds both
        // the constraint query and checkTableExist.
        tableName  = XMLUtil.getTagNameValue(xmlElm,"NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm,"SCHEMA");
    }

   /**
     * Returns the query to be run on the target db
     */
    protected String prepareObjectQuery(ArrayList arguments)
    {
        StringBuilder qry = new StringBuilder
                         ("SELECT CONSTRAINT_NAME from ");
        // Standalone mode reads ALL_CONSTRAINTS and otherwise DBA_CONSTRAINTS; checkTableExist
        // makes the same switch between ALL_TABLES and DBA_TABLES.
        if (param.getStandalone())
        {
            qry.append(" ALL_CONSTRAINTS ");
        }
        else
        {
            qry.append(" DBA_CONSTRAINTS ");
        }

        qry.append(" where  table_name = :1 and owner = :2");

        // Argument order must match the positional placeholders: :1 is the table name, :2 is the
        // schema user, and each foreign key name that follows takes :3, :4 and so on.
        arguments.add(tableName);
        arguments.add(param.getSchemaUserName());

        // With an empty map no name filter is added, so the query returns every constraint of the
        // table.
        if (FKIsLogicalHashMap.size() > 0)
           qry.append(" and ( ");

        int i = 0;
        Iterator it = FKIsLogicalHashMap.keySet().iterator();
        while (it.hasNext())
        {
            String FKName = (String) it.next();
            qry.append("CONSTRAINT_NAME = :" + String.valueOf(i+3));
            arguments.add(FKName);

            // Example: keys FK_A and FK_B produce "and ( CONSTRAINT_NAME = :3 or CONSTRAINT_NAME =
            // :4 )" with arguments [table, user, FK_A, FK_B]. The break after the last key skips a
            // trailing " or ". The query text and the argument list come from the same iteration,
            // so they stay aligned whatever order the HashMap gives.
            if (i+1 < FKIsLogicalHashMap.size())
                qry.append(" or ");
            else
                break;
            i++;
        }

        if (FKIsLogicalHashMap.size() > 0)
           qry.append(" )");
        return qry.toString();
    }

   /**
     * Nothing is taken from the target database for this object
     * @param rset ResultSet of the DBA_CONSTRAINTS query
     */
    protected void getDataFromTargetDB( ResultSet rset)
    {
    }

   /**
     * Returns the remap XSL file name to transform Metadata XML
     */
    protected String getRemapXSLFile()
    {
       return param.getXSLPath() + "kurmtable.xsl";
    }

   /**
     * Get remap parameters for the Remap transformation
     * @return the remap parameters in a Hashtable
     */
    protected Hashtable getRemapParameters()
    {
        Hashtable remapParms = new Hashtable();

        // The table schema is compared exactly after trimming both sides. Referenced schemas below
        // are compared ignoring case, and only the referenced name is trimmed.
        if (! schemaName.trim().equals(param.getSchemaUserName().trim()))
        {
            RemapParameters remapPar1 = new
                                        RemapParameters(schemaName,
                                                         param.getSchemaUserName());

            remapParms.put("REMAP_SCHEMA-1",remapPar1);
        }

        for (int i = 0; i < FKSchemaNameList.size(); i++)
        {
            RemapParameters tmpRemapPars;
            String FKRefSchemaName = (String) FKSchemaNameList.get(i);
            if (FKRefSchemaName != null)
            {
                if (!(FKRefSchemaName.trim().equalsIgnoreCase(param.getSchemaUserName())))
                {
                     tmpRemapPars = new RemapParameters(FKRefSchemaName, param.getSchemaUserName());
                     // Keys are numbered by list position plus one, so skipped entries leave gaps.
                     // For example, with the list [null, "SRC", "TGT"] and target user TGT, only
                     // REMAP_REF_SCHEMA-2 is added.
                     remapParms.put("REMAP_REF_SCHEMA-" + String.valueOf(i+1), tmpRemapPars);
                }
            }

        }
        return remapParms;
    }

   /**
     * Returns the create DDL XSL file
     */
    protected String getCreateDDLXSLFile()
    {
        return null;
    }

   /**
     * Returns the parameters needed for SXML create DDL
     * @return Hashtable the create DDL parameters
     */
    protected Hashtable getCreateDDLParameters()
    {
        return null;
    }

   /**
     * Returns the alter table XSL file
     */
    protected String getAlterXMLXSLFile()
    {
       String ddlXSLFile = null;
       ddlXSLFile =  param.getXSLPath() + "kuatable.xsl";
       return ddlXSLFile;
    }

   /**
     * Returns the alter table XML transform paramters
     */
    protected Hashtable getAlterXMLParameters()
    {
       // Starts from the base class parameters and turns on the PRS_ parse output.
       // getFKAlterDDLArrayToExecute reads that output back as the PARSE_LIST items NAME,
       // CLAUSE_TYPE and CONSTRAINT_TYPE.
       Hashtable alterDDLParms = super.getAlterXMLParameters();
       alterDDLParms.put("PRS_ALTERABLE","1");  /* Turn on ALTERABLE ALTERS */
       alterDDLParms.put("PRS_CLAUSE_TYPE", "1");
       alterDDLParms.put("PRS_NAME", "1");
       alterDDLParms.put("PRS_COLUMN_ATTRIBUTE","1");
       alterDDLParms.put("PRS_CONSTRAINT_TYPE", "1");
       alterDDLParms.put("PRS_CONSTRAINT_STATE","1");
       alterDDLParms.put("PRS_PARTITION_TYPE", "1");
       // Standalone mode leaves segment attributes out of the alter output.
       if (param.getStandalone())
          alterDDLParms.put("SEGMENT_ATTRIBUTES", "0");
       return alterDDLParms;
   }

   /**
     * DDLValidator
     * @param alterXML the parsed alter XML
     * @return XMLDocumentFragment after validation
     */
   public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML)
   {
        // Performs no checks and returns the fragment unchanged.
        return alterXML;
   }

   /**
     * Returns clause types not emitted by PRS_CLAUSE command type
     */
    protected HashMap getClauseTypeNotToEmit()
    {
        return null;
    }

    /**
     * Convert alterXML to alter DDL, keeping only the statements of
     * foreign key constraints whose IsLogical flag is N.
     * @param alterXML Alter XMLDocumentFragment
     * @return alterDDLArray ArrayList of alter statements
     */
    public ArrayList getFKAlterDDLArrayToExecute(XMLDocumentFragment alterXML)
    {
        String  alterDDL;
        ArrayList alterDDLArray = new ArrayList();
        boolean isToEmit = false;
        try
        {
            NodeList alterSQLList =
              alterXML.getElementsByTagName("ALTER_LIST_ITEM");

            // These are declared outside the loop, so they keep values from earlier
            // ALTER_LIST_ITEMs. The flag lookup depends on NAME appearing before CONSTRAINT_TYPE
            // within a parse list.
            String name = null;
            String constraintType = null;
            String sqlDDL = null;

            for (int i = 0; i < alterSQLList.getLength(); i++)
            {
                NodeList parseList =
                ((XMLElement) alterSQLList.item(i)).getElementsByTagName("PARSE_LIST");

                if (parseList.getLength() > 0)
                {
                    NodeList parseListItems =
                    ((XMLElement) parseList.item(0)).getElementsByTagName("PARSE_LIST_ITEM");

                    // Reset only for an item that has a PARSE_LIST. For an item without one, the
                    // decision from the preceding item stays in effect for its SQL.
                    isToEmit = false;
                    String caluseType = null;
                    for (int j = 0; j < parseListItems.getLength(); j++)
                    {
                        XMLElement parseListItem = (XMLElement)parseListItems.item(j);

                        String item = XMLUtil.getTagNameValue(parseListItem, "ITEM");
                        if (item != null && item.equals("NAME"))
                        {
                            name =  XMLUtil.getTagNameValue(parseListItem, "VALUE");
                        }
                        else if (item != null && item.equals("CLAUSE_TYPE"))
                        {
                            caluseType =  XMLUtil.getTagNameValue(parseListItem, "VALUE");
                        }
                        else if (item != null && item.equals("CONSTRAINT_TYPE"))
                        {
                            constraintType =  XMLUtil.getTagNameValue(parseListItem, "VALUE");


                            // Only FOREIGN constraints whose clause type does not contain
                            // DROP_CONSTRAINT are candidates. caluseType must already be set by an
                            // earlier CLAUSE_TYPE entry; otherwise indexOf throws, and the catch
                            // below returns the statements gathered so far.
                            if (constraintType != null && constraintType.equalsIgnoreCase("FOREIGN") &&
                                caluseType.indexOf("DROP_CONSTRAINT") == -1)
                            {
                                String isLogicalVal = (String) FKIsLogicalHashMap.get(name);

                                // A null flag, meaning the key had no metadata entry, is handled
                                // like Y and logged the same way.
                                if (isLogicalVal != null && isLogicalVal.equalsIgnoreCase("N"))
                                {
                                    isToEmit = true;
                                    // Stops scanning this parse list as soon as emission is
                                    // decided.
                                    break;
                                }
                                else
                                    logger.log("Info", "The IsLogical flag of FK constraint: " + name + " is Y. Skip the processing...");
                            }

                        }

                    }
                }

                NodeList sqlList =
                ((XMLElement)alterSQLList.item(i)).getElementsByTagName("SQL_LIST");

                if (sqlList.getLength() > 0)
                {
                    for (int n = 0; n < sqlList.getLength();n++)
                    {

                         NodeList sqlListItems =
                           ((XMLElement) sqlList.item(n)).getElementsByTagName("SQL_LIST_ITEM");

                         for (int k = 0; k < sqlListItems.getLength(); k++)
                         {
                           // Assumes each SQL_LIST_ITEM has a text child holding the statement.
                           alterDDL = sqlListItems.item(k).getFirstChild().getNodeValue();
                           //add the alterDDL statment
                           if (alterDDL != null && alterDDL.length() > 0 &&
                              !alterDDL.trim().endsWith("\"" + objectName + "\""))
                           {
                                 // Statements ending with the quoted object name were already
                                 // dropped by the condition above; for example, with objectName
                                 // EMP a statement ending in "EMP" is skipped. The remaining
                                 // statements are kept only when their item's parse list approved
                                 // emission.
                                 if (isToEmit)
                                      alterDDLArray.add(alterDDL);
                           }
                         }
                    }
                }
            }
         }
         catch (Exception e)
         {
            logger.log("Error", "Exception thrown in getAlterDDLArrayToExecute." );
            logger.log("Error", "The Error is: " + e.getMessage());
            // Any exception sets exit code 1, and the caller still receives the partial list.
            param.setExitCode(1);
         }
         return alterDDLArray;
    }

    /**
      * Return the IsLogical flags for all the FK constraints
      * @param tableXmlElm of interested table
      * @return boolean
      */
    public boolean getFKIsLogical(XMLElement tableXmlElm)
    {
        // Clearing first makes the map reflect only the given table; FKSchemaNameList is not
        // cleared.
        FKIsLogicalHashMap.clear();

        if (tableXmlElm != null)
        {
            NodeList FKListItem = tableXmlElm.getElementsByTagName("FOREIGN_KEY_CONSTRAINT_LIST_ITEM");
            for (int i = 0; i < FKListItem.getLength(); i++)
            {
                String name = XMLUtil.getTagNameValue((XMLElement)FKListItem.item(i), "NAME");
                FKIsLogicalHashMap.put(name, null); // null means has not get the corresponding constraint in Meta data

                // Get reference schema name list
                NodeList referenceList = ((XMLElement)FKListItem.item(i)).getElementsByTagName("REFERENCES");
                for (int j = 0; j < referenceList.getLength(); j ++)
                {
                    String refSchemaName = XMLUtil.getTagNameValue((XMLElement)referenceList.item(j), "SCHEMA");
                    FKSchemaNameList.add(refSchemaName);
                }
            }
        }

        // A table without foreign keys returns false without consulting the metadata.
        if (FKIsLogicalHashMap.size() == 0)
        {
            return false;
        }

        // Check every FK constraint name in the FK list, then return the IsLoical flag
        if (DBObject.aolMetaData != null)
        {
            try
            {
                NodeList constraints = DBObject.aolMetaData.getElementsByTagName("CONSTRAINT");
                for (int i = 0; i < constraints.getLength(); i ++)
                {
                    String name = XMLUtil.getTagNameValue((XMLElement)constraints.item(i), "NAME");
                    String isLogicalStr = XMLUtil.getTagNameValue((XMLElement) constraints.item(i), "ISLOGICAL");;

                    // Only names already in the map are updated, so metadata constraints of other
                    // tables are ignored. When aolMetaData is null, every flag stays null.
                    if (FKIsLogicalHashMap.containsKey(name))
                    {
                         FKIsLogicalHashMap.put(name, isLogicalStr);
                    }
                }
            }
            catch (Exception e)
            {
               logger.log("Error", "Error happened in getIsLogical");
               logger.log("Error", "Error message is: " + e.getMessage());
               param.setExitCode(1);
               return false;
            }
        }

        // The map is non-empty at this point, so the method returns true. A true result does not
        // mean any flag is N.
        if (FKIsLogicalHashMap.size() == 0)
           return false;
        else
           return true;
    }

   /**
     * Call SXML do generate constraints DDLs and then
     * try to take constraints as FK constraints in XML Element.
     * Then process them accordingly.
     */
    public void doCreateDDLConstraints(XMLElement xElm)
    {
        XMLDocumentFragment tmpXML = null;
        Hashtable createDDLParms = new Hashtable();

        createDDLParms.put ("CONSTRAINTS", "0");
        createDDLParms.put ("SEGMENT_ATTRIBUTES", "0");

        tmpXML = XMLUtil.transformXML(xElm,
                                          param.getXSLPath() + "kuaconstraint.xsl",
                                          createDDLParms);
        // Uses the inherited getAlterDDLArrayToExecute rather than the foreign key filter above.
        // Each resulting statement is therefore checked here by its constraint name against the
        // map.
        constraintDDLArray = getAlterDDLArrayToExecute(tmpXML);

        for (int i = 0; i < constraintDDLArray.size(); i ++)
        {
            String sqlStmtStr = (String)constraintDDLArray.get(i);
            // The name is taken from the upper-cased statement, so a map key matches only if it is
            // upper case as well.
            String constraintName = getConstraintName(sqlStmtStr.toUpperCase());
            String isLogicalString = (String) FKIsLogicalHashMap.get(constraintName);
            if (isLogicalString != null && isLogicalString.equalsIgnoreCase("n"))
            {
               logger.log("Info", "Execute FK constraint SQL: " + sqlStmtStr);
               // Without the change-database option, qualifying statements are only logged.
               if (param.getChangeDb())
               {
                    try
                    {
                        DBUtil.executeDDLSt(param, sqlStmtStr);
                        // Stops at the first statement that fails, and the remaining statements
                        // are not run.
                        if (param.getExitCode() == 1)
                        {
                             return;
                        }
                    }
                    catch (Exception e)
                    {
                        logger.log("Error", "Exception thrown in executing the FK constraint statements.");
                        logger.log("Error", "The excepiton is: " + e.getMessage());
                        return;
                    }

                }
            }
            else
               logger.log("Info", "The IsLogical flag for FK constraint: " + constraintName + " is Y. Skip the processing.. ");
        }
    }

    private String getConstraintName(String constraintDDL)
    {
        // Takes the first double-quoted text after the first CONSTRAINT keyword. For example,
        // ALTER TABLE "T" ADD CONSTRAINT "FK_X" FOREIGN KEY ... gives FK_X. Throws when no quoted
        // name follows the keyword.
        int constraintIndex = constraintDDL.indexOf("CONSTRAINT");
        int quoteStartIndex = constraintDDL.indexOf("\"", constraintIndex);
        int quoteEndIndex = constraintDDL.indexOf("\"", quoteStartIndex + 1);
        return constraintDDL.substring(quoteStartIndex+1, quoteEndIndex);
    }

    public String getTableName()
    {
        return tableName;
    }

    public boolean checkTableExist()
    {
        PreparedStatement stmt = null;
        ResultSet rset   = null;

        // The owner bound below is the target schema user, not the source schemaName.
        Connection conn = param.getAppsConnection();
        StringBuilder qry = new StringBuilder
             ("SELECT table_name from ");
        if (param.getStandalone())
        {
            qry.append(" ALL_TABLES ");
        }
        else
        {
            qry.append(" DBA_TABLES ");
        }

        qry.append(" where  table_name = :1 and owner=:2");

        try
        {
            stmt = conn.prepareStatement (qry.toString());
            stmt.setString(1, tableName);
            stmt.setString(2, param.getSchemaUserName());
            rset = stmt.executeQuery();
            // Any returned row means the table exists. A query error is logged and yields false,
            // and it leaves the exit code unchanged.
            if (rset.next())
               return true;
        }
        catch (Exception e)
        {
           logger.log("Error", "Exception thrown in querying the existence of the table." );
           logger.log("Error", "The exception is: " + e.getMessage());
        }
        finally
        {
            // Closes the result set and then the statement, ignoring any failure to close. The
            // connection is not closed here.
            try
            {
                if (rset != null)
                    rset.close();
            }
            catch (Exception e)
            {
            }
            try
            {
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
            }
        }

        return false;
    }

}
