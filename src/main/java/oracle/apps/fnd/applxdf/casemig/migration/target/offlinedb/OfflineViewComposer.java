/*
 * Turns migrated view definitions, one per XML document, into views of an offline database, each
 * with a SQL query assembled from numbered lines, and writes a .xd file for each. compose must run
 * first: it stores the provider found at the state's URL, the target schema, proxy, resource
 * manager and object factory in fields that composeView reads. For each view, composeSqlQuery
 * splits QueryItem elements into a select group and a where group, sortingNodes orders each group
 * by LineSequence using getIndex for the insertion point, and buildSqlText joins them into one
 * statement. Per-document failures are posted and the loop goes on.
 */
package oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.apps.fnd.applxdf.casemig.migration.util.MigrationUtil;
import oracle.ide.util.Assert;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Schema;
import oracle.javatools.db.View;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdeveloper.offlinedb.OfflineDBObjectFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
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

public class OfflineViewComposer extends ValidatingComposer {

    public static final String M_NAMESPACE = "http://xmlns.oracle.com/jmig/OfflineViewDefinition";
    private XMLSchema mSchema;
    private MessageProxy mProxy;
    private OfflineDBObjectProvider mCurrentProvider;
    private Schema mTargetSchema;
    private OfflineDBObjectFactory mODBfactory;
    /**
     * Set by composeView before it is read in the same call; true means an existing view is
     * replaced through updateObject, false means createObject.
     */
    private boolean mUpdate;
    private ResourceManager mResManager;
    
    private static final String DESIGNER_ID = "OfflineDBConstants.IMPORT_SOURCE_ID";
    private static final boolean DEBUG = false;

    public OfflineViewComposer() {
    }

    /**
     * Builds the XSD from ViewDefinition.xsd, looked up relative to this class, on the first call
     * and caches it for later calls; any failure is rethrown unchecked with code
     * JMIG_VIEW_TGT_ERR_0001.
     */
    public XMLSchema getSchema() {
        if (mSchema == null) {
            try {
                XSDBuilder builder = new XSDBuilder();
                URL schemaURL = 
                    this.getClass().getResource("ViewDefinition.xsd");
                mSchema = builder.build(schemaURL);
            } catch (Exception e) {
                throw new ComposerRuntimeException("JMIG_VIEW_TGT_ERR_0001", 
                                                   new Object[] { 
                                                                  e.getMessage() 
                                                   });
            }
        }
        return mSchema;
    }

    public String getTargetNamespace() {
        return OfflineViewComposer.M_NAMESPACE;
    }

    /**
     *View Composer compose logic
     *@param s, Migration state parameter */
    public void compose(final MigrationState s) throws ComposerException { 

        mResManager = s.getResourceManager();
        
        mProxy = s.getMessageProxy();
        URL targetURL = s.getProviderURL();

        // Same schema choice as for sequences: a missing "Schema" entry means the default schema,
        // and a named schema that does not exist is created.
        String selectedSchemaName = s.getString("Schema");
        
        try {
            mCurrentProvider = (OfflineDBObjectProvider)DBObjectProviderFactory.findOrCreateProvider( targetURL );
            if (selectedSchemaName == null) {
                mTargetSchema = mCurrentProvider.getDefaultSchema();
            } else {
                mTargetSchema = 
                        mCurrentProvider.getSchema(selectedSchemaName);
                if (mTargetSchema == null) {
                    mTargetSchema = new Schema(selectedSchemaName);
                    mCurrentProvider.createSchema(mTargetSchema, true);
                }
            }
        } catch (DBException dbe) {
            // A provider or schema failure ends the whole run before any view is read.
            Assert.println(dbe.getMessage());
            Object[] args = new Object[] { selectedSchemaName, 
                                           dbe.getMessage() };
            throw new ComposerException(MessageFormat.format(mResManager.getString("JMIG_TAB_TGT_ERR_0007"),
                                                             args));
        }

        XMLDocument[] docs = s.getMigratedXML();  /* migrated data */
        mODBfactory = mCurrentProvider.getObjectFactory();

        for (int i = 0; i < docs.length; i++) {
            
            String viewName = "";
            boolean composedOK = false;
            try {
                validateXML( docs[i] );
                XMLElement docRoot = (XMLElement) docs[i].getChildrenByTagName("DocRoot").item(0);
                // Only the first View element under the first DocRoot is composed; further View
                // elements are ignored.
                XMLElement viewNode = (XMLElement)docRoot.getChildrenByTagName("View").item(0);
                if ( viewNode != null )
                     viewName = viewNode.getAttribute("Name");
                // Skipped when viewNode is null; a document without a View element then gets the
                // summary error below.
                if ( viewNode != null )
                    composeView(viewNode);
                // Set from the presence of the element alone; composeView reports its own failures
                // and can return early after a user prompt.
                composedOK = viewNode != null;
            } catch (XMLParseException e) {
                Object[] args = new Object[] { e.getMessage() };
                mProxy.postError("JMIG_TAB_TGT_ERR_0002", args);
                Assert.println(e.getMessage());
            }

            catch (SAXException e) {
                Object[] args = new Object[] { e.getMessage() };
                mProxy.postError("JMIG_TAB_TGT_ERR_0003", args);
                Assert.println(e.getMessage());
            }
            catch (IOException e) {
                Object[] args = new Object[] { e.getMessage() };
                mProxy.postError("JMIG_TAB_TGT_ERR_0004", args);
                Assert.println(e.getMessage());
            }

            if ( !composedOK ) {
                // Summary error naming the view, empty when none was found, together with the name
                // from the provider's settings.
                Object[] args = new Object[] {viewName, mCurrentProvider.getSettings().getName()};
                mProxy.postError("JMIG_VIEW_TGT_ERR_0006", args);
            }
        }
    }

