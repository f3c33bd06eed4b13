/*
 * Turns each migrated table-definition XML document into a table in an offline database model,
 * creating it or merging it into an existing table of the same name, then writes an XD file per
 * table name. compose stores the provider, target schema and factory in fields and calls
 * composeTable for each document. composeTable builds columns, then primary and unique keys, then
 * foreign and check constraints, then indexes, since each step resolves names or IDs against what
 * the step before added. Each object is tagged under DESIGNER_ID with a reference ID from the XML,
 * which drives reuse and removal on re-import.
 */
package oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;

import oracle.apps.fnd.applxdf.casemig.migration.util.MigrationUtil;
import oracle.ide.util.Assert;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.SimpleSQLFragment;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdeveloper.offlinedb.OfflineDBObjectFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.model.DataTypeSettings;
import oracle.jdevimpl.offlinedb.marshal.ColumnConstraintDBReferenceID;
import oracle.jmig.MigrationState;
import oracle.jmig.proxy.MessageProxy;
import oracle.jmig.resource.ResourceManager;
import oracle.jmig.target.ComposerException;
import oracle.jmig.target.ComposerRuntimeException;
import oracle.jmig.target.ValidatingComposer;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *
 *  OfflineTableComposer transforms migrated XML table definitions
 *  into Jdeveloper Offline Table objects which can then be
 *  written to a database.
 *
 */

public class OfflineTableComposer extends ValidatingComposer {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    /**
     *  target namespace for TableDefinition.xsd
     */
    public static final String M_NAMESPACE = "http://xmlns.oracle.com/jmig/OfflineTableDefinition";

    //~ Instance fields ------------------------------------------------------------------------------------------------

    /**
     * Parsed TableDefinition schema.
     */
    private XMLSchema mSchema;

    /**
     * Receives the error and info messages posted while composing; set from the migration state at
     * the start of compose.
     */
    private MessageProxy mProxy;

    /**
     * Offline provider resolved from the state's provider URL in compose; lookups, creates and
     * updates go through it, so compose must set it before any private method runs.
     */
    private OfflineDBObjectProvider mCurrentProvider;

    /**
     * Schema into which the tables are imported.
     */
    private Schema mTargetSchema;

    /**
     * Object factory of the current provider, taken after the target schema is resolved; used for
     * new tables, columns and constraints, while indexes are built with their constructor.
     */
    private OfflineDBObjectFactory mODBfactory;

    /**
     * Flag to stipulate if import is an update (i.e. re-import) or not.
     */
    private boolean mUpdate;
    
    /**
     * Resource bundle supplying the user-facing message fragments; set in compose.
     */
    private ResourceManager mResManager;
    
    /**
     * Kept so the foreign-key lookup can open a repository connection through MigrationUtil.
     */
    private MigrationState mState;

    /**
     * Property key under which each composed table, column, constraint and index stores its
     * OfflineTableComposerDBReferenceID; getTableComponents and the drop methods read it back to
     * match objects across imports.
     */
    private static final String DESIGNER_ID = "OfflineDBConstants.IMPORT_SOURCE_ID";
    private static final boolean DEBUG = false;

    //~ Methods --------------------------------------------------------------------------------------------------------

    public XMLSchema getSchema() {
        // Built once and cached; the XSD is loaded relative to this class's package, and any
        // exception while building it is wrapped in a ComposerRuntimeException carrying its
        // message.
        if (mSchema == null) {
            try {
                XSDBuilder builder = new XSDBuilder();
                // pick up Schema File relative to this class
                URL schemaURL = getClass().getResource(
                        "TableDefinition.xsd");
                mSchema = builder.build(schemaURL);
            } catch (Exception e) {
                throw new ComposerRuntimeException("JMIG_TAB_TGT_ERR_0001",
                        new Object[] { e.getMessage() });
            }
        }
        return mSchema;
    }

    public String getTargetNamespace() {
        return M_NAMESPACE;
    }

