package oracle.apps.fnd.applxdf.jdev.xdfgeneration;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.log.MessagePage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraintReferenceID;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.javatools.db.ora.sxml.SXMLGenerator;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.model.ProviderSettings;
import oracle.jdeveloper.offlinedb.userprops.Libraries;
import oracle.jdeveloper.offlinedb.userprops.UserPropertyDefn;
import oracle.jdevimpl.offlinedb.userprops.model.UserPropertyDefnAll;
import oracle.jdevimpl.offlinedb.userprops.model.UserPropertyType;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class generates XDFs and stores them.<br>
 */
public final class GenerateXDF
{
    private static final String lineSeparator = System.getProperty("line.separator");
    /**
     * Constant for Context XDF nodeName.
     */
    public static final String CONTEXTTYPE         = "CONTEXT";

    /**
     * Constant for Type XDF nodeName.
     */
    public static final String TYPETYPE            = "TYPE";

    /**
     * Constant for AQ Queue XDF nodeName.
     */
    public static final String QUEUETYPE           = "AQ_QUEUE";

    /**
     * Constant for AQ Queue Table XDF nodeName.
     */
    public static final String QUEUETABTYPE        = "AQ_QUEUE_TABLE";

    /**
     * Constant for RLS Policy XDF nodeName.
     */
    public static final String POLICYTYPE           = "RLS_POLICY";

    /**
     * Constant for Constraint Listeral(Only to construct Constraint XML element).
     */
    public static final String CONSTRTAG           = "<CONSTRAINT>";

    /**
     * Constant for Close Constraint Listeral(Only to construct Constraint
     * XML element).
     */
    public static final String CONSTRCLOSETAG      = "</CONSTRAINT>";

    /**
     * Constant for Reference Constraint Listeral(Only to construct Constraint
     * XML element).
     */
    public static final String RCONSTRTAG          = "<RCONSTRAINT>";

    /**
     * Constant for Close Reference Constraint Listeral(Only to construct Constraint
     * XML element).
     */
    public static final String RCONSTRCLOSETAG     = "</RCONSTRAINT>";

    /**
     * Constant for Constraints Plural Listeral(Only to construct Constraints
     * XML element).
     */
    public static final String CONSTRSTAG          = "<CONSTRAINTS>";

    /**
     * Constant for Close Constraints Listeral(Only to construct Constraints
     * XML element).
     */
    public static final String CONSTRSCLOSETAG     = "</CONSTRAINTS>";

    /**
     * Constant for Index Listeral(Only to construct Index XML element).
     */
    public static final String INDEXTAG            = lineSeparator+"<INDEX>";

    /**
     * Constant for Close Index Listeral(Only to construct Index XML element).
     */
    public static final String INDEXCLOSETAG       = lineSeparator+"</INDEX>";

    /**
     * Constant for Plural Index Listeral(Only to construct Index XML element).
     */
    public static final String INDEXESTAG          = lineSeparator+"<INDEXES>";

    /**
     * Constant for Close Plural Index Listeral(Only to construct Index XML element).
     */
    public static final String INDEXESCLOSETAG     = lineSeparator+"</INDEXES>";

    /**
     * Constant for User Defined Properties Plural Listeral(Only to construct
     * Object User Defined Properties XML element).
     */
    public static final String UDPTAG              = "<USER_DEFINED_PROPERTIES>"+lineSeparator;

    /**
     * Constant for Close User Defined Properties Plural Listeral(Only to construct
     * Object User Defined Properties XML element).
     */
    public static final String UDPCLOSETAG         = lineSeparator+"</USER_DEFINED_PROPERTIES>";

    /**
     * Constant for Column List Listeral(Only to construct Columns XML
     * element).
     */

    public static final String COLTAG              = "<COL_LIST>";

    /**
     * Constant for Close Column List Listeral(Only to construct Column
     * XML element).
     */
    public static final String COLCLOSETAG         = "</COL_LIST>";

    /**
     * Constant for Column List Item Listeral(Only to construct Column
     * XML element).
     */
    public static final String COLITEMTAG          = "<COL_LIST_ITEM>";

    /**
     * Constant for Close Column List Item Listeral(Only to construct
     * Column XML element).
     */
    public static final String COLITEMCLOSETAG     = "</COL_LIST_ITEM>";

    /**
     * Constant for Name Tag Listeral.
     */
    public static final String NAMETAG             = lineSeparator+"<NAME>";

    /**
     * Constant for Close Name Tag Listeral.
     */
    public static final String NAMECLOSETAG        = "</NAME>";

    /**
     * Constant for Comment Tag Listeral.
     */
    public static final String COMMENTTAG          = "<COMMENT>";

    /**
     * Constant for Close Comment Tag Listeral.
     */
    public static final String COMMENTCLOSETAG     = "</COMMENT>";

    /**
     * Constant for ROW Tag Listeral.
     */
    public static final String ROWTAG              = "<ROW>"+lineSeparator;

    /**
     * Constant for Close ROW Tag Listeral.
     */
    public static final String ROWCLOSETAG         = "</ROW>"+lineSeparator;

    /**
     * Constant for ROWSET Tag Listeral.
     */
    public static final String ROWSETTAG           = "<ROWSET>"+lineSeparator;

    /**
     * Constant for Close ROWSET Tag Listeral.
     */
    public static final String ROWSETCLOSETAG      = lineSeparator+"</ROWSET>";

    /**
     * Constant for String consisting of about authorisation values for un
     * & pw.
     */
    public static final String ADXMLUN             = "apps_un=&un_apps apps_pw=&pw_apps";

    /**
     * Constant for string "Default".
     */
    public static final String TSDEFAULT           = "Default";

    /**
     * Constant for File Meta Data Tag.
     */
    public static final String FILEMETADATA        = "<FILEMETADATA>";

    /**
     * Constant for Close File Meta Data Tag.
     */
    public static final String FILEMETADATACLOSE   = "</FILEMETADATA>";

    /**
     * Constant for File Name Tag.
     */
    public static final String FILENAME            = "<FILENAME>";

    /**
     * Constant for Close File Name Tag.
     */
    public static final String FILENAMECLOSE       = "</FILENAME>";

    /**
     * Constant for File Id Tag.
     */
    public static final String FILEID               = "<FILEID>";

    /**
     * Constant for Close File Id Tag.
     */
    public static final String FILEIDCLOSE          = "</FILEID>";

    /*
     * Constant for Source File Name Tag.
     */
    public static final String SOURCEFILENAME      = "<SOURCEFILENAME>";

    /**
     * Constant for Close Source File Name Tag.
     */
    public static final String SOURCEFILENAMECLOSE = "</SOURCEFILENAME>";

    /**
     * Constant for Database Object Id Tag.
     */
    public static final String DBOBJID             = "<DBOBJECTID>";

    /**
     * Constant for Close Database Object Id Tag.
     */
    public static final String DBOBJIDCLOSE        = "</DBOBJECTID>";

    private static final Integer I0        = new Integer(0);
    private static final Integer I4        = new Integer(4);
    private static final Integer I10       = new Integer(10);
    private static final Integer I11       = new Integer(11);
    private static final Integer I32       = new Integer(32);
    private static final Integer I40       = new Integer(40);
    private static final Integer I60       = new Integer(60);
    private static final Integer I255      = new Integer(255);
    private static final Integer I4096     = new Integer(4096);
    private static final Integer UNLIMITED = new Integer(2147483645);