    /**
     *  Composing one view entity
     *  @param viewNode : specified view node */
    private void composeView( final XMLElement viewNode ) throws ComposerException {

        String viewName = viewNode.getAttribute("Name");
        String desIDString = viewNode.getAttribute("ID");
        String szComment = viewNode.getAttribute("Comment");
        String szProp0 = viewNode.getAttribute("viewType");
        String szProp1 = viewNode.getAttribute("publicViewFlag");
        String szProp2 = viewNode.getAttribute("ViewOwner");
        
        // The three user properties are packed into one property set stored under the
        // user-property key, with ViewOwner saved under the name objectOwner; an absent attribute
        // goes in as an empty string.
        HashMap mapUsrProp = new HashMap();
        mapUsrProp.put("viewType", szProp0);
        mapUsrProp.put("publicViewFlag", szProp1);
        mapUsrProp.put("objectOwner", szProp2);
        DynamicPropertySetImpl propSet = new DynamicPropertySetImpl();
        propSet.setProperties( mapUsrProp );
        
        OfflineViewComposerDBReferenceID desID = 
            new OfflineViewComposerDBReferenceID("VIEW", viewName, desIDString);

        try {
            // An existing view with this name is replaced only when the node cache knows it and
            // the user confirms the re-import; otherwise an error dialog is shown or the method
            // returns with nothing changed.
            View view = (View)mCurrentProvider.getObject("VIEW", mTargetSchema, viewName);
            View newView = null;

            if (view != null) {
                
                if ( mCurrentProvider.getNodeCache() == null || 
                     mCurrentProvider.getNodeCache().findNode( view ) == null ) {
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append(mResManager.getString("JMIG_TGT_UI_RES_0002"));
                    strBuf.append(" ");
                    strBuf.append(viewName);
                    strBuf.append(" ");
                    strBuf.append(mResManager.getString("JMIG_TGT_UI_RES_0004"));
                    strBuf.append("\n");
                    
                    new MigrationUtil();
                    MigrationUtil.fireErr( strBuf.toString() , mResManager.getString("JMIG_TGT_UI_RES_0005"));
                    return;
                }
                if ( !new MigrationUtil().confirmReImport(viewName, mResManager.getString("JMIG_TGT_UI_RES_0002")) )
                    return;
                mUpdate = true;
                // The update works on a copy that keeps the existing ID, so updateObject swaps the
                // old view for the new one under the same identity.
                newView = (View)view.copyTo(null);
                newView.setID(view.getID());
            } else {
                mUpdate = false;
                newView = 
                        (View)mODBfactory.newSchemaObject(View.class);
            }
            
            // Add View Name and schema
            newView.setName(viewName);
            newView.setSchema(mTargetSchema);
            // The designer-ID reference stored here is what OfflineViewComposerDBReferenceID
            // equality reads to match the view back to its source.
            newView.setProperty("OfflineDBConstants.IMPORT_SOURCE_ID", desID);
            newView.setProperty("Comment", szComment);
            newView.setProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn", propSet);
            
            // add SQLQuery
            NodeList sqlNodes = viewNode.getChildrenByTagName("QueryItem");
            // setSQLQuery is reached only when there is at least one QueryItem; with none, the
            // view's query is left as it is.
            if (sqlNodes != null && sqlNodes.getLength() > 0)
                composeSqlQuery(sqlNodes, newView);

            // Update or create, then the .xd file is generated from the new view in either case.
            if ( mUpdate )
                mCurrentProvider.updateObject( view, newView );
            else
            /* Create the new offline view */
                mCurrentProvider.createObject(newView, true);
            /* Generate the view .xd file */
            new MigrationUtil().generateXDFile(mCurrentProvider, newView);
            
        } catch (DBException dbe) {
            Assert.println(dbe.getMessage());
            // A database failure is posted for this view only, and compose's loop continues with
            // the next document.
            Object[] args = new Object[] { viewName, dbe.getMessage() };
            mProxy.postError("JMIG_VIEW_TGT_ERR_0005", args);
        }
    }