    /**
     * Sets the shared fields from the state, resolves the target schema, composes each migrated
     * document, then generates an XD file for each table name collected. A failing document is
     * reported and later documents still run; a DBException while resolving the schema ends the
     * whole run with JMIG_TAB_TGT_ERR_0007.
     */
    public void compose(MigrationState state) throws ComposerException {
        mState =  state;
        mResManager = state.getResourceManager();
        mProxy = state.getMessageProxy();
        URL targetURL = state.getProviderURL();
        String selectedSchemaName = state.getString("Schema");

        try {
            mCurrentProvider = (OfflineDBObjectProvider) DBObjectProviderFactory.findOrCreateProvider(targetURL);

            // No Schema entry in the state means the provider's default schema; a named schema
            // that does not exist yet is created, so a state value of HR with no such schema
            // yields a new schema HR.
            if (selectedSchemaName == null) {
                mTargetSchema = mCurrentProvider.getDefaultSchema();
            } else {
                mTargetSchema = mCurrentProvider.getSchema(selectedSchemaName);

                if (mTargetSchema == null) {
                    mTargetSchema = new Schema(selectedSchemaName);
                    mCurrentProvider.createSchema(mTargetSchema, true);
                }
            }

        } catch (DBException dbe) {
            Assert.println("DBException(compose): " + dbe.getMessage());

        	Object[] args = new Object[]{selectedSchemaName, dbe.getMessage()};
            throw new ComposerException("JMIG_TAB_TGT_ERR_0007", args);
        }

        // Each document is expected to hold a DocRoot element with a Table child, and is checked
        // by validateXML against the XSD from getSchema before use.
        XMLDocument[] docs = state.getMigratedXML();
        mODBfactory = mCurrentProvider.getObjectFactory();

        // Names are added before composeTable runs, so the XD pass below also sees tables whose
        // composition failed; it skips a name only when the provider holds no table of that name.
        ArrayList aryTabName = new ArrayList();
        
        for (int i = 0; i < docs.length; i++) {
            // Stays false unless a Table element was found and composeTable returned normally, so
            // the finally block reports parse, schema, IO and ComposerException failures as well
            // as a document without a Table element, where tableName is still empty.
            boolean composedOK = false;
            String tableName = "";
            
            try {
                validateXML(docs[i]);
                // Only the first DocRoot child and its first Table child are read, so one table is
                // composed per document.
                XMLElement docRoot = (XMLElement) docs[i].getChildrenByTagName("DocRoot").item(0);
                XMLElement tableNode = (XMLElement) docRoot.getChildrenByTagName("Table").item(0);
                
                if (tableNode != null) {
                    tableName = tableNode.getAttribute("Name");
                    aryTabName.add(tableName);
                    composeTable(tableNode);
                    composedOK = true;
                }
                
            } catch (XMLParseException e) {
                Assert.println("XMLParseException: " + e.getMessage());
            	
            	Object[] args = new Object[] {e.getMessage()};
                mProxy.postError("JMIG_TAB_TGT_ERR_0002", args);
            } catch (SAXException e) {
                Assert.println("SAXException: " + e.getMessage());

                Object[] args = new Object[] {e.getMessage()};
                mProxy.postError("JMIG_TAB_TGT_ERR_0003", args);
            } catch (IOException e) {
                Assert.println("IOException: " + e.getMessage());
            	
            	Object[] args = new Object[] {e.getMessage()};
                mProxy.postError("JMIG_TAB_TGT_ERR_0004", args);
            } catch (ComposerException e) {
                // A ComposerException from the DBException path of composeTable was already posted
                // there; one raised by setFKref is only logged here, followed by the generic
                // failure message from the finally block.
                Assert.println("ComposerException(compose): " + e.getMessage());
            } finally {
                if (!composedOK) {
        			// Error args are the table name, empty when none was read, and the provider
        			// settings name.
        			Object [] args = new Object[] { tableName, mCurrentProvider.getSettings().getName() };
        			mProxy.postError("JMIG_TAB_TGT_ERR_0006", args);
                }
            }
        }

        //Write XD documents for composed Tables
        for (int j=0; j<aryTabName.size(); j++){
            // Re-reads each recorded table from the provider so the XD file reflects the stored
            // object; a DBException only logs and moves on to the next name.
            try {
                Table oTable = (Table) mCurrentProvider.getObject("TABLE",
                                                                  mTargetSchema,
                                                                  (String) aryTabName.get(j));
                if (oTable != null) {
                    MigrationUtil utl = new MigrationUtil();
                    utl.generateXDFile(mCurrentProvider, oTable);
                }
            } catch (DBException dbe) {
                Assert.println(dbe.getMessage());
            }
        }
    }

    /**
     * Composes one table element. An existing table of the same name in the target schema is
     * copied and merged only when it has a navigator node and the user confirms re-import;
     * otherwise a new table is built. Either early return leaves the stored table untouched.
     */
    private void composeTable(XMLElement tableNode)
        throws ComposerException {
        String tableName = tableNode.getAttribute("Name");
        // The ID attribute becomes the table's reference ID, which self-referencing foreign keys
        // and setFKref compare against.
        String desIDString = tableNode.getAttribute("ID");

        String szComment = tableNode.getAttribute("Comment");
        String szProp0 = tableNode.getAttribute("TableSpaceType");
        String szProp1 = tableNode.getAttribute("TableOwner");

        // TableSpaceType and TableOwner are carried as the user properties tsClassification and
        // objectOwner.
        HashMap mapUsrProp = new HashMap();
        mapUsrProp.put("tsClassification", szProp0);
        mapUsrProp.put("objectOwner", szProp1);

        DynamicPropertySetImpl propSet = new DynamicPropertySetImpl();
        propSet.setProperties(mapUsrProp);

        OfflineTableComposerDBReferenceID desID = new OfflineTableComposerDBReferenceID("TABLE", tableName, desIDString);

        try {
            Table table = (Table) mCurrentProvider.getObject("TABLE", mTargetSchema, tableName);
            Table newTable = null;

            if (table != null) {
            	//See if node exists in the navigator, if not 
            	//function exited without doing anything.
            	//Object exist but no associated node in the Navigator. 
            	if ((mCurrentProvider.getNodeCache() != null) &&
            		(mCurrentProvider.getNodeCache().findNode(table) != null)) {
            		if (!new MigrationUtil().confirmReImport(tableName, mResManager.getString("JMIG_TGT_UI_RES_0001"))) {
                		return;
                	}
                	// mUpdate is instance state read after the components are built to choose
                	// updateObject or createObject; it is set again on every call that gets that
                	// far.
                	mUpdate = true;
	            }
	            else {//node does not exist so not OK to import
            		// The message is resource text, table name and a second resource text; it goes
            		// out through fireErr and nothing is imported.
            		StringBuilder strBuf = new StringBuilder();
            		strBuf.append(mResManager.getString("JMIG_TGT_UI_RES_0001"));
            		strBuf.append(" ");
            		strBuf.append(tableName);
            		strBuf.append(" ");
            		strBuf.append(mResManager.getString("JMIG_TGT_UI_RES_0004"));
            		strBuf.append("\n");
            		
            	    new MigrationUtil().fireErr(strBuf.toString(), mResManager.getString("JMIG_TGT_UI_RES_0005"));

                    return;
	            }
                
                // Works on a copy so the original stays available as the old version passed to
                // updateObject; the copy keeps the original ID so the provider treats both as the
                // same object.
                newTable = (Table) table.copyTo(null);
                newTable.setID(table.getID()); 
            } else {
                mUpdate = false;
                newTable = (Table) mODBfactory.newSchemaObject(Table.class);
            }
            newTable.setName(tableName);
            newTable.setSchema(mTargetSchema);
            // Reference ID, comment and user properties are set on every import, so a re-import
            // overwrites them from the XML.
            newTable.setProperty(DESIGNER_ID, desID);
            newTable.setProperty("Comment", szComment);
            newTable.setProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn",propSet);

            //get components existing in the table already, if any.
            HashMap existingIDs = getTableComponents(newTable);
            // These sets collect the reference IDs of components present in this import; on
            // update, any component tagged with an ID absent from its set is removed.
            HashSet colIDs = new HashSet();
            HashSet conIDs = new HashSet();
            HashSet idxIDs = new HashSet();
            
            //Construct table components i.e. columns, constraints, indexes
            NodeList colnodes = tableNode.getChildrenByTagName("Column");

            // Columns come first because key components resolve column names against the table.
            for (int i = 0; i < colnodes.getLength(); i++) {
                XMLElement colnode = (XMLElement) colnodes.item(i);
                Column col = composeColumn(colnode, newTable, existingIDs);
                colIDs.add(col.getProperty(DESIGNER_ID));
            }

            // Add Unique Constraints first , since foreign Key refers to these
            NodeList connodes = tableNode.getChildrenByTagName("Constraint");
            
            //check for keys in ALL constraints FIRST!
            //no keys means skipping adding this constraint
            for (int i = 0; i < connodes.getLength(); i++) {
                XMLElement connode = (XMLElement) connodes.item(i);
                
                // Primary and unique keys get their own pass before foreign keys so a
                // self-referencing foreign key can find its key among the table's constraints; an
                // element with no KeyComponent child is skipped here.
                if (doContainKey(connode)){
                    composeUniqueConstraint(connode, newTable, existingIDs);
                }
            }
            // Second pass over every constraint element builds foreign and check constraints; for
            // PRIMARY and UNIQUE it only returns the entry found in existingIDs, if any. A null
            // result, such as a foreign key with no resolvable referenced key, adds no ID.
            for (int i = 0; i < connodes.getLength(); i++) {
                XMLElement connode = (XMLElement) connodes.item(i);
	            Constraint conother = composeOtherConstraint(connode, newTable, existingIDs);
	            if (conother != null) {
	                conIDs.add(conother.getProperty(DESIGNER_ID));
	            }
            }

            NodeList idxnodes = tableNode.getChildrenByTagName("Index");

            // A null index adds no ID to the keep set.
            for (int i = 0; i < idxnodes.getLength(); i++) {
                XMLElement idxnode = (XMLElement) idxnodes.item(i);
                Index idx = composeIndex(idxnode, newTable, existingIDs);
                if (idx != null) {
                    idxIDs.add(idx.getProperty(DESIGNER_ID));
                }
            }
        
            // Removal runs indexes, then constraints, then columns, so objects that may use a
            // column leave before the column does; components without a reference ID are never
            // removed.
            if (mUpdate) {
                dropIndexes(newTable, idxIDs);
                dropCons(newTable, conIDs);
                dropCols(newTable, colIDs);
                mCurrentProvider.updateObject(table, newTable);
            } else {
                mCurrentProvider.createObject(newTable, true);
            }
        } catch (DBException dbe) {
            Assert.println("DBException(composeTable): " + dbe.getMessage());
            String szErr = dbe.getMessage();

            // A DBException with exactly this message only posts an info line, throws nothing, and
            // compose counts the table as composed; any other message is posted as
            // JMIG_TAB_TGT_ERR_0005 and rethrown.
            if (!szErr.equals("At least one index expression must be specified"))
            {
                Object [] args = new Object[] {tableName, szErr};
                mProxy.postError("JMIG_TAB_TGT_ERR_0005", args);
                throw new ComposerException("JMIG_TAB_TGT_ERR_0005", args);
            }
            else
            {
                StringBuilder strBuilder = new StringBuilder("Composing Table ");
                strBuilder.append(tableName);
                strBuilder.append("\n");
                strBuilder.append("INFO: Index expression data missed from CASE");
                strBuilder.append(" - The table can not be constructed.");
                mProxy.postString(strBuilder.toString());
            }
        }
    }