    private static final String NEW_LINE = "\n";
    /**
     * This field is shared by every call and starts as a single space. getUDPValues overwrites it
     * only when a non-blank 'objectOwner' value is found, so if a later object supplies none, it
     * keeps the previous object's owner.
     */
    private static       String objOwner = " ";

    /**
     * Generates the SXML based XDF for the object and writes it to the
     * given directory. <br>
     *
     * @param gen the SXML generator.
     * @param obj the schema object to generate the XDF for.
     * @param parentDir the directory the XDF is written to.
     * @param context the IDE context.
     * @param prov the object provider, or null to look it up from the context.
     * @param open whether to open the generated XDF in an editor.
     */

    public static void generate(SXMLGenerator gen, SchemaObject obj, URL parentDir,
                                final Context context, OfflineDBObjectProvider prov,
                                Boolean open)
    {
        String caption = "XDF Generation";
        Ide.getStatusBar().setText(caption);
        String objType = obj.getType().toUpperCase();

        LogManager myLogMgr = LogManager.getLogManager();
        MessagePage oPage = null;
        if (myLogMgr != null)
        {
           LogPage[] curPages = myLogMgr.getPages();
           if (curPages != null)
           {
              // The first MessagePage among the existing log pages is reused, so earlier messages
              // on it are cleared below.
              for (int i = 0; i < curPages.length; i++)
                 if (curPages[i] instanceof MessagePage)
                 {
                    oPage = (MessagePage)curPages[i];
                    break;
                 }
           }
        }
        //If a MessagePage does not exist for logging, create one.
        if (oPage == null)
          oPage = new MessagePage();

        /* Make the Log Window visible if it is closed*/
        SwingUtilities.invokeLater(new Runnable()
        {
           public void run()
           {
              LogManager.getLogManager().showLog();
           }
        });

        //Clear the log window of any messages.
        oPage.clearAll();

        // A caller-supplied provider is used; the provider is looked up from the context only when
        // none is passed.
        OfflineDBObjectProvider dbProvider = prov;
        if (dbProvider == null)
            dbProvider = OfflineDBObjectProvider.getDBObjectProvider(context);

        try
        {
            // Storage defaults are applied to the object and then to each of its indexes before
            // anything is saved, so the generated SXML carries them.
            storageProperties(obj);

            if (obj.getType().equalsIgnoreCase("TABLE") ||
                objType.equalsIgnoreCase("MATERIALIZED VIEW"))
            {
                Index[] index = ((Table)obj).getIndexes();
                for (int i = 0; i < index.length; i++)
                {
                    storageProperties(index[i]);
                }
            }

            // Foreign key owners, name checks and the LOB check all run before the node is saved.
            // Validation failures are only logged; they do not stop generation.
            setForeignUDP(obj, dbProvider);
            validateSchemaObject(dbProvider, obj, oPage);
            validateLOB(obj, oPage);
            // Mark the object's node dirty and save it.
            dbProvider.getNodeCache().findNode(obj).markDirty(true);
            // The object is marked dirty and saved before SXML generation, so the defaults and
            // properties set above are persisted with it.
            dbProvider.getNodeCache().findNode(obj).save();

            // get SXML for the object.
            Document xmlDoc = gen.generateSXML(obj);
            String xmlVersion = xmlDoc.getXmlVersion();
            String xmlEncoding = xmlDoc.getXmlEncoding();

            XMLElement xmlDocPrimary = (XMLElement)xmlDoc.getDocumentElement();

            // This call must come before getDBDRV below. While it walks the object's user defined
            // properties it sets the static objOwner from the 'objectOwner' property, and objOwner
            // is what gets passed on at 409.
            StringBuilder udpSt = getUDPValues(dbProvider, obj,  oPage);

            // A materialized view log gets a "_mvlog" suffix so it does not share a file with its
            // master; for example EMP gives "EMP_mvlog.xdf".
            String xdfName =
                  (obj.getType().equalsIgnoreCase("MATERIALIZED VIEW LOG") ? obj.getName() + "_mvlog" : obj.getName()) + ".xdf";

            URL sxmlURL = URLFactory.newURL(parentDir, xdfName);

            StringWriter sw = new StringWriter();

            // Generate SXML elements for the primary object.
            sw.append(ROWTAG);
            xmlDocPrimary.print(new PrintWriter(sw));
            sw.append(ROWCLOSETAG);

            if (obj.getType().equalsIgnoreCase("TABLE") ||
                objType.equalsIgnoreCase("MATERIALIZED VIEW"))
            {
                Index[] index = ((Table)obj).getIndexes();
                XMLElement xmlDocIndex;
                for (int i = 0; i < index.length; i++)
                {
                    // generate SXML elements for each index
                    sw.append(ROWTAG);
                    xmlDocIndex = (XMLElement)gen.generateSXML(index[i]).getDocumentElement();
                    xmlDocIndex.print(new PrintWriter(sw));
                    sw.append(ROWCLOSETAG);
                }
            }

            // Construct DBDRV tag.
            StringBuilder finalSt = new StringBuilder();
            // File order is the header comment, the debug comment, then the ROWSET holding the
            // object rows followed by the user-defined properties.
            finalSt.append(getDBDRV(objOwner, obj, xmlVersion, xmlEncoding));
            finalSt.append(getDebugInfo(obj));
            finalSt.append(ROWSETTAG);
            finalSt.append(sw.getBuffer().toString());
            finalSt.append(udpSt.toString());
            finalSt.append(ROWSETCLOSETAG);

            // The output path is taken from the same URL that is later opened, reformatted and
            // saved. An existing XDF is made writable before it is written.
            if (URLFileSystem.exists(sxmlURL))
                URLFileSystem.setReadOnly(sxmlURL, false);
            FileWriter fout = new FileWriter(URLFileSystem.getPlatformPathName(sxmlURL));
            BufferedWriter finalOut = new BufferedWriter(fout);

            finalOut.write(finalSt.toString(), 0, finalSt.toString().length());
            finalOut.flush();
            finalOut.close();
            fout.close();

            // The node is created from the URL only after the writer is flushed and closed. The
            // reformat and save below then work on the content just written.
            XMLSourceNode xmlSourceNode = new XMLSourceNode(sxmlURL);

            context.setNode(xmlSourceNode);

            // Reformat the XDF, except for views and MVs.
            String label = "Reformat XML";
            // Views and materialized views keep the layout produced by the SXML print; every other
            // type has its whole document reformatted.
            if (!obj.getType().equalsIgnoreCase("VIEW") && !obj.getType().equalsIgnoreCase("MATERIALIZED VIEW"))
                XMLSourceNode.getXmlContext(context).getRelatedXmlModel(sxmlURL).getDomModel().reformatSubtree(label, null);

            // Set the xdf as read-write.
            URLFileSystem.setReadOnly(xmlSourceNode.getURL(), false);

            // Save the node.
            xmlSourceNode.save();

            if (open)
                EditorManager.getEditorManager().openDefaultEditorInFrame(sxmlURL);        }

        catch (Exception e)
        {
            // Any failure is shown in a dialog rather than thrown. A file written before the
            // failure stays on disk.
            MessageDialog.information(Ide.getMainWindow(), "Generate XDF Exception: " + e.getMessage(),
                caption, null);
        }
    }