    /**
     * Collect the SQL query elements for an view
     * @param sqlNodes : migrated SQL elements in View to process
     * @param newView  : view created by the current composer */
    private void composeSqlQuery( final NodeList sqlNodes, View newView) {

        ArrayList arySelect = new ArrayList();
        ArrayList aryWhere = new ArrayList();
        if ( sqlNodes != null ) {
            // Only QueryItems with a TextType, a non-empty LineText and a non-empty LineSequence
            // are kept; LGEXPR lines form the select part, CDWHCL lines form the where part, and
            // any other TextType is dropped.
            for ( int i=0 ; i < sqlNodes.getLength(); i++ ) {
                XMLElement sqlNode = (XMLElement)sqlNodes.item( i );
                String szLineText = sqlNode.getAttribute("LineText");
                String szSeq = sqlNode.getAttribute("LineSequence");
                String szTextType = sqlNode.getAttribute("TextType");
                
                if ( szTextType != null && szLineText != null && !szLineText.equals("")&&
                     szSeq != null && !szSeq.equals("")) {
                    if ( szTextType.equals("LGEXPR"))
                        arySelect.add( sqlNode );
                    else if ( szTextType.equals("CDWHCL"))
                        aryWhere.add( sqlNode );
                }
            }
        }
        /* Sort the elements by sequence number */
        arySelect = sortingNodes( arySelect );
        // Each group is ordered on its own, so select lines and where lines keep separate
        // numbering.
        aryWhere   = sortingNodes( aryWhere );
        
        /* Construct SQL text */
        StringBuilder strBufSQL = null;
        strBufSQL = buildSqlText( arySelect, aryWhere );
        // buildSqlText returns a builder in every case, so this block runs each time; with no
        // usable lines the query text is empty.
        if ( strBufSQL != null )
        {
            String szSQL = strBufSQL.toString();
	    szSQL = szSQL.trim();

            /* remove "WITH READ ONLY" clause */
	    String szInvalid = "WITH READ ONLY";
	    // The pattern has no regex metacharacters, so every case-sensitive occurrence is removed;
	    // "SELECT a FROM t WITH READ ONLY" becomes "SELECT a FROM t " with a trailing space, since
	    // the trim was done before the removal.
	    szSQL = szSQL.replaceAll(szInvalid,"");

            NonDeclarativeSQLQuery sqlObj = null;
            sqlObj = new NonDeclarativeSQLQuery(szSQL);
            newView.setSQLQuery(sqlObj);
        }
    }
    
    /** 
     * Order the query nodes by their LineSequence value
     * @param nodeList : query nodes to sort */
    private ArrayList sortingNodes( final ArrayList nodeList )
    {
        // Insertion sort that builds a new list; for LineSequence values 3, 1, 2 it gives [3],
        // then [1,3], then [1,2,3].
        ArrayList aryRes = new ArrayList();

        if ( nodeList != null )
        {
            for ( int i =0; i < nodeList.size(); i++ )
            {
                XMLElement sqlNode  = ( XMLElement )nodeList.get(i);
                String szSeq = sqlNode.getAttribute("LineSequence");
                // The first node is placed without parsing its LineSequence; each later node is
                // inserted at the position getIndex computes.
                if ( aryRes.isEmpty() )
                    aryRes.add( sqlNode );
                else
                {
                    try
                    {
                        Integer nIndex = getIndex( aryRes, new Integer(szSeq));
                        aryRes.add( nIndex.intValue(), sqlNode);
                    }
                    catch (NumberFormatException ne)
                    {
                        // A LineSequence that is not an integer, whether on the new node or on one
                        // already placed that getIndex compares against, ends up here; the new
                        // node is logged and left out.
                        Assert.println(ne.getMessage());
                    }
                }
            }
            return aryRes;
        }
        return aryRes;
    }