    /**
     * Indexes the table's columns, constraints and indexes by reference ID, leaving out objects
     * without one; a null table gives an empty map. Keys are reference ID objects, so a lookup
     * matches only as that class's equals and hashCode decide.
     */
    private HashMap getTableComponents(Table table) {
        HashMap result = new HashMap();

        if (table != null) {
            Column[] cols = table.getColumns();

            for (int i = 0; i < cols.length; i++) {
                OfflineTableComposerDBReferenceID desID = (OfflineTableComposerDBReferenceID) cols[i]
                        .getProperty(DESIGNER_ID);

                if (desID != null) {
                    result.put(desID, cols[i]);
                }
            }

            Constraint[] cons = table.getConstraints();

            for (int j = 0; j < cons.length; j++) {
                OfflineTableComposerDBReferenceID desID = (OfflineTableComposerDBReferenceID) cons[j]
                        .getProperty(DESIGNER_ID);

                if (desID != null) {
                    result.put(desID, cons[j]);
                }
            }

            Index[] idxes = table.getIndexes();

            for (int k = 0; k < idxes.length; k++) {
                OfflineTableComposerDBReferenceID desID = (OfflineTableComposerDBReferenceID) idxes[k]
                        .getProperty(DESIGNER_ID);

                if (desID != null) {
                    result.put(desID, idxes[k]);
                }
            }

            return result;
        } else {
            return result;
        }
    }

    /*
     * Delete the columns from the given offline object table which do not
     * contain a matching CASE repository ID.
     */
    private void dropCols(Table table, HashSet keepIds) {
        // Example: with keepIds {A, B} and columns tagged A, C and one untagged, only the column
        // tagged C is removed.
        Column[] cols = table.getColumns();

        for (int i = 0; i < cols.length; i++) {
            Column col = cols[i];
            OfflineTableComposerDBReferenceID colID = (OfflineTableComposerDBReferenceID) col
                    .getProperty(DESIGNER_ID);

            if ((colID != null) && !keepIds.contains(colID)) {
                table.removeColumn(col);
            }
        }
    }

    /*
     * Delete the constraints from the given offline object table which do not
     * contain a matching CASE repository ID.
     */
    private void dropCons(Table table, HashSet keepIds) {
        // Same rule as dropCols, applied to constraints.
        Constraint[] cons = table.getConstraints();

        for (int i = 0; i < cons.length; i++) {
            Constraint con = cons[i];
            OfflineTableComposerDBReferenceID conID = (OfflineTableComposerDBReferenceID) con
                    .getProperty(DESIGNER_ID);

            if ((conID != null) && !keepIds.contains(conID)) {
                table.removeConstraint(con);
            }
        }
    }

