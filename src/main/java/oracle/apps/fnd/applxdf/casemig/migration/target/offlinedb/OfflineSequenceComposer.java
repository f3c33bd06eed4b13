/*
 * Turns migrated sequence definitions, one per XML document, into sequence objects of an offline
 * database and writes a .xd file for each. compose must run first: it stores the provider found at
 * the state's URL, the target schema, the message proxy, the resource manager and the object
 * factory in fields that composeSequence then reads. Each document is validated, and its first
 * Sequence element is created or, after user confirmation, updated. Any per-document failure is
 * posted through the proxy and the loop moves on to the next document.
 */
package oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.text.MessageFormat;

import oracle.apps.fnd.applxdf.casemig.migration.util.MigrationUtil;
import oracle.ide.util.Assert;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Sequence;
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

public class OfflineSequenceComposer extends ValidatingComposer {

    public static final String M_NAMESPACE = "http://xmlns.oracle.com/jmig/OfflineSequenceDefinition";
    private XMLSchema mSchema;
    private MessageProxy mProxy;
    private OfflineDBObjectProvider mCurrentProvider;
    private Schema mTargetSchema;
    private OfflineDBObjectFactory mODBfactory;
    /**
     * Set by composeSequence before it is read in the same call: true when an existing sequence is
     * being replaced, false when a new one is created, which picks updateObject or createObject at
     * the end.
     */
    private boolean mUpdate;
    private ResourceManager mResManager;

    private static final String DESIGNER_ID = "OfflineDBConstants.IMPORT_SOURCE_ID";
    private static final boolean DEBUG = false;

    public OfflineSequenceComposer() {
    }

    /**
     * Builds the XSD from SequenceDefinition.xsd, looked up relative to this class, on the first
     * call and caches it for later calls; any failure while loading or building is rethrown
     * unchecked with code JMIG_SEQ_TGT_ERR_0001.
     */
    public XMLSchema getSchema() {
        if (mSchema == null) {
            try {
                XSDBuilder builder = new XSDBuilder();
                URL schemaURL = 
                    this.getClass().getResource("SequenceDefinition.xsd");
                mSchema = builder.build(schemaURL);
            } catch (Exception e) {
                throw new ComposerRuntimeException("JMIG_SEQ_TGT_ERR_0001", 
                                                   new Object[] { 
                                                                  e.getMessage() 
                                                   });
            }
        }
        return mSchema;
    }

    public String getTargetNamespace() {
        return OfflineSequenceComposer.M_NAMESPACE;
    }