    /**
     * Populate default storage properties if none are specified.<br>
     *
     * @param obj the schema object.
     */
    public static void storageProperties(SchemaObject obj)
   {

      // Only tables, materialized views and materialized view logs are touched; any other type,
      // including an index passed from generate, is left unchanged.
      if (obj.getType().equalsIgnoreCase("TABLE") ||
          obj.getType().equalsIgnoreCase("MATERIALIZED VIEW") ||
          obj.getType().equalsIgnoreCase("MATERIALIZED VIEW LOG"))
      {
         OracleStorageProperties storageProperties =
            (OracleStorageProperties)obj.getProperty("OracleStorageProperties");

         if (storageProperties == null)
            storageProperties = new OracleStorageProperties();

         // Tablespace, percent free, initial extent, logging, min/next extent and percent used are
         // filled in only when null; values already set are kept.
         if (storageProperties.getTablespace() == null)
            storageProperties.setTablespace(TSDEFAULT);

         if (storageProperties.getPercentFree() == null)
            storageProperties.setPercentFree(I40);

         // Freelist groups are forced to 32 whatever was set before; the null branch and the
         // not-32 branch both end in the same value.
         if (storageProperties.getFreelistGroups() == null)
            storageProperties.setFreelistGroups(I32);
         else if (storageProperties.getFreelistGroups().intValue() != 32)
            storageProperties.setFreelistGroups(I32);

         // Freelists are forced to 4 regardless of any existing value.
         if (storageProperties.getFreelists() == null)
            storageProperties.setFreelists(I4);
         else if (storageProperties.getFreelists().intValue() != 4)
            storageProperties.setFreelists(I4);

         if (storageProperties.getInitialExtent() == null)
            storageProperties.setInitialExtent(I4096);

         // The initrans default depends on the object's own type: 11 when it is INDEX, otherwise
         // 10.
         if (storageProperties.getInitrans() == null)
            storageProperties.setInitrans(obj.getType().equalsIgnoreCase("INDEX") ? I11 : I10);

         if (storageProperties.getLogging() == null)
            storageProperties.setLogging(true);

         // Any max extent below UNLIMITED, not just a missing one, is raised to UNLIMITED, so the
         // written value is never lower than it.
         if ((storageProperties.getMaxExtent() == null) ||
             (storageProperties.getMaxExtent().intValue() < UNLIMITED.intValue()))
            storageProperties.setMaxExtent(UNLIMITED);

         // Maxtrans is forced to 255 regardless of any existing value.
         if (storageProperties.getMaxtrans() == null)
            storageProperties.setMaxtrans(I255);
         else if (storageProperties.getMaxtrans().intValue() != 255)
            storageProperties.setMaxtrans(I255);

         if (storageProperties.getMinExtent() == null)
            storageProperties.setMinExtent(1);

         if (storageProperties.getNextExtent() == null)
            storageProperties.setNextExtent(1);

         if (storageProperties.getPercentFree() == null)
            storageProperties.setPercentFree(I60);

         // Percent increase is forced to 0 regardless of any existing value.
         if (storageProperties.getPercentIncrease() == null)
            storageProperties.setPercentIncrease(I0);
         else if (storageProperties.getPercentIncrease().intValue() != 0)
            storageProperties.setPercentIncrease(I0);

         if (storageProperties.getPercentUsed() == null)
            storageProperties.setPercentUsed(I60);

         // The property is written back even when it was found on the object, so a freshly created
         // OracleStorageProperties also gets attached.
         obj.setProperty("OracleStorageProperties", storageProperties);

      }
   }

    /**
     * Gets the Comment object property and all user's defined properties.
     * Returns the String representation of any UDP set for the object supplied.<br>
     *
     *
     * @param dbProvider reference to the dbProvider.
     * @param obj the database object.
     * @param logPage the reference to MessagePage
     *
     * @return StringBuilder containing UDP key/value pairs.
     */