    /*
     * Delete the indexes from the given offline object table which do not
     * contain a matching CASE repository ID.
     */
    private void dropIndexes(Table table, HashSet keepIds) {
        // Same rule as dropCols, applied to indexes.
        Index[] idxes = table.getIndexes();

        for (int i = 0; i < idxes.length; i++) {
            Index idx = idxes[i];
            OfflineTableComposerDBReferenceID idxID = (OfflineTableComposerDBReferenceID) idx
                    .getProperty(DESIGNER_ID);

            if ((idxID != null) && !keepIds.contains(idxID)) {
                table.removeIndex(idx);
            }
        }
    }

    /**
     * Builds or updates one column: an existing column with the same reference ID is reused,
     * otherwise the factory makes one. Data type usage, default, not-null flag, reference ID,
     * comment and user properties are then set and the column is added to the table.
     */
    private Column composeColumn(XMLElement columnNode, Table table, HashMap existingIDs)
        throws DBException {
        String name = columnNode.getAttribute("Name");
        String colIDString = columnNode.getAttribute("ID");
        OfflineTableComposerDBReferenceID colID = new OfflineTableComposerDBReferenceID("COLUMN", name, colIDString);        
        String datatype = columnNode.getAttribute("Datatype");
        String defaultValue = columnNode.getAttribute("DefaultValue");
        // NotNull must be exactly the string true; any other value, including an empty attribute,
        // gives a nullable column.
        boolean notNull = columnNode.getAttribute("NotNull").equals("true");
        String scale = columnNode.getAttribute("Scale");
        String precision = columnNode.getAttribute("Precision");
        String szComment = columnNode.getAttribute("Comment");
        String szProp0 = columnNode.getAttribute("HistogramFlag");
        String szProp1 = columnNode.getAttribute("TranslateFlag");
        String szProp2 = columnNode.getAttribute("DomainCode");
        String szProp3 = columnNode.getAttribute("DomainOwner");
        String szProp4 = columnNode.getAttribute("CustomDefaultValue");

        HashMap mapUsrProp = new HashMap();
        mapUsrProp.put("histogram", szProp0);
        mapUsrProp.put("translateFlag", szProp1);
        mapUsrProp.put("domainCode", szProp2);
        mapUsrProp.put("domainOwner", szProp3);

        //check to see if column default is set using "@SQL"
        if (defaultValue.equalsIgnoreCase("'@SQL'") || defaultValue.equalsIgnoreCase("@SQL")){
            defaultValue = "";
            mapUsrProp.put("customDefaultValue", szProp4);            
        }

        DynamicPropertySetImpl propSet = new DynamicPropertySetImpl();
        propSet.setProperties(mapUsrProp);

        DataType type = getDataType(datatype);
        Column column = (Column) existingIDs.get(colID);

        if (column == null) {
            column = mODBfactory.newColumn(table);
        }

        column.setName(name);

        if (type != null) {
            HashMap attributeValues = new HashMap();
            attributeValues.put("name", datatype);

            // Precision fills both size and precision: Precision 10 and Scale 2 give size 10,
            // precision 10 and scale 2. Blank values leave those attributes unset.
            if ((precision != null) && (precision.trim().length() > 0)) {
                attributeValues.put("size", new Long(precision));
                attributeValues.put("precision", new Long(precision));
            }

            if ((scale != null) && (scale.trim().length() > 0)) {
                attributeValues.put("scale", new Long(scale));
            }

            column.setDataTypeUsage(type.createUsage(attributeValues));
        }

        if ((defaultValue != null) && (defaultValue.trim().length() > 0)) {
            /**
             * Reject a default value that is not valid for the
             * column's data type.
             */ 
            if (!new MigrationUtil().isValidColDefault(datatype, defaultValue)){
                // build the error message 
                StringBuilder strBuilder = new StringBuilder(mResManager.getString("JMIG_TGT_UI_RES_00011"));
                // The message is resource text, the data type, a second resource text and the
                // quoted default; the DBException ends composeTable for this table with
                // JMIG_TAB_TGT_ERR_0005.
                strBuilder.append(datatype);
                strBuilder.append(" ");
                strBuilder.append(mResManager.getString("JMIG_TGT_UI_RES_00014"));
                strBuilder.append(" \"");
                strBuilder.append(defaultValue);
                strBuilder.append("\"");
                //throw the Exception
                throw new DBException(column, strBuilder.toString());
            } else {
                column.setDefault(defaultValue);
            }
        }
        

        column.setNotNull(notNull);
        column.setProperty(DESIGNER_ID, colID);
        column.setProperty("Comment", szComment);
        column.setProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn",propSet);
        table.addColumn(column);

        return column;
    }

    /**
     * Handles only PRIMARY and UNIQUE elements; any other type returns the existingIDs entry
     * unchanged. An existing constraint is reused only when its type matches, otherwise a new one
     * is made. Key columns are set after the constraint is added to the table.
     */
    private Constraint composeUniqueConstraint(XMLElement constraintNode, Table table, HashMap existingIDs)
        throws DBException, ComposerException {
        String name = constraintNode.getAttribute("Name");
        String conIDString = constraintNode.getAttribute("ID");
        OfflineTableComposerDBReferenceID conID = new OfflineTableComposerDBReferenceID("CONSTRAINT", name, conIDString);               
        String constraintType = constraintNode.getAttribute("ConstraintType");

        Constraint con = (Constraint) existingIDs.get(conID);

        if (constraintType.equals("PRIMARY")) {
            PKConstraint pk = null;

            if ((con != null) && "PKConstraint".equals(con.getConstraintType())) {
                pk = (PKConstraint) con;
            } else {
                pk = mODBfactory.newPKConstraint(name, table);
            }

            pk.setProperty(DESIGNER_ID, conID);
            table.addConstraint(pk);
            composeKeyComponents(constraintNode, pk);
            con = pk;
        } else if (constraintType.equals("UNIQUE")) {
            UniqueConstraint uk = null;

            if ((con != null) && "UniqueConstraint".equals(con.getConstraintType())) {
                uk = (UniqueConstraint) con;
            } else {
                uk = mODBfactory.newUniqueConstraint(name, table);
            }

            uk.setProperty(DESIGNER_ID, conID);
            table.addConstraint(uk);
            composeKeyComponents(constraintNode, uk);
            con = uk;
        }

        return con;
    }