    /**
     *Sequence Composer compose logic
     *@param s, Migration state parameter */
    public void compose(final MigrationState s) throws ComposerException {

        mResManager = s.getResourceManager();
        
        mProxy = s.getMessageProxy();
        URL targetURL = s.getProviderURL();

        // A missing "Schema" entry selects the provider's default schema; a named schema the
        // provider lacks is created, so the sequences have a schema to go into.
        String selectedSchemaName = s.getString("Schema");
        try {
            mCurrentProvider = 
                    (OfflineDBObjectProvider)DBObjectProviderFactory.findOrCreateProvider(targetURL);
            if (selectedSchemaName == null) {
                mTargetSchema = mCurrentProvider.getDefaultSchema();
            } else {
                mTargetSchema = 
                        mCurrentProvider.getSchema(selectedSchemaName);
                if (mTargetSchema == null) {
                    mTargetSchema = 
                            new Schema(selectedSchemaName);
                    mCurrentProvider.createSchema(mTargetSchema, true);
                }
            }
        } catch (DBException dbe) {
            // A provider or schema failure ends the whole run before any document is read, with
            // the localized message filled in with the schema name and the cause.
            Assert.println(dbe.getMessage());
            Object[] args = new Object[] { selectedSchemaName, 
                                           dbe.getMessage() };
            throw new ComposerException(MessageFormat.format(mResManager.getString("JMIG_TAB_TGT_ERR_0007"),
                                                             args));
        }

        XMLDocument[] docs = s.getMigratedXML();
        mODBfactory = mCurrentProvider.getObjectFactory();

        // Each document is handled on its own; seqName stays empty when no Sequence element is
        // found, and that empty name then appears in the summary error.
        for (int i = 0; i < docs.length; i++) {
            
            String seqName = "";
            boolean composedOK = false;
            try {
                validateXML(docs[i]);
                // Only the first DocRoot and its first Sequence element are used; any further
                // Sequence elements in the document are ignored.
                XMLElement docRoot = 
                    (XMLElement) docs[i].getChildrenByTagName("DocRoot").item(0);
                XMLElement seqNode = 
                    (XMLElement)docRoot.getChildrenByTagName("Sequence").item(0);
                if ( seqNode != null )  
                     seqName = seqNode.getAttribute("Name");
                // Skipped when seqNode is null; a document without a Sequence element then
                // gets the summary error below.
                if ( seqNode != null )
                    composeSequence(seqNode);
                // Set from the presence of the element alone; composeSequence posts its own errors
                // and can return early after a user prompt, and that still counts as composed
                // here.
                composedOK = seqNode != null;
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

            // Summary error naming the sequence, empty when none was found, together with the name
            // from the provider's settings.
            if ( !composedOK ) {
                Object[] args = new Object[] {seqName, mCurrentProvider.getSettings().getName()};
                mProxy.postError("JMIG_SEQ_TGT_ERR_0006", args);
            }
        }
    }

    /**
     *  Composing one sequence
     *  @param seqNode : specified sequence node */
    private void composeSequence( final XMLElement seqNode ) throws ComposerException {

        // Under DOM an absent attribute reads as an empty string; the ID text becomes the designer
        // ID stored on the sequence so equalsImpl can match it later.
        String seqName = seqNode.getAttribute("Name");
        String desIDString = seqNode.getAttribute("ID");
        OfflineSeqComposerDBReferenceID desID = 
            new OfflineSeqComposerDBReferenceID("SEQUENCE", seqName, desIDString);

        try {
            // An existing sequence with this name in the target schema is replaced only when the
            // provider's node cache knows it and the user confirms the re-import; otherwise the
            // method shows an error or returns with nothing changed.
            Sequence seq = 
                (Sequence)mCurrentProvider.getObject("SEQUENCE", 
                                                     mTargetSchema, seqName);
            Sequence newSequence = null;

            if (seq != null) {
                // When the provider returns an object that the node cache cannot find, or there is
                // no cache, an error dialog built from resource text is shown and nothing is
                // written.
                if ( mCurrentProvider.getNodeCache() == null || 
                     mCurrentProvider.getNodeCache().findNode( seq ) == null ) {
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append(mResManager.getString("JMIG_TGT_UI_RES_0003"));
                    strBuf.append(" ");
                    strBuf.append(seqName);
                    strBuf.append(" ");
                    strBuf.append(mResManager.getString("JMIG_TGT_UI_RES_0004"));
                    strBuf.append("\n");
                    
                    new MigrationUtil();
                    MigrationUtil.fireErr( strBuf.toString() , mResManager.getString("JMIG_TGT_UI_RES_0005"));
                    return;
                }
                if ( !new MigrationUtil().confirmReImport(seqName, mResManager.getString("JMIG_TGT_UI_RES_0003")) )
                    return;
                mUpdate = true;
                // The update works on a copy that keeps the existing ID, so updateObject replaces
                // the old sequence with the new one under the same identity.
                newSequence = (Sequence)seq.copyTo(null);
                newSequence.setID(seq.getID());
            } else {
                mUpdate = false;
                newSequence = 
                        (Sequence)mODBfactory.newSchemaObject(Sequence.class);
            }
            
            // Add Sequence name
            newSequence.setName(seqName);
            
            // add sequence schema
            newSequence.setSchema(mTargetSchema);
            newSequence.setProperty("OfflineDBConstants.IMPORT_SOURCE_ID", 
                                    desID);
            
            // add SequenceImplementation
            NodeList seqImpls = 
                seqNode.getChildrenByTagName("SequenceImplementation");
            // The non-empty attributes of each SequenceImplementation overwrite values set by
            // earlier ones; new BigInteger throws NumberFormatException for text that is not an
            // integer.
            for (int i = 0; i < seqImpls.getLength(); i++) {
                XMLElement seqImpl = (XMLElement)seqImpls.item(i);
                String szMax = seqImpl.getAttribute("MaximumValue");
                String szMin = seqImpl.getAttribute("MinimumValue");
                String szInc = seqImpl.getAttribute("IncrementValue");
                String szStart = seqImpl.getAttribute("StartValue");
                String szCache = seqImpl.getAttribute("CacheValue");
                String szCycleFlag = seqImpl.getAttribute("Cycle");
                String szOrderFlag = seqImpl.getAttribute("SortingOrder");

                if (szMax != null && !szMax.equals("")) {
                    newSequence.setMaxValue(new BigInteger(szMax));
                }
                if (szMin != null && !szMin.equals("")) {
                    newSequence.setMinValue(new BigInteger(szMin));
                }
                if (szInc != null && !szInc.equals("")) {
                    newSequence.setIncrementBy(new BigInteger(szInc));
                }
                if (szStart != null && !szStart.equals("")) {
                    newSequence.setStartWith(new BigInteger(szStart));
                }
                if (szCycleFlag != null && !szCycleFlag.equals("")) {
                    // new Boolean(String) gives true only for "true" in any case, so any other
                    // non-empty text gives false.
                    newSequence.setCycleFlag(new Boolean(szCycleFlag));
                }
                if (szOrderFlag != null && !szOrderFlag.equals("")) {
                    newSequence.setOrderFlag(new Boolean(szOrderFlag));
                }
                // Caching is switched off again for each element and turned on only by a non-empty
                // CacheValue other than "0"; for example "20" sets size 20 and the flag to true,
                // while "0" leaves the flag false and the size untouched.
                newSequence.setCacheFlag( new Boolean("false") );
                if (szCache != null && !szCache.equals("") && !szCache.equals("0") ) {
                    newSequence.setCacheSize(new BigInteger(szCache));
                    newSequence.setCacheFlag(new Boolean("true"));
                }
            }
            // Whichever way the object was stored, the .xd file is generated from the new sequence
            // object.
            if ( mUpdate )
                mCurrentProvider.updateObject( seq, newSequence );
            else
            /* Create the new offline sequence */
                mCurrentProvider.createObject(newSequence, true);
            /* Generate the sequence .xd file */
            new MigrationUtil().generateXDFile(mCurrentProvider, newSequence);
            
        } catch (DBException dbe) {
            // A database failure is posted for this sequence only; compose's loop carries on with
            // the next document.
            Assert.println(dbe.getMessage());
            Object[] args = new Object[] { seqName, dbe.getMessage() };
            mProxy.postError("JMIG_SEQ_TGT_ERR_0005", args);
        }
    }
}