    public static StringBuilder getUDPValues(OfflineDBObjectProvider dbProvider, DBObject obj, MessagePage logPage)
    {
        // Spaces in the type become underscores to form the element name; for example
        // "MATERIALIZED VIEW" becomes <MATERIALIZED_VIEW>.
        String objType = obj.getType().toUpperCase();
        //=======================================================================
        // Build a StringBuilder to store all the user defined properties for
        // the database object.

        StringBuilder propValues   = new StringBuilder();
        propValues.append(UDPTAG);
        propValues.append ("<");
        propValues.append (objType.replaceAll(" ","_"));
        propValues.append (">"+lineSeparator);

        String propValue = "";

        Map dbObjProps = null;
        boolean anyProps = true;
        DynamicPropertySet userPropValues = (DynamicPropertySet)obj.getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");

        if (userPropValues == null)
          anyProps = false;
        else {
        dbObjProps =  (Map)userPropValues.getProperties();
          anyProps = true;
          }

        if (dbObjProps == null)
          anyProps =false;

        ProviderSettings ps =  dbProvider.getSettings();

        // Get the libraries UserPropertyDefnAll object that hold all the user
        // user defined properties for the DBObjects. URL of the library is
        // also required to get the UserPropertyDefn object.
        Libraries libraries = Libraries.getSettings(ps);

        URL[] allLibs = libraries.getLibraryURLs();
        UserPropertyDefn prop;
        HashMap m_propMap;

        for (URL lib : allLibs)
        {
           UserPropertyDefnAll upda = (UserPropertyDefnAll)libraries.getUserPropDefns(lib);

           //Find the user properties for the object.
           UserPropertyType upt = upda.findOrCreateType(objType);

           //Create a HashMap to capture the values of each user defined
           //property.
           m_propMap = new HashMap();

           ListStructure udpList = upt.getUserPropertyList();

           // If a library's type has no property list, that library is skipped.
           if  (udpList == null )
               continue;

           for (Iterator i = udpList.iterator(); i.hasNext();)
           {
             HashStructure propHash = (HashStructure)i.next();
             prop = UserPropertyDefn.useHash(propHash);
             m_propMap.put(prop.getName(), prop);

             // A value stored on the object wins. Otherwise the definition's default is used, and
             // a null from either becomes a single space.
             if (anyProps && (dbObjProps.containsKey(prop.getName())))
                propValue =  (String) dbObjProps.get(prop.getName());
             else
                propValue = ((UserPropertyDefn)m_propMap.get(prop.getName())).getDefaultValue();

             if (propValue == null)
                propValue = " ";

             // The owner is taken only from a non-blank value. A blank one is logged and leaves
             // objOwner as it was; because nulls were turned into " " above, the trim check is
             // what catches them.
             if (prop.getName().equalsIgnoreCase("objectOwner"))
             {
                  if ((propValue == null) || (propValue.trim().length() == 0))
                  {
                     logPage.log(obj.getName() + ": "+"User Defined Property 'Object Owner'" +
                            " not supplied.", true);
                     logPage.log(NEW_LINE);
                    }
                 else
                     objOwner = propValue;
             }

             // The property name is upper-cased to form the element name, and the value is
             // inserted as is, without escaping.
             propValues.append("<"+prop.getName().toUpperCase()+ ">" +
                                   propValue + "</"+prop.getName().toUpperCase()+">"+lineSeparator);


            } //while processing each user defined property.

        } //End for all libraries.

        try
        {
            // A missing Comment property throws on toString, and the catch below then writes a
            // single space.
            propValue = (String)obj.getProperty("Comment").toString();
            if (propValue.length() > 0)
            {
                // Every "]]>" is removed so the comment cannot close the CDATA section early; for
                // example "a]]>b" becomes "<![CDATA[ab]]>". An empty comment is written as an
                // empty string, without CDATA.
                propValue = propValue.replaceAll("]]>","");
                propValue = "<![CDATA[" + propValue+"]]>";
            }
        }

        catch (Exception e)
        {
            propValue = " ";
        }

        propValues.append(COMMENTTAG);
        propValues.append(propValue);
        propValues.append(COMMENTCLOSETAG);

        propValues.append(lineSeparator+"</");
        propValues.append (objType.replaceAll(" ","_"));
        propValues.append (">");

        // Add the column values.
        if (objType.equalsIgnoreCase("TABLE"))
        {
             propValues.append (COLTAG);

             Column[] column = ((Table)obj).getColumns();

             for (int i = 0; i < column.length; i++)
             {
                 propValues.append (COLITEMTAG);
                 propValues.append (NAMETAG +  column[i].getName()+NAMECLOSETAG);

                 userPropValues = (DynamicPropertySet)column[i].getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");

                 // anyProps and dbObjProps are reused from the previous object. When this column
                 // has no property set, anyProps goes false, so the stale map is never read.
                 if (userPropValues == null)
                    anyProps = false;
                 else
                 {
                    dbObjProps =  (Map)userPropValues.getProperties();
                    anyProps = true;
                 }

                 if (dbObjProps == null)
                    anyProps =false;

                 // Each library contributes its own list for the column's type. The same property
                 // name in two libraries therefore produces two elements.
                 for (URL lib : allLibs)
                 {

                     UserPropertyDefnAll upda = (UserPropertyDefnAll)libraries.getUserPropDefns(lib);

                     //Find the user properties for the object.
                     UserPropertyType upt = upda.findOrCreateType(column[i].getType());

                     //Create a HashMap to capture the values of each user defined
                     //property.
                     m_propMap = new HashMap();

                     ListStructure udpList = upt.getUserPropertyList();

                     if  (udpList == null )
                         continue;

                     for (Iterator i2 = udpList.iterator(); i2.hasNext();)
                     {
                         HashStructure propHash = (HashStructure)i2.next();
                         prop = UserPropertyDefn.useHash(propHash);
                         m_propMap.put(prop.getName(), prop);

                         if (anyProps && (dbObjProps.containsKey(prop.getName())))
                            propValue =  (String) dbObjProps.get(prop.getName());
                         else
                            propValue = ((UserPropertyDefn)m_propMap.get(prop.getName())).getDefaultValue();

                         if (propValue == null)
                            propValue = " ";

                         propValues.append("<"+prop.getName().toUpperCase()+ ">" +
                                           propValue + "</"+prop.getName().toUpperCase()+">"+lineSeparator);
                      } //while processing each user defined property col.
                } // End for all libraries.

                try
                {
                    propValue = (String)column[i].getProperty("Comment").toString();
                    if (propValue.length() > 0)
                    {
                        propValue = propValue.replaceAll("]]>","");
                        propValue = "<![CDATA[" + propValue+"]]>";
                    }
                }

                catch (Exception e)
                {
                    propValue = " ";
                }

                if (propValue == null) propValue = " ";

                propValues.append(COMMENTTAG);
                propValues.append(propValue);
                propValues.append(COMMENTCLOSETAG);
                propValues.append (COLITEMCLOSETAG);

              } //End columns for
              propValues.append (COLCLOSETAG);
        }

        if (objType.equalsIgnoreCase("TABLE") ||
            objType.equalsIgnoreCase("MATERIALIZED VIEW"))
        {
            Index[] index = ((Table)obj).getIndexes();
            // The INDEXES wrapper is written only when at least one index exists; with none,
            // nothing is emitted for indexes.
            if (index.length > 0)
            {
               propValues.append (INDEXESTAG);
               for (int i = 0; i < index.length; i++)
               {
                   propValues.append (INDEXTAG);
                   propValues.append(NAMETAG + index[i].getName() + NAMECLOSETAG);
                   propValues.append(lineSeparator);

                   userPropValues = (DynamicPropertySet)index[i].getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");

                   if (userPropValues == null)
                      anyProps = false;
                   else
                   {
                      dbObjProps =  (Map)userPropValues.getProperties();
                      anyProps = true;
                   }

                   if (dbObjProps == null)
                      anyProps =false;

                   for (URL lib : allLibs)
                   {

                       UserPropertyDefnAll upda = (UserPropertyDefnAll)libraries.getUserPropDefns(lib);

                       //Find the user properties for the object.
                       UserPropertyType upt = upda.findOrCreateType(index[i].getType());

                       //Create a HashMap to capture the values of each user defined
                       //property.
                       m_propMap = new HashMap();

                       ListStructure udpList = upt.getUserPropertyList();

                       if  (udpList == null )
                           continue;

                       for (Iterator i2 = udpList.iterator(); i2.hasNext();)
                       {
                           HashStructure propHash = (HashStructure)i2.next();
                           prop = UserPropertyDefn.useHash(propHash);
                           m_propMap.put(prop.getName(), prop);

                           if (anyProps && (dbObjProps.containsKey(prop.getName())))
                              propValue =  (String) dbObjProps.get(prop.getName());
                           else
                              propValue = ((UserPropertyDefn)m_propMap.get(prop.getName())).getDefaultValue();

                           if (propValue == null)
                              propValue = " ";

                         propValues.append("<"+prop.getName().toUpperCase()+ ">" +
                                           propValue + "</"+prop.getName().toUpperCase()+">"+lineSeparator);
                        } //while processing each user defined property
                   } //End for all libraries.
              propValues.append (INDEXCLOSETAG);
              } // End indexes for
              propValues.append (INDEXESCLOSETAG);
           }
       } // End if table or MV

       //Constraints
       if (objType.equalsIgnoreCase("TABLE"))
       {
          Constraint[] constr = ((Table)obj).getConstraints();
          // The CONSTRAINTS wrapper is written only when at least one constraint exists.
          if (constr.length > 0)
          {
             propValues.append (CONSTRSTAG);
             for (int i = 0; i < constr.length; i++)
             {
                 propValues.append(CONSTRTAG);
                 propValues.append(NAMETAG + constr[i].getName() + NAMECLOSETAG);

                 userPropValues = (DynamicPropertySet)constr[i].getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");

                 if (userPropValues == null)
                    anyProps = false;
                 else
                 {
                    dbObjProps =  (Map)userPropValues.getProperties();
                    anyProps = true;
                 }

                 if (dbObjProps == null)
                    anyProps =false;

                 for (URL lib : allLibs)
                 {

                     UserPropertyDefnAll upda = (UserPropertyDefnAll)libraries.getUserPropDefns(lib);

                     //Find the user properties for the object.
                     UserPropertyType upt = upda.findOrCreateType(constr[i].getType());

                     //Create a HashMap to capture the values of each user defined
                     //property.
                     m_propMap = new HashMap();

                     ListStructure udpList = upt.getUserPropertyList();

                     if  (udpList == null )
                         continue;

                     for (Iterator i2 = udpList.iterator(); i2.hasNext();)
                     {
                         HashStructure propHash = (HashStructure)i2.next();
                         prop = UserPropertyDefn.useHash(propHash);
                         m_propMap.put(prop.getName(), prop);

                         if (anyProps && (dbObjProps.containsKey(prop.getName())))
                            propValue =  (String) dbObjProps.get(prop.getName());
                         else
                            propValue = ((UserPropertyDefn)m_propMap.get(prop.getName())).getDefaultValue();

                         if (propValue == null)
                            propValue = " ";

                         propValues.append("<"+prop.getName().toUpperCase()+ ">" +
                                           propValue + "</"+prop.getName().toUpperCase()+">"+lineSeparator);
                      } //while processing each user defined property admin values.
                } // End for all libraries.

                // If constraint is foreign key type, get details of referenced key
                if (constr[i].getConstraintType().equalsIgnoreCase("FKConstraint"))
                {
                   try
                   {
                     // A column-based reference gives the name directly. Any other reference is
                     // resolved through the provider, and an exception from either path is
                     // swallowed, leaving no reference element.
                     String refName;
                     DBObjectID arefID = (DBObjectID)((FKConstraint)constr[i]).getReferenceID();
                     if (arefID instanceof ColumnConstraintReferenceID)
                       refName = ((ColumnConstraintReferenceID)arefID).getName();
                     else
                       refName = ((FKConstraint)constr[i]).getReferenceID().resolveID().getName();
                     propValues.append (RCONSTRTAG);
                     propValues.append(refName);
                     propValues.append(RCONSTRCLOSETAG);
                   }
                   catch(Exception e)
                   {/*Ignore*/}
                }

                propValues.append(CONSTRCLOSETAG);
             }
             propValues.append (CONSTRSCLOSETAG);
           }
        }

        propValues.append(UDPCLOSETAG);
        return propValues;
    }