    /**
     * Builds foreign key and check constraints from one element and returns the result, or null
     * when a foreign key's referenced key cannot be determined; for PRIMARY, UNIQUE and unknown
     * types it returns the existingIDs entry or null.
     */
    private Constraint composeOtherConstraint(XMLElement constraintNode, Table table, HashMap existingIDs)
        throws DBException, ComposerException {
        String name = constraintNode.getAttribute("Name");
        String conIDString = constraintNode.getAttribute("ID");
        OfflineTableComposerDBReferenceID conID = new OfflineTableComposerDBReferenceID("CONSTRAINT", name, conIDString);        
        String constraintType = constraintNode.getAttribute("ConstraintType");
        String refTableDesID = constraintNode.getAttribute("ForeignTableID");
        String referenceTableName = constraintNode.getAttribute("ForeignTableName");
        OfflineTableComposerDBReferenceID refTableID = new OfflineTableComposerDBReferenceID("TABLE", referenceTableName, refTableDesID);        
        String refConDesID = constraintNode.getAttribute("ForeignConstraintID");
        String refConName = null;
        OfflineTableComposerDBReferenceID refConID = new OfflineTableComposerDBReferenceID("CONSTRAINT", refConName, refConDesID);        
        Constraint con = (Constraint) existingIDs.get(conID);

        if (constraintType.equals("FOREIGN")) {
            boolean bNoRef = false;
            /**
             * get array list of  columnIDs for Key Components  
             */
            ArrayList fkColAry = getFKRefColIds(constraintNode);

            /**
             * try to extract Referenced Table PK/UK 
             * having same ColumnIDs stored in fkColAry
             */ 
            String [] szRefAry = getRefPKorUK(mState, refTableDesID, fkColAry);
            // The repository lookup matches the referenced table's primary and unique keys against
            // these column IDs in sequence order, returning constraint ID and name, or two nulls
            // when no key matches.
            String szRefID = null;
            /**
             * Move over szRefAry to get corresponding ConstraintID 
            * and complete Constraint Name for Referenced Table
            */ 
            if (szRefAry != null){
                refConName = szRefAry[1];
                szRefID = szRefAry[0];
            }
            //if either constraintID is blank
            if (refConDesID == null || refConDesID.equals("")) {refConDesID = szRefID;}
            //if either Constraint ID or name is blank then no Referenced Key exists
            if ((refConDesID == null || refConDesID.equals("")) &&
               (refConName == null || refConName.equals(""))) {bNoRef = true;}

            // An explicit ForeignConstraintID wins over the looked-up ID, and the foreign key is
            // dropped only when both ID and name are blank. Example: blank ForeignConstraintID
            // with lookup result 20 and UK_B gives refConDesID 20 and name UK_B; two info lines
            // are posted when it is dropped.
            if (bNoRef) {//Referenced Key NOT definite!
                //Post msg indicating problem
                StringBuilder szBuilder = new StringBuilder(mResManager.getString("INFO"));
                szBuilder.append(mResManager.getString("FK_NOT_CONSTRUCT_0"));
                szBuilder.append(name);
                szBuilder.append(" ");
                szBuilder.append(mResManager.getString("FK_NOT_CONSTRUCT_1"));
                
                mProxy.postString(mResManager.getString("JMIG_TGT_UI_RES_0006") + " " + table.getName());
                mProxy.postString(szBuilder.toString());
                return null;
            }
            FKConstraint fk = null;

            // An existing foreign key is reused only if its type matches; a new one is added to
            // the table before its columns are set.
            if ((con != null) && "FKConstraint".equals(con.getConstraintType())) {
                fk = (FKConstraint) con;
                fk.setName(name);
            } else {
                fk = mODBfactory.newFKConstraint(name, table);
                table.addConstraint(fk);
            }

            composeKeyComponents(constraintNode, fk);

            // Self reference: when the referenced table ID equals this table's own reference ID,
            // the key is sought among this table's constraints, which already hold the first-pass
            // keys; no match leaves the reference unset. Other tables go through setFKref.
            if (refTableID.equals(table.getProperty(DESIGNER_ID))){
                if (refConDesID.length() > 0) {
                    refConID = new OfflineTableComposerDBReferenceID("CONSTRAINT", null, refConDesID);
                    Constraint [] cons = table.getConstraints();
                    for (int i=0; i <cons.length; i++) {
                        if (refConID.equals(cons[i].getProperty(DESIGNER_ID))) {
                            fk.setReferenceID(cons[i].getID());
                            break;
                        }
                    }
                }
            } else {
                setFKref(constraintNode, fk, refConDesID, refConName);
            }
            fk.setProperty(DESIGNER_ID, conID);
            con = fk;            
        } else if (constraintType.equals("CHECK")) {
            CheckConstraint cc = null;

            if ((con != null) && "CheckConstraint".equals(con.getConstraintType())) {
                cc = (CheckConstraint) con;
                cc.setName(name);
            } else {
                cc = mODBfactory.newCheckConstraint(name, table);
                table.addConstraint(cc);
            }

            // The Expression attribute is used verbatim as the check condition.
            cc.setCheckCondition(constraintNode.getAttribute("Expression"));
            cc.setProperty(DESIGNER_ID, conID);
            con = cc;
        } else if (constraintType.equals("PRIMARY")
                   || constraintType.equals("UNIQUE")) {
            //do nothing - handled in composeUniqueConstraint
        } else {
            Assert.println("Unrecognised constraintType " + constraintType);
        }

        return con;
    }

    /**
     * Sets the constraint's columns in SequenceNumber order by looking up each KeyComponent's
     * ColumnName on the constraint's relation, which needs the columns already composed.
     */
    private void composeKeyComponents(XMLElement constraintNode, ColumnConstraint cc) {
        Relation rel = cc.getRelation();
        ArrayList eleAry = orderKeyComponents(constraintNode);

        ArrayList cols = new ArrayList();
        for (int j = 0; j < eleAry.size(); j++) {
            String colName = ((XMLElement) eleAry.get(j)).getAttribute("ColumnName");            
            Column col = rel.getColumn(colName);
            cols.add(col);
        }
        
        cc.setColumns((Column []) cols.toArray(new Column[0]));
    }

