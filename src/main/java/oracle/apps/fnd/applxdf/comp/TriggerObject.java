package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

/**
  * This class contains information related to a Trigger,
  * as well as the logic to operate on it.
  *
  */
public class TriggerObject extends DBObject
{
   private String schemaName;


   /**
     * Contructor
     */
   public TriggerObject()
   {
       super();
   }

   /**
     * Contructor
     * @param  theParam Parameters object
     * @param  theLogger XDFLogger object
     */
   public TriggerObject(Parameters theParam, XDFLogger theLogger)
   {
       param  = theParam;
       logger = theLogger;
   }


   /**
     * Returns the query to be run on the target db
     */
    protected String prepareObjectQuery(ArrayList arguments)
    {
        // The owner bind is the target schema user, and the query matches TABLE_NAME against the
        // trigger's objectName. Standalone runs use ALL_TRIGGERS.
        StringBuilder qry = new StringBuilder
                         ("SELECT TRIGGER_NAME from ");
        if (param.getStandalone())
        {
            qry.append(" ALL_TRIGGERS ");
        }
        else
        {
            qry.append(" DBA_TRIGGERS ");
        }

        qry.append(" WHERE TABLE_NAME = :1 and OWNER= :2 ");
        arguments.add(objectName);
        arguments.add(param.getSchemaUserName());
        return qry.toString();
    }

   /**
     * This function gets data in the source XML
     * @param xmlElm xmlElment that holds SXML data
     */
    protected void getDataFromSXML(XMLElement xmlElm)
    {
        objectName = XMLUtil.getTagNameValue(xmlElm, new String ("NAME"));
        schemaName = XMLUtil.getTagNameValue(xmlElm, new String ("SCHEMA"));
    }

   /**
     * Nothing is taken from the target database for this object
     * @param rset ResultSet of the DBA_TRIGGERS query
     */
    protected void getDataFromTargetDB( ResultSet rset)
    {
    }

   /**
     * Returns the remap XSL file name to transform Metadata XML
     */
    protected String getRemapXSLFile()
    {
       return param.getXSLPath() + "kurmtrigger.xsl";
    }

   /**
     * Get remap parameters for the Remap transformation
     * @return the remap parameters in a Hashtable
     */
    protected Hashtable getRemapParameters()
    {
        Hashtable remapParms = new Hashtable();

        // The SCHEMA element is remapped only when it differs from the target user after trimming.
        // getDataFromSXML must run first, or schemaName is null.
        if (! schemaName.trim().equals(param.getSchemaUserName().trim()))
        {
            RemapParameters remapPar1 = new
                                        RemapParameters(schemaName,
                                                         param.getSchemaUserName());

            remapParms.put("REMAP_SCHEMA-1",remapPar1);
        }

        return remapParms;
    }

   /**
     * Returns the create DDL XSL file
     */
    protected String getCreateDDLXSLFile()
    {
       String ddlXSLFile = param.getXSLPath() + "kustrigd.xsl";

       return ddlXSLFile;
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
     * Returns the alter trigger XSL file
     */
    protected String getAlterXMLXSLFile()
    {
       // No alter XSL is defined for triggers, which are handled only through the create DDL built
       // from kustrigd.xsl.
       return null;
    }

   /**
     * Returns the alter trigger XML transform paramters
     */
    protected Hashtable getAlterXMLParameters()
    {
       Hashtable alterDDLParms = super.getAlterXMLParameters();
       return alterDDLParms;
   }

   /**
     * DDLValidator
     * @param alterXML the parsed alter XML
     * @return XMLDocumentFragment after validation
     */
   public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML)
   {
        return alterXML;
   }

   /**
     * Returns clause types not emitted by PRS_CLAUSE command type
     */
    protected HashMap getClauseTypeNotToEmit()
    {
        return null;
    }
}