    /**
     * Generates the DBDRV part of the XDF for the object supplied.<br>
     *
     *
     * @param objectOwner String containing the object owner.
     * @param obj the database object.
     * @param xmlVersion String containing the xmlVersion
     * @param xmlEncoding String containing the xmlEncoding
     *
     * @return String containing the DBDRV for the object.
     */

    public static String getDBDRV(String objectOwner, DBObject obj, String xmlVersion, String xmlEncoding)
    {
        return getADXML(objectOwner, obj, xmlVersion, xmlEncoding);
    }

    /**
     * Generates the ADXML part of the XDF for the object supplied.<br>
     *
     *
     * @param objectOwner String containing the object owner.
     * @param obj the database object.
     * @param xmlVersion String containing the xmlVersion
     * @param xmlEncoding String containing the xmlEncoding
     *
     * @return String containing the ADXML for the object.
     */

    public static String getADXML(String objectOwner, DBObject obj, String xmlVersion, String xmlEncoding)
    {
        // Every fragment starts with a line separator, so each section of the header begins on a
        // new line.
        String lineSeparator   = System.getProperty("line.separator");
        String adxml           = lineSeparator;

        String adxml_metadata  = lineSeparator;
        String adxml_action    = lineSeparator;
        String adxml_args      = lineSeparator;

        String objType  = obj.getType().toUpperCase();
        // DD_TABLES is the category for any type not matched below. xdf_mode defaults to the
        // lower-cased type, for example "table" or "sequence".
        String category = "DD_TABLES";
        String xdf_mode = obj.getType().toLowerCase();

        if (objType.equalsIgnoreCase("SEQUENCE"))
            category = "DD_SEQUENCES";

        else if (objType.equalsIgnoreCase("VIEW"))
            category = "DD_REG_VIEW";

        else if (objType.equalsIgnoreCase("MATERIALIZED VIEW"))
        {
            // Materialized views and their logs use the short modes "mview" and "mviewlog" rather
            // than the lower-cased type name.
            category = "DD_MAT_VIEWS";
            xdf_mode = "mview";
        }

        else if (objType.equalsIgnoreCase("MATERIALIZED VIEW LOG"))
        {
            category = "DD_NORMAL_VIEWS";
            xdf_mode = "mviewlog";
        }

        else if (objType.equalsIgnoreCase("TYPE"))
        {
            category = "DD_ENABLE_CON";
        }

        else if (objType.equalsIgnoreCase("AQ_QUEUE"))
            category = "DD_QUEUES";

        else if (objType.equalsIgnoreCase("AQ_QUEUE_TABLE"))
            category = "DD_QUEUE_TABLES";

        else if (objType.equalsIgnoreCase("TRIGGER"))
            category = "DD_ENABLE_TRG";

        else if(objType.equalsIgnoreCase("CONTEXT"))
            category = "DD_DEF_IDX";

        else if (objType.equalsIgnoreCase("RLS_POLICY"))
            category = "DD_POLICIES";


        adxml = "<?xml version=\""+xmlVersion+"\" encoding=\""+xmlEncoding+"\" ?>"+lineSeparator;
        adxml += "<!--"+lineSeparator;
        adxml += "adxml:   <src_file bootstrap=\"N\" version=\"~VERSION\""+lineSeparator;
        adxml += "adxml:       translation_level=\"~TRANS_LEVEL\" techstack_level=\"~TXK_LEVEL\""+lineSeparator;
        adxml += "adxml:       verticalisation_level=\"0\" custom_level=\"0\""+lineSeparator;
        adxml += "adxml:       language=\"~LANG\" needs_translation=\"~TRANSLATION\" ship=\"~SHIP\""+lineSeparator;
        adxml += "adxml:       localization=\"~LOCALIZATION\" object_type=\"RUNNABLE\">"+lineSeparator;
        adxml += "adxml:     <abstract_file te=\"~PROD\" subdir=\"~PATH\" file_basename=\"~BASENAME\"";

        adxml += " file_type=\"~FILE_TYPE\"/>";

        adxml_metadata += "adxml:     <metadata>";
        adxml_action   += "adxml:       <action name=\"java\" category=\"" + category + "\" portion=\"D\" online_category=\"N\">"+lineSeparator;
        adxml_action   += "adxml:         <invoking_exec>"+lineSeparator;
        adxml_action   += "adxml:           <executable file_basename=\"oracle.apps.fnd.applxdf.comp.XdfSchemaDeploy\" file_type=\"class\"/>"+lineSeparator;
        adxml_action   += "adxml:         </invoking_exec>"+lineSeparator;
        adxml_action   += "adxml:         <args>owner_un=#un:fusion# owner_pw=#pw:fusion# apps_un=#un:fusion# apps_pw=#pw:fusion#"+lineSeparator;
        adxml_action   += "adxml:\t\t      jdbc_protocol=#jdbc_protocol# jdbc_db_addr=#jdbc_db_addr# xdf_mode=" + xdf_mode +lineSeparator;
        adxml_action   += "adxml:\t\t      xdf_file_name=#fullpath:~PROD:~PATH:~FILE#"+lineSeparator;
        adxml_action   += "adxml:         </args>"+lineSeparator;
        adxml_action   += "adxml:         <work_load_info></work_load_info>"+lineSeparator;
        adxml_action   += "adxml:         <ahead_of_time_run_conditions>"+lineSeparator;
        adxml_action   += "adxml:           <check_file check=\"Y\"/>"+lineSeparator;
        adxml_action   += "adxml:         </ahead_of_time_run_conditions>"+lineSeparator;
        adxml_action   += "adxml:         <evolving_objects></evolving_objects>"+lineSeparator;
        adxml_action   += "adxml:       </action>"+lineSeparator;

        // Add new action for deferring indexes/constraints if required
        if ((obj.getType().equalsIgnoreCase("TABLE") ||
             objType.equalsIgnoreCase("MATERIALIZED VIEW"))
             && getDeferredUDP((SchemaObject) obj))
        {
           adxml_action   += "adxml:       <action name=\"java\" category=\"DD_DEF_IDX\" portion=\"D\" online_category=\"N\">"+lineSeparator;
           adxml_action   += "adxml:         <invoking_exec>"+lineSeparator;
           adxml_action   += "adxml:           <executable file_basename=\"oracle.apps.fnd.applxdf.comp.XdfSchemaDeploy\" file_type=\"class\"/>"+lineSeparator;
           adxml_action   += "adxml:         </invoking_exec>"+lineSeparator;
           adxml_action   += "adxml:         <args>owner_un=#un:fusion# owner_pw=#pw:fusion# apps_un=#un:fusion# apps_pw=#pw:fusion#"+lineSeparator;
           adxml_action   += "adxml:\t\t      jdbc_protocol=#jdbc_protocol# jdbc_db_addr=#jdbc_db_addr# xdf_mode=" + xdf_mode +lineSeparator;
           adxml_action   += "adxml:\t\t      xdf_file_name=#fullpath:~PROD:~PATH:~FILE#"+lineSeparator;
           adxml_action   += "adxml:         </args>"+lineSeparator;
           adxml_action   += "adxml:         <work_load_info></work_load_info>"+lineSeparator;
           adxml_action   += "adxml:         <ahead_of_time_run_conditions>"+lineSeparator;
           adxml_action   += "adxml:           <check_file check=\"Y\"/>"+lineSeparator;
           adxml_action   += "adxml:         </ahead_of_time_run_conditions>"+lineSeparator;
           adxml_action   += "adxml:         <evolving_objects></evolving_objects>"+lineSeparator;
           adxml_action   += "adxml:       </action>"+lineSeparator;
        }

        // Add separate action for deploying FK constraints for a table.
        if (obj.getType().equalsIgnoreCase("TABLE") &&
            ((Table) obj).getConstraints().length > 0)
        {
          boolean hasFKs = false;
          Constraint[] cons = ((Table) obj).getConstraints();
          // The loop stops at the first foreign key; one is enough to add the action.
          for (int i = 0; i<cons.length; i++)
          {
            if (cons[i].getConstraintType().equalsIgnoreCase("FKConstraint"))
            {
              hasFKs = true;
              break;
            }
          }

          if (hasFKs)
          {
            adxml_action   += "adxml:       <action name=\"java\" category=\"" + category + "\" portion=\"D\" online_category=\"N\">"+lineSeparator;
            adxml_action   += "adxml:         <invoking_exec>"+lineSeparator;
            adxml_action   += "adxml:           <executable file_basename=\"oracle.apps.fnd.applxdf.comp.XdfSchemaDeploy\" file_type=\"class\"/>"+lineSeparator;
            adxml_action   += "adxml:         </invoking_exec>"+lineSeparator;
            adxml_action   += "adxml:         <args>owner_un=#un:fusion# owner_pw=#pw:fusion# apps_un=#un:fusion# apps_pw=#pw:fusion#"+lineSeparator;
            adxml_action   += "adxml:\t\t      jdbc_protocol=#jdbc_protocol# jdbc_db_addr=#jdbc_db_addr# xdf_mode=tablefk"+lineSeparator;
            adxml_action   += "adxml:\t\t      xdf_file_name=#fullpath:~PROD:~PATH:~FILE#"+lineSeparator;
            adxml_action   += "adxml:         </args>"+lineSeparator;
            adxml_action   += "adxml:         <work_load_info></work_load_info>"+lineSeparator;
            adxml_action   += "adxml:         <ahead_of_time_run_conditions>"+lineSeparator;
            adxml_action   += "adxml:           <check_file check=\"Y\"/>"+lineSeparator;
            adxml_action   += "adxml:         </ahead_of_time_run_conditions>"+lineSeparator;
            adxml_action   += "adxml:         <evolving_objects></evolving_objects>"+lineSeparator;
            adxml_action   += "adxml:       </action>"+lineSeparator;
          }
        }

        // The metadata wraps all actions in the order they were appended: the main action, the
        // optional deferred action, then the optional FK action.
        adxml_metadata += adxml_action;
        adxml_metadata += "adxml:     </metadata>"+lineSeparator;

        adxml += adxml_metadata;
        adxml += "adxml:   </src_file>"+lineSeparator;
        adxml += "-->"+lineSeparator;

        return adxml;

    }