    /**
     * Returns the index of the first element whose SequenceNumber exceeds nKey, or the list size
     * if none does, so equal numbers keep document order; a blank SequenceNumber counts as 1.
     * Example: elements numbered 1 and 3 with nKey 2 give 1, with nKey 3 give 2.
     */
    private Integer getInserPos(ArrayList eleAry, Integer nKey)
    {    
        int nPos = eleAry.size();
        
        for (int i=0; i<eleAry.size(); i++){
            String szIndex = ((XMLElement) eleAry.get(i)).getAttribute("SequenceNumber");

            if (szIndex != null && szIndex.equals("")) {
                szIndex = "1";
            }

            if (nKey.intValue() < new Integer(szIndex).intValue()){
                nPos = i;
                break;
            }            
        }

        return new Integer(nPos);
    }
    
    /**
     * Builds or updates one index, reusing one with the same reference ID. The index type follows
     * RelationIndexType; any other value leaves the current type.
     */
    private Index composeIndex(XMLElement indexNode, Table table, HashMap existingIDs)
        throws ComposerException {
        indexNode.getChildrenByTagName("IndexEntry");
        String name = indexNode.getAttribute("Name");

        // Names over 27 characters are shortened before the reference ID is built, so the ID holds
        // the shortened name.
        if (name != null && name.length() > 27) {
            name = resetName(name);
        }

        String szIdxID = indexNode.getAttribute("ID");
        OfflineTableComposerDBReferenceID idxID = new OfflineTableComposerDBReferenceID("INDEX", name, szIdxID);
    
        String ridxType = indexNode.getAttribute("RelationIndexType");
        Index idx = (Index) existingIDs.get(idxID);

        if (idx == null) {
            idx = new Index(name, table);
        }
        
        idx.setProperty(DESIGNER_ID, idxID);
        table.addIndex(idx);        
        composeIndexEntries(indexNode, idx);

        if (ridxType.equals("UNIQUE")) {
            idx.setIndexType(Index.IndexType.UNIQUE);
        } else if (ridxType.equals("BITMAP")) {
            idx.setIndexType(Index.IndexType.BITMAP);
        } else if (ridxType.equals("NOT UNIQUE")) {
            idx.setIndexType(Index.IndexType.NORMAL);
        }

        return idx;
    }

    /**
     * One expression per IndexEntry in document order: the column name for COLUMNBASED, the
     * function text for FUNCTIONBASED, an empty expression otherwise. The array replaces all
     * earlier expressions; an index without IndexEntry children gets an empty array.
     */
    private void composeIndexEntries(XMLElement indexNode, Index idx) {
        NodeList idxEryNodes = indexNode.getChildrenByTagName("IndexEntry");
        IndexObject [] idxObjAry = new IndexObject [idxEryNodes.getLength()];
        IndexObject idxObj = null;        
        
        for (int i = 0; i < idxEryNodes.getLength(); i++) {
            XMLElement indexEntryNode = (XMLElement) idxEryNodes.item(i);
            String szEntryType = indexEntryNode.getAttribute("IndexEntryType");
            String idxExpr = "";

            if (szEntryType.equals("COLUMNBASED")){
                //get column name
                idxExpr = indexEntryNode.getAttribute("ColumnName");

            } else if (szEntryType.equals("FUNCTIONBASED")) {
                //get IndexFunction Column name
                idxExpr = indexEntryNode.getAttribute("IndexFunction");
            } else {
                //Should't arrive here!
                Assert.println("No expression data for Index");
            }

            idxObj = new IndexObject();
            idxObj.setExpression(new SimpleSQLFragment(idxExpr));
            idxObjAry[i] = idxObj;
        }

        idx.setColumnExpressions(idxObjAry);        
    }

    private void setFKref(XMLElement fkNode, FKConstraint fk, String szRefConID, String szRefConName)
        throws ComposerException {
        /**
         * Check if the referenced table already exists in this target and take the referenced key from it,
         * else resolve the reference from the table name and the reference columns.
         */
        try {
            //refIDString may be null;
            String refIDString = fkNode.getAttribute("ForeignTableID");
            // Only the ForeignTableID value is given, with type and name null; matching stored
            // table IDs goes through OfflineTableComposerDBReferenceID.equals.
            OfflineTableComposerDBReferenceID refID = new OfflineTableComposerDBReferenceID(null, null, refIDString);
            OfflineTableComposerDBReferenceID refConID = null;
            if (szRefConID != null && szRefConID.trim().length() > 0)
                refConID = new OfflineTableComposerDBReferenceID(null, null, szRefConID);
            
            // Walks every table of every schema; the labeled break leaves all loops at the first
            // reference set, so when several tables carry the same ID the first schema and table
            // listed wins.
            Schema [] schemas = mCurrentProvider.listSchemas();    //Get list of Schemas
            //for each schema, check table names; stop at the first referenced key found
            search:
            for (int i = 0; i < schemas.length; i++) {
                String [] tableNames = mCurrentProvider.listObjects("TABLE", schemas[i]);
                
                for (int j = 0; j < tableNames.length; j++) {
                    Table table = (Table) mCurrentProvider.getObject("TABLE", schemas[i], tableNames[j]);
                    OfflineTableComposerDBReferenceID tableID = (OfflineTableComposerDBReferenceID) table.getProperty(DESIGNER_ID);                   
                    
                    if (refID.equals(tableID)) {
                        //refrence table exists,
                        if (refConID != null) {//constraint ID exists
                            Constraint [] cons = table.getConstraints();
                            //for each constraint in table
                            for (int k=0; k<cons.length; k++) {
                                OfflineTableComposerDBReferenceID conID = (OfflineTableComposerDBReferenceID) cons[k].getProperty(DESIGNER_ID);
                                //if constraint exists
                                if (conID!=null && conID.equals(refConID)) {
                                    fk.setReferenceID(cons[k].getID());
                                    break search;
                                }
                            }
                        } else {//no constraint ID so take the first primary or unique key
                            // Without a constraint ID, the first primary or unique key in the
                            // table's constraint order is taken.
                            Constraint [] cons = table.getConstraints();
                            //for each constraint in table
                            for (int k=0; k<cons.length; k++) {
                                String conType = cons[k].getConstraintType();
                                if ("PKConstraint".equals(conType) || "UniqueConstraint".equals(conType)) {
                                    fk.setReferenceID(cons[k].getID());
                                    break search;
                                }
                            }                            
                        }
                    }                
                }
            }

            // Fallback when no stored table matched or none of its constraints qualified: the
            // reference is resolved by schema name, table name, constraint name and the ordered
            // ReferenceColumnName list.
            if (fk.getReferenceID() == null) {
                String szRefTabName = fkNode.getAttribute("ForeignTableName");
                String szRefSchema = fkNode.getAttribute("ForeignTableSchema");
                ColumnConstraintDBReferenceID.setReferenceID(fk, szRefSchema, 
                                                             szRefTabName, szRefConName, 
                                                             getFKRefColNames(fkNode), mCurrentProvider);
            }
        } catch (DBException dbe) {
            Assert.println(dbe.getMessage());

            // Error args are FK name, relation name and the DB message, with names defaulting to
            // empty strings.
            String fkName = "";
            String relName = "";

            if (fk != null) {
                fkName = fk.getName();
                Relation conRel = fk.getRelation();
                if (conRel != null) {
                    relName = conRel.getName();
                }
            }

            Object[] args = new Object[] {fkName, relName, dbe.getMessage()};
            throw new ComposerException("JMIG_TAB_TGT_ERR_0009", args);
        }
    }

