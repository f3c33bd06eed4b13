package oracle.apps.fnd.applxdf.comp;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class is for Sequence objects. It is written to perform the various operations
 * on Sequence objects like extraction of data from XML, remapping, creation of
 * the DDL, comparison and alter XML generation.
 */

public class SequenceObject extends DBObject{

    /**
     * Schema name from the source SXML, used to decide whether a schema remap is needed.
     */
    private String schemaName;
    /**
     * Stays null until a target row is read. Null therefore means the sequence was not found in
     * the target database.
     */
    private BigDecimal dbCacheSize;
    /**
     * Cache size from the source SXML, kept as text.
     */
    private String cacheSize;

    /** Constructor with no parameters.
     */
    public SequenceObject() { }

    /** Constructor with two parameters representing the 
     *  Parameters and XDFLogger objects.
     * @param theParam Parameters object
     * @param theLogger XDFLogger object
     */
    public SequenceObject(Parameters theParam, XDFLogger theLogger) {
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
        objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
        // The CACHE tag gives the source cache size, which may be replaced by the database value
        // during remapping.
        cacheSize = XMLUtil.getTagNameValue(xmlElm, "CACHE");
    }

    /**
     * This function gives the query to read information from the object in the 
     * target database.
     * @param arguments ArrayList object
     * @return String
     */
    @Override
    protected String prepareObjectQuery(ArrayList arguments) {
        // CACHE_SIZE must stay the first column, because getDataFromTargetDB reads column 1.
        StringBuilder qry = new StringBuilder("SELECT CACHE_SIZE, SEQUENCE_NAME from ");

        // A standalone run queries ALL_SEQUENCES; otherwise DBA_SEQUENCES is used.
        if (param.getStandalone()) qry.append(" ALL_SEQUENCES ");
         else qry.append(" DBA_SEQUENCES ");
         
         // The bind order must match the arguments list: :1 is the sequence name and :2 is the
         // schema user.
         qry.append(" WHERE SEQUENCE_NAME = :1 and SEQUENCE_OWNER= :2 ");
         arguments.add(objectName);
         arguments.add(param.getSchemaUserName());
         

        return qry.toString();
    }

    /**
     * This function is to extract information from the object read 
     * from the target database.
     * @param rset ResultSet object
     */
    @Override
    protected void getDataFromTargetDB(ResultSet rset) {
        try {
            // Column 1 is CACHE_SIZE from the query above.
            dbCacheSize = rset.getBigDecimal(1);
        } catch (SQLException e) {
            logger.log("Error", "Exception thrown in getDataFromTargetDB.");
            logger.log("Error", "Error message is " + e.getMessage());
            // Setting the exit code makes the comparison stop after the existence check.
            param.setExitCode(1);
        }
    }

    /**
    * This function returns the XSL file to be used for remapping.
    * @return String
    */
    @Override
    protected String getRemapXSLFile() { 
        return param.getXSLPath() + "kurmsequence.xsl";   
    } 

    /**
    * This function returns the parameters to be passed to the XSL file for
    * remapping.
    * @return Hashtable
    */
    @Override
    protected Hashtable getRemapParameters() { 
        Hashtable remapParms = new Hashtable();
        // Schema names are trimmed before comparing. A remap is added only when they really
        // differ.
        if((schemaName.trim()).equals(param.getSchemaUserName().trim()) == false)
        {         
            RemapParameters remapPar1 = 
                new RemapParameters(schemaName, param.getSchemaUserName());
            remapParms.put("REMAP_SCHEMA-1",remapPar1);   
        }
        // if cache size doesn't exist, it indicates that
        // the object doesn't exist in the database
        if (dbCacheSize != null) {
            // The source cache size is remapped to the database value, so a cache difference alone
            // never produces an alter. For example, SXML CACHE 20 and a database value of 1000
            // remap to 1000.
            RemapParameters remapPar2 = 
                new RemapParameters(cacheSize, dbCacheSize.toString());
            remapParms.put("REMAP_CACHE-1",remapPar2);
        } 
        return remapParms;
    }

    /**
    * This function returns the XSL file that is used for creating the DDL.
    * @return String
    */
    @Override
    protected String getCreateDDLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kusseqd.xsl";
        return ddlXSLFile;
    }

    /**
    * This function returns the parameters that are used in the XSL file that 
    * creates the DDL.
    * @return Hashtable
    */
    @Override
    protected Hashtable getCreateDDLParameters() {
        return null;
    }

    /**
    * This function returns the XSL file that is used for creating the XML file
    * to be used as input for the alter stage.
    * @return String
    */
    @Override
    protected String getAlterXMLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kuaseq.xsl";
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
        return null;
    }

}