    /**
     * Set objOwner.<br>
     *
     * @param param the new value of objOwner.
     *
     */

    public static void setObjOwner(String param)
    {
        objOwner = param;
    }

    /**
     * Get objOwner.<br>
     *
     *
     *
     * @return String value contents of objOwner.
     *
     */

    public static String getObjOwner()
    {
        return objOwner;
    }

    /**
     * Sets foreign objectOwner for all constraints.<br>
     *
     *
     * @param obj the reference to a SchemaObject.
     * @param prov the reference to a OfflineObjectProvider.
     *
     */

    public static void setForeignUDP(SchemaObject obj, OfflineDBObjectProvider prov)
    {
      // Any failure while copying owners is ignored. Constraints already processed keep what was
      // set on them, and generation carries on.
      try {
        if (obj.getType().equalsIgnoreCase("TABLE"))
        {
          Table tab = (Table)obj;
          Constraint[] cons = tab.getConstraints();
          for (int i = 0; i < cons.length; i++)
          {
             Constraint tcon = cons[i];

             // If a foreign key type constraint, set the foreignObjectOwner
             // as the value of 'objectOwner for the referenced table.
             if (tcon.getConstraintType().equalsIgnoreCase("FKConstraint"))
             {
               FKConstraint fk = (FKConstraint)tcon;
               DBObjectID dbId = fk.getReferenceID();
               // A foreign key whose reference cannot be resolved is skipped; the remaining
               // constraints are still processed.
               try
               {
                 DBObject refObj = dbId.resolveID();
                 if (refObj != null)
                 {
                    // The referenced object is a constraint; its parent is the referenced table,
                    // whose 'objectOwner' property is read.
                    Table rtab = (Table)refObj.getParent();
                    DynamicPropertySet userPropValues = (DynamicPropertySet)rtab.getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");

                    if (userPropValues != null)
                    {
                      Map dbObjProps =  (Map)userPropValues.getProperties();
                      String objectOwner = (String)dbObjProps.get("objectOwner");
                      // Only a non-empty owner is copied. It is added to the foreign key's user
                      // property set as 'foreignObjectOwner', keeping its other properties.
                      if ((objectOwner != null) && (objectOwner.length() != 0))
                      {
                        HashMap mapUsrProp = new HashMap();
                        DynamicPropertySet fkPropValues = (DynamicPropertySet)fk.getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");
                        if ((fkPropValues != null) && (fkPropValues.getProperties() != null))
                          mapUsrProp.putAll(fkPropValues.getProperties());
                        mapUsrProp.put("foreignObjectOwner",objectOwner);
                        DynamicPropertySetImpl propSet = new DynamicPropertySetImpl();
                        propSet.setProperties(mapUsrProp);
                        fk.setProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn",propSet);
                      }
                    }
                 }
             }
             catch (DBException e)
               {/*ignore*/}
           }
        }
      }
    }

    catch (Exception e)
      {/*ignore*/}
  }


    /**
     * Checks whether any index of the object has the 'deferred' user
     * defined property set to Y.<br>
     *
     * @param obj the table or materialized view.
     *
     * @return true if an index is deferred.
     *
     */