    /**
     * Resolves a repository type name by trying the full string, then its first
     * whitespace-separated word, then its first two words. Example: if TIMESTAMP WITH LOCAL TIME
     * ZONE is unknown as a whole, TIMESTAMP is tried, then TIMESTAMP WITH.
     */
    private DataType getDataType(String reposType) {
        DataType dbType;

        dbType = mCurrentProvider.getDataType(reposType);

        if (dbType == null) {
            StringTokenizer tokenizer = new StringTokenizer(reposType);
            FastStringBuffer twoWords = new FastStringBuffer(tokenizer.nextToken());

            dbType = mCurrentProvider.getDataType(twoWords.toString());

            if ((dbType == null) && tokenizer.hasMoreTokens()) {
                twoWords.append(" ").append(tokenizer.nextToken());
                dbType = mCurrentProvider.getDataType(twoWords.toString());
            }
        }

        if (dbType == null) {
            // When every lookup fails, a user data type is created under the full repository name
            // from the provider's data type settings.
            DataTypeSettings dts = mCurrentProvider.getSettings().getDataTypeSettings();
            dbType = DataTypeRegistry.getInstance().createUserDataType(reposType, dts.getSource());
        }

        return dbType;
    }

    /**
     * Shortens a name to 27 characters, keeping the suffix that starts at the last underscore
     * when that suffix fits.
     */
    private String resetName(String szStr) {
        String szName = "";
        int nIdx = szStr.lastIndexOf('_');

        // Example: a 32-character name ending in _PK keeps its first 24 characters plus _PK, 27 in
        // all; with no underscore or a suffix over 27 characters the first 27 are kept, and a
        // suffix of exactly 27 becomes the whole name.
        if (nIdx > -1 && szStr.length() - nIdx <= 27) {
            String szSufix = szStr.substring(nIdx);
            szName = szStr.substring(0, 27 - szSufix.length());
            szName += szSufix;
        } else {
            szName = szStr.substring(0, 27);
        }

        return szName;
    }

    /**
    *   Method to check to see if there's a key without WHICH
    *   no index/primary key or foreign key for that table
    *   can be constructed
    */

    private boolean doContainKey(XMLElement constraintNode){
        boolean bRes = false;
        NodeList colnodes = constraintNode.getChildrenByTagName("KeyComponent");

        if (colnodes != null && colnodes.getLength() >=1) { bRes = true; }

        return bRes;
    }

    /**
     * Finds the referenced table's primary or unique key whose column references, in sequence
     * order, equal fkColAry. Rows arrive sorted by constraint ID, so temAry gathers one
     * constraint's columns; at the first row of the next constraint the group is tested, then
     * reset, and m steps back so that row starts the new group. Returns ID and name, both null
     * when nothing matches.
     */
    private String[] getRefPKorUK(MigrationState state, String szTabID, ArrayList fkColAry){
        //get Array of PK/UKs in table
        ArrayList resAry = getAryRefPKorUK(state, szTabID);
        String [] consIDNameAry = new String [2];
        String szRefConName = null;
        String szRefConID = null;
        String szConID0 = null;
        String szConName0 = null;
        /**
         *  use of if expression is to avoid an IndexOutOfBoundsException
         * when the resAry is empty due to no Primary/UniqueKeys existing
         * for that Table
         */ 
        if (resAry.size() > 0) {
            szConID0 = (String) ((ArrayList)resAry.get(0)).get(1);
            szConName0 = (String) ((ArrayList)resAry.get(0)).get(0);
        }

        ArrayList temAry = new ArrayList();
        // Example: rows (PK_A,10,c1), (PK_A,10,c2), (UK_B,20,c3) with fkColAry [c3]: rows 0 and 1
        // gather [c1,c2]; row 2 has a new ID and size 2 is not 1, so the group resets to 20 and
        // row 2 is reread into [c3]; being last it matches, giving 20 and UK_B.
        for (int m=0; m < resAry.size(); m++) {
            String szConID = (String) ((ArrayList)resAry.get(m)).get(1);
            String szConName = (String) ((ArrayList)resAry.get(m)).get(0);

            //match occurs
            if (szConID0.equals(szConID)) {                
                temAry.add(((ArrayList)resAry.get(m)).get(2));            
                //check for last item
                if (m == resAry.size()-1 && temAry.size() == fkColAry.size() && arrayMatch(temAry, fkColAry)) {
                    szRefConID = szConID0;
                    szRefConName = szConName0;                    
                }
            }
            else {
                /**
                 *  could be last match occurrence but
                 *  last COLUMN in BOTH FK & PK arrays may also not match!
                 *  Must then check for array contents match!
                 */ 
                 if (temAry.size() == fkColAry.size()) {
                     if (arrayMatch(temAry, fkColAry)) {                         
                         szRefConID = szConID0;
                         szRefConName = szConName0;
                         break;
                     }
                 }
                //reset
                temAry = new ArrayList();
                szConID0 = szConID;
                szConName0 = szConName;
                m--;                
            }
        }

        consIDNameAry[0] = szRefConID;
        consIDNameAry[1] = szRefConName;
        return consIDNameAry;  
    }