    /**
     * Construct SQL query string
     */
    private StringBuilder buildSqlText( final ArrayList arySelect, final ArrayList aryWhere )
    {
        // Lines are appended as they are, with no separator, so any spacing between them has to
        // come from the LineText itself.
        StringBuilder strBufSQL = new StringBuilder();

        if ( arySelect != null && !arySelect.isEmpty() )
        {
            XMLElement sqlNode0 = (XMLElement) arySelect.get(0);
            String szSelect0 = sqlNode0.getAttribute("LineText");
            if ( szSelect0 != null && !szSelect0.equals("") )
            {
                szSelect0 = szSelect0.trim();
                // Only the trimmed first select line decides whether "SELECT " is put in front: a
                // case-insensitive match on its first six characters suppresses it, and a line
                // shorter than six characters always gets the prefix. For example "col1, col2"
                // yields "SELECT col1, col2".
                if ( !szSelect0.regionMatches(true, 0, "SELECT", 0, 6) )
                {
                    strBufSQL.append("SELECT");
                    strBufSQL.append(" ");
                }
                for ( int i=0; i < arySelect.size(); i++ )
                {
                    XMLElement sqlNode = (XMLElement) arySelect.get(i);
                    String szSelect  = sqlNode.getAttribute("LineText");
                    if ( szSelect != null && !szSelect.equals("") )
                    {
                        strBufSQL.append(szSelect);
                    }
                }
            }
        }

        // The where part always starts on a new line, so with no select lines the statement begins
        // with "\n " and trim in composeSqlQuery removes it.
        if ( aryWhere != null && !aryWhere.isEmpty() )
        {
            XMLElement sqlNode1 = (XMLElement) aryWhere.get(0);
            String szWhere0 = sqlNode1.getAttribute("LineText");
            if ( szWhere0 != null && !szWhere0.equals("") )
            {
                szWhere0 = szWhere0.trim();
                strBufSQL.append("\n ");
                // A where part whose first line begins with FROM or WHERE, in any case, is used
                // unchanged; otherwise "WHERE " goes in front. Select "SELECT a" with where "FROM
                // t" gives "SELECT a\n FROM t".
                if ( !szWhere0.regionMatches(true, 0, "FROM", 0, 4) &&
                     !szWhere0.regionMatches(true, 0, "WHERE", 0, 5) )
                    strBufSQL.append("WHERE ");
                for ( int i=0; i < aryWhere.size(); i++ )
                {
                    XMLElement sqlNode = (XMLElement) aryWhere.get(i);
                    String szWhere  = sqlNode.getAttribute("LineText");
                    if ( szWhere != null && !szWhere.equals("") )
                    {
                        strBufSQL.append(szWhere);
                    }
                }
                return strBufSQL;
            }
        }

        return strBufSQL;
    }

    /** 
     * finding the proper position in current element set
     * @param     eleAry : current element set in which it may hold no elements or several elements in
     *                     specified order
     * @param  nKey : sequence value of the node to insert
     * @return  position of the item which needs to insert into current tuple-set */
    private Integer getIndex( final ArrayList eleAry, final Integer nKey )
    {
        // Defaults to the end of the list; the first element whose LineSequence is greater than or
        // equal to nKey sets the position, so a node with an equal number goes before the existing
        // one. With 1, 3, 5 already placed: key 4 gives 2, key 3 gives 1, key 9 gives 3.
        int nPos = eleAry.size();

        for ( int i =0; i < eleAry.size(); i++ )
        {
            String szIndex = ((XMLElement)eleAry.get(i)).getAttribute("LineSequence");
            if ( nKey.intValue() <= new Integer(szIndex).intValue() )
            {
                nPos = i;
                break;
            }
        }
        return new Integer(nPos);
    }
}