    public static boolean getDeferredUDP(SchemaObject obj)
    {
        //Should only be called for TABLE or MV

        String propValue = "";
        Map dbObjProps   = null;
        boolean anyProps = true;
        boolean defr     = false;

        // The cast to Table requires a table or materialized view, as the note above says.
        Index[] index = ((Table)obj).getIndexes();

        if (index.length > 0)
        {
           for (int i = 0; i < index.length; i++)
           {

           DynamicPropertySet userPropValues = (DynamicPropertySet)index[i].getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");

           if (userPropValues == null)
                 anyProps = false;
           else
           {
              dbObjProps =  (Map)userPropValues.getProperties();
              anyProps = true;
              if (dbObjProps == null)
                anyProps =false;
           }

           if (dbObjProps == null)
              anyProps =false;

           // Only the 'deferred' key counts. The method returns true at the first index whose
           // value is Y, ignoring case, and false if none has it.
           if (anyProps && (dbObjProps.containsKey("deferred")))
           {
               propValue =  (String) dbObjProps.get("deferred");
           }

             // A blank or missing value moves on to the next index.
             if ((propValue == null) || (propValue.trim().length() == 0))
               continue;
             else
             {
                if (propValue.equalsIgnoreCase("Y"))
                {
                   defr = true;
                   return defr;
                }

            }
         }
      }

      return defr;

 }

  /** Get specific nodes specified in the path from XMLElement.

      @param p_RootElem XMLElement

      @param p_Path String
               path is the path from rootelement node onwards to the elements that need
               to be extracted. IE cp1/cp2/cp3/cp4/...<Element to extract> To
               extract all occurrences of an element cpn/cpn+1/.../<Element to extract>* will
               return any <Element to extract> elements under hierarchy cpn/cpn+1/...

   @return Node[]
           The node extracted from given root node. For example, getNodes(XMLElementNode, "ROWSET/ROW")
           will return all "ROW" tags from "ROWSET".

  */
   public static Node[] getNodes(XMLElement p_RootElem,String p_Path)
   {
      // A null path or root gives an empty array, while an empty path gives null; callers must
      // handle both.
      if((p_Path == null) ||
         (p_RootElem == null))
         return new Node[0];

      StringTokenizer pathSentence = new StringTokenizer(p_Path,"/");

      String l_targetName = null;

      if(pathSentence.hasMoreTokens())
         l_targetName = pathSentence.nextToken();
      else
         return null;

      // A trailing "*" on a step collects every element with that tag anywhere below the root, not
      // just the first.
      if (l_targetName.endsWith("*")){
          String l_name = l_targetName.substring(0,l_targetName.length()-1);
          NodeList l_nodeList = p_RootElem.getElementsByTagName(l_name);

          if(pathSentence.hasMoreTokens())
          {
              Vector<Node> l_retNodes = new Vector<Node>();
              // The rest of the path is everything after the first "/". Each match is searched
              // with it, and all results are merged in document order.
              String l_remainingPath = p_Path.substring(p_Path.indexOf("/") + 1);
              for (int l_count = 0; l_count < l_nodeList.getLength(); l_count ++)
              {
                 Node[] l_retNode =
                    getNodes((XMLElement)l_nodeList.item(l_count),l_remainingPath);

                 if(l_retNode != null)
                 {
                    for(int l_it = 0; l_it < l_retNode.length; l_it ++)
                    {
                      l_retNodes.addElement(l_retNode[l_it]);
                    }
                 }
              }

              Node[] l_returnNode = new Node[l_retNodes.size()];
              l_retNodes.copyInto(l_returnNode);
              return l_returnNode;
           }
          else
          {
            return GenerateXDF.getNodeArrayFromNodeList(l_nodeList);

          }
      }else{
          // Without "*" only the first matching element is followed. At the last step this may be
          // a one-element array holding null when nothing matched.
          NodeList l_tempList = p_RootElem.getElementsByTagName(l_targetName);

          if(pathSentence.hasMoreTokens())
          {
              String l_remainingPath =
                 p_Path.substring(p_Path.indexOf("/") + 1);

              // A middle step with no match returns null rather than an empty array.
              if(l_tempList.getLength() > 0)
                 return GenerateXDF.getNodes((XMLElement)l_tempList.item(0), l_remainingPath);
              else
                 return null;
           }
          else
          {
              Node[] l_retNode = new Node[1];
              l_retNode[0] = l_tempList.item(0);
             return l_retNode;
          }
      }
   }


   private static Node[] getNodeArrayFromNodeList(NodeList p_nlist)
   {
       Node[] l_retNodes = new Node[p_nlist.getLength()];
       for(int l_count = 0; l_count < p_nlist.getLength(); l_count++)
       {
          l_retNodes[l_count] = p_nlist.item(l_count);
       }

       return l_retNodes;
   }



   /**
    * To get the debug info.<br>
    *
    * @param obj The object
    *
    * @return String Debug info
    */

    static public String getDebugInfo(DBObject obj)
    {
        String lineSeparator = System.getProperty("line.separator");
        String debugInfo     = lineSeparator;
        String dependentInfo = lineSeparator;
        String schemaName;
        String objName;
        String objType;
        // Dependent names are wrapped after every third one. Five indexes A to E print as "A, B,
        // C, " then a new tab-indented line "D, E".
        int depObjsInOneLine = 3;

        try
        {
            schemaName = ((SchemaObject)obj).getSchema().getName().toUpperCase();
            objName = obj.getName().toUpperCase();
            objType = obj.getType().toUpperCase();

            if (objType.equalsIgnoreCase("TABLE"))
            {
                dependentInfo += "  Index(es) on "+ objName + " : " ;
                Index[] indexes = ((Table)obj).getIndexes();
                if (indexes.length != 0)
                {
                    for(int i=0; i<indexes.length; i++)
                    {
                        String depObjName = indexes[i].getName();
                        dependentInfo += depObjName;
                        // No comma follows the last name, and a wrap is only added after a comma,
                        // never after the final entry.
                        if (i != (indexes.length-1))
                            {
                                dependentInfo += ", ";
                                if ((i+1)%depObjsInOneLine == 0)
                                    dependentInfo += lineSeparator+"\t\t";
                            }
                    }
                }

                else
                    dependentInfo += "None.";

                dependentInfo += lineSeparator+"  Constraint(s) on "+ objName+ " : ";
                Constraint[] constraints = ((Table)obj).getConstraints();
                if (constraints.length != 0)
                {
                    for(int i=0; i<constraints.length; i++)
                    {
                        String depObjName = constraints[i].getName();
                        dependentInfo += depObjName;
                        if (i != (constraints.length-1))
                            {
                                dependentInfo += ", ";
                                if ((i+1)%depObjsInOneLine == 0)
                                    dependentInfo += lineSeparator+"\t\t";
                            }
                    }
                }

                else
                    dependentInfo += "None.";
            }

            else if (objType.equalsIgnoreCase("MATERIALIZED VIEW"))
            {
                dependentInfo += "  Index(es) on "+ objName + " : " ;
                Index[] indexes = ((MaterializedView)obj).getIndexes();
                if (indexes.length != 0)
                {
                    for(int i=0; i<indexes.length; i++)
                    {
                        String depObjName = indexes[i].getName();
                        dependentInfo += depObjName;
                        if (i != (indexes.length-1))
                            {
                                dependentInfo += ", ";
                                if ((i+1)%depObjsInOneLine == 0)
                                    dependentInfo += lineSeparator+"\t\t";
                            }
                    }
                }

                else
                    dependentInfo += "None.";
            }

            else if (objType.equalsIgnoreCase("MATERIALIZED VIEW LOG"))
            {
                dependentInfo += "  Index(es) on "+ objName + " : " ;
                // The object is cast to MaterializedView here; a type that is not one throws, and
                // the catch below then returns the short not-available comment.
                Index[] indexes = ((MaterializedView)obj).getIndexes();
                if (indexes.length != 0)
                {
                    for(int i=0; i<indexes.length; i++)
                    {
                        String depObjName = indexes[i].getName();
                        dependentInfo += depObjName;
                        if (i != (indexes.length-1))
                            {
                                dependentInfo += ", ";
                                if ((i+1)%depObjsInOneLine == 0)
                                    dependentInfo += lineSeparator+"\t\t";
                            }
                    }
                }

                else
                    dependentInfo += "None.";
            }

            else
                dependentInfo = "None";


        }

        catch (Exception e)
        {
            // Any failure, for example an object that is not a SchemaObject, yields a one-line
            // comment instead of the full block.
            debugInfo = lineSeparator+"<!-- Debug Info not available. -->"+lineSeparator;
            return (debugInfo);
        }

        debugInfo += "<!--"+lineSeparator+
                    "Primary Object's Schema : " + schemaName +lineSeparator+
                    "Primary Object Name\t: " + objName+lineSeparator+
                    "Primary Object Type\t: " + objType+lineSeparator+
                    "Dependent Objects' Information : ";
        debugInfo += dependentInfo + lineSeparator;
        debugInfo += "-->"+lineSeparator+lineSeparator;

        return (debugInfo);
    }