    /**
     * Reads the repository's primary and unique keys for the given table ID, one row per key
     * component as name, ID, column reference and sequence number, all strings, ordered by
     * constraint ID then sequence number, as getRefPKorUK needs. A null connection gives an empty
     * list; an SQLException is logged and the rows read so far are returned.
     */
    private ArrayList getAryRefPKorUK(MigrationState state, String szTabID) {
        Connection conn = new MigrationUtil().getConnection(state);
        ArrayList resAry = new ArrayList();
        
        // Only complete constraints on tables with a complete implementation qualify; the single
        // parameter is the table's repository ID.
        String szSQL = "SELECT DISTINCT CO.NAME, TO_CHAR(CO.ID), TO_CHAR(K.COLUMN_REFERENCE), TO_CHAR(K.SEQUENCE_NUMBER) "; 
        szSQL += "FROM CI_TABLE_IMPLEMENTATIONS TI, CI_KEY_COMPONENTS K, CI_CONSTRAINTS CO, CI_TABLE_DEFINITIONS T ";
        szSQL += "WHERE CO.TABLE_REFERENCE = T.ID AND CO.CONSTRAINT_TYPE in ('PRIMARY', 'UNIQUE') ";
        szSQL += "AND CO.COMPLETE_FLAG = 'Y' AND K.CONSTRAINT_REFERENCE = CO.ID AND K.CONSTRAINT_TYPE in ('PRIMARY', 'UNIQUE') AND TI.TABLE_DEFINITION_REFERENCE = T.ID AND TI.COMPLETE_FLAG = 'Y' ";
        szSQL += "AND T.ID = ? ORDER BY TO_CHAR(CO.ID), TO_CHAR(K.SEQUENCE_NUMBER) ";
        PreparedStatement pStmt = null;
        ResultSet res = null;
            
        if (conn != null){
             try {
                 pStmt = conn.prepareStatement(szSQL);
                 pStmt.clearParameters();

                 pStmt.setString(1,szTabID); 
                 res = pStmt.executeQuery();

                 if (res != null){
                     while (res.next()){
                         ArrayList rowAry = new ArrayList();
                         rowAry.add(res.getString(1));
                         rowAry.add(res.getString(2));
                         rowAry.add(res.getString(3));
                         rowAry.add(res.getString(4));
        
                         if (rowAry != null && rowAry.size() > 0)  resAry.add(rowAry);
                     }
                 }         
             } catch (SQLException se) {
                 Assert.println(se.getMessage());
             } finally {
                 // Result set, statement and connection are all closed here, so each call opens
                 // and closes its own connection.
                 try {
                     if (res != null){ res.close();}
                     if (pStmt != null) { pStmt.close();}
                     if (conn != null) { conn.close();}
                 } catch (Exception e) {
                    Assert.println(e.getMessage());
                 }
             }
         }
       
        return resAry;
    }

    /**
     * ReferenceColumnName of each key component in SequenceNumber order, used by the name-based
     * fallback in setFKref.
     */
    private String [] getFKRefColNames(XMLElement constraintNode) {

        ArrayList eleAry = new ArrayList();

        eleAry = orderKeyComponents(constraintNode);       

        String [] colNames = new String [eleAry.size()];
        
        for (int j = 0; j < eleAry.size(); j++) {
            String szCol = ((XMLElement) eleAry.get(j)).getAttribute("ReferenceColumnName");
            colNames[j] = szCol;                        
        }
        
        return colNames;
    }

    /**
     * ReferenceColumnID of each key component in SequenceNumber order, compared with the
     * repository's column references in getRefPKorUK.
     */
    private ArrayList getFKRefColIds(XMLElement constraintNode) {
        ArrayList eleAry = new ArrayList();
        ArrayList colIDs = new ArrayList();
        eleAry = orderKeyComponents(constraintNode);
        for (int j = 0; j < eleAry.size(); j++) {
            String szCol = ((XMLElement) eleAry.get(j)).getAttribute("ReferenceColumnID");
            colIDs.add(szCol);            
        }
        
        return colIDs;
    }
    
    /**
     * Insertion-sorts the KeyComponent children by SequenceNumber, a blank value counting as 1. A
     * NumberFormatException while placing an element leaves that element out and posts
     * JMIG_TAB_TGT_ERR_0005.
     */
    private ArrayList orderKeyComponents(XMLElement constraintNode)
    {
        NodeList colnodes = constraintNode.getChildrenByTagName("KeyComponent");
        ArrayList eleAry = new ArrayList();
        
        for (int i = 0; i < colnodes.getLength(); i++) {
            XMLElement keyComponentNode = (XMLElement) colnodes.item(i);
            String szIndex = keyComponentNode.getAttribute("SequenceNumber");
            
            if (szIndex != null && szIndex.equals("")) {
                szIndex = "1";
            }
            
            if (eleAry.isEmpty()){
                eleAry.add(keyComponentNode);
            } else {
                try {
                    Integer nIndex = getInserPos(eleAry, new Integer(szIndex));
                    eleAry.add(nIndex.intValue(), keyComponentNode);
                } catch (NumberFormatException ne) {
                    Assert.println(ne.getMessage());
                    
                    Object [] args = new Object[] {mResManager.getString("JMIG_TGT_UI_RES_00010"), ne.getMessage()};
                    mProxy.postError("JMIG_TAB_TGT_ERR_0005", args);
                }
            }
        }  
        
        return eleAry;
    }

    /**
     * Compares position by position over the length of pkAry with String.equals; callers check
     * that both lists have the same size first. Example: [c1,c2] against [c1,c3] differs at index
     * 1 and gives false.
     */
    private boolean arrayMatch(ArrayList pkAry, ArrayList fkAry){
        boolean bMatch = true;
        
        for (int n=0; n<pkAry.size(); n++){
            String szColumn = (String) pkAry.get(n);
            String szColumnFK = (String) fkAry.get(n);

            if (!szColumn.equals(szColumnFK)){
                bMatch = false;
                break;
            }
        }

        return bMatch;
    }
}