   /**
     * To validate the given schema objects  Name.<br>
     *
     *
     * @param provider the reference to a OfflineObjectProvider.
     * @param dbObject the reference to a DBObject.
     * @param logPage the reference to a logPage.
     *
     * @return true if all names are valid.
     */


   public static boolean validateSchemaObject(OfflineDBObjectProvider provider, DBObject dbObject, MessagePage logPage)
   {
      boolean valid = true;
      SchemaObject obj = (SchemaObject)dbObject;
      // Names are limited to 30 characters by default, but only tables, materialized views and
      // sequences are actually checked. Every other type returns true.
      int length = 30;
      if (obj.getType().equalsIgnoreCase("TABLE") || obj.getType().equalsIgnoreCase("MATERIALIZED VIEW"))
      {
         // Tables and materialized views allow 24 characters, columns 27, indexes and constraints
         // 28, and sequences 26.
         length = 24;         //Table and MV
         valid = validateObject(provider, dbObject, length, logPage);

         length = 27;         //Column
         Column[] column = ((Table)obj).getColumns();
         for (int i = 0; i < column.length; i++)
         {
             // The loop keeps going after a failure so that every over-long name gets logged, not
             // just the first.
             if (validateObject(provider, column[i], length, logPage) == false)
              valid = false;
         }

         length = 28;        //Index
         Index[] index = ((Table)obj).getIndexes();
         for (int i = 0; i < index.length; i++)
         {
             if (validateObject(provider, index[i], length, logPage) == false)
              valid = false;
         }

         //Constraints
         if (obj.getType().equalsIgnoreCase("TABLE"))
         {
            length = 28;
            Constraint[] constr = ((Table)obj).getConstraints();
            for (int i = 0; i < constr.length; i++)
            {
                if (validateObject(provider, constr[i], length, logPage) == false)
                  valid = false;
            }
          }
        }

        else if(obj.getType().equalsIgnoreCase("SEQUENCE"))
        {
           length = 26;         //Sequence
           valid = validateObject(provider, dbObject, length, logPage);
        }

        return valid;
   }



   /**
     * To validate the given object  Name.<br>
     *
     *
     * @param provider the reference to a OfflineObjectProvider.
     * @param dbObject the reference to a DBObject.
     * @param length the intger reference specifying the length.
     * @param logPage the reference to a logPage.
     *
     * @return true if the name or short name fits the length.
     */

     public static boolean validateObject(OfflineDBObjectProvider provider, DBObject dbObject, int length, MessagePage logPage)
     {
       boolean valid    = true;
       String objName   = dbObject.getName();
       String shortName = null;

       try
       {
         // A missing shortName property or a failed lookup both count as no short name.
         shortName = UserPropertyDefn.getValue(provider, dbObject, "shortName").toString();
       }

       catch (Exception e)
       {
         shortName = null;
       }

       if ((shortName == null) || (shortName.length() == 0))
       {
           // When there is no short name and the full name fits, the name itself is stored as the
           // short name. setValue adds that entry to the object's user-property set.
           if (objName.length() <= length)
           {
               setValue(dbObject, "shortName", objName);
               valid = true;
           }

           else
               valid = false;
        }

        else
        {
              // An existing short name is checked against the limit in place of the full name, so
              // a long name with a short enough short name passes.
              if (shortName.length() <= length)
                valid = true;
              else
                valid = false;
        }

      if (valid == false)
      {
        // For indexes, columns and constraints the parent's name is prefixed so the log shows
        // which table the name belongs to.
        if ((dbObject.getType().equalsIgnoreCase("INDEX")) ||
            (dbObject.getType().equalsIgnoreCase("COLUMN")) ||
            (dbObject.getType().equalsIgnoreCase("CONSTRAINT")))
                  logPage.log(dbObject.getParent().getName()+": "+"Name: " + objName + " is too long. User Defined Property 'Short Name' must be specified.", true);
       else
            logPage.log("Name: " + objName + " is too long. User Defined Property 'Short Name' must be specified.", true);
        logPage.log(NEW_LINE);
      }
      return valid;
   }




    /**
 *
 * @param dbObject
 *            the reference to a DBObject.
 * @param udpName
 *            String for UDP Name
 * @param udpValue
 *            String for UDP Value
 */

    public static void setValue(DBObject dbObject, String udpName, String udpValue)
    {
        HashMap mapUsrProp = new HashMap();
        DynamicPropertySetImpl propSet = new DynamicPropertySetImpl();
        DynamicPropertySet oldPropValues = (DynamicPropertySet)dbObject.getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");
        if ((oldPropValues != null) && (oldPropValues.getProperties() != null))
            mapUsrProp.putAll(oldPropValues.getProperties());

        // A null or empty value is not stored; the object's other properties are kept.
        if (((String)udpValue != null) && (((String)udpValue).length() != 0))
            mapUsrProp.put(udpName, (String)udpValue);

        propSet.setProperties(mapUsrProp);
        // The user-defined property set is replaced by one holding the previous properties plus
        // this entry.
        dbObject.setProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn", propSet);
    }
  /**
     * Logs a message for each LOB column whose name looks system generated.
     *
     * @param so the database schema object to validate.
     * @param logPage the reference to a logPage.
     */
    public static void validateLOB(DBObject so, MessagePage logPage)
    {
        if (so.getType().equalsIgnoreCase("TABLE"))
        {
             Column[] column = ((Table)so).getColumns();

             for (int j = 0; j < column.length; j++)
             {
                try
                {
                  // A column counts as a LOB when its data type name ends in "LOB". Such a column
                  // is logged when its name begins with "SYS".
                  if ((DataTypeHelper.getDataType(column[j].getDataTypeUsage()).getName()).endsWith("LOB"))
                  {
                     if (column[j].getName().startsWith("SYS"))
                     {
                         logPage.log(so.getName()+ ": LOB Segment Name " +column[j].getName()+
                              " should not be system genetared .", true);
                        logPage.log(NEW_LINE);
                     }
                  }
                 }

                catch (DBException e) {/* Ignore */}

             }
        }
    }

}
