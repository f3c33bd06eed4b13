/*
 * Holds the shared string keys, attribute names, resource names and limits used across the
 * Designer-to-offline-database migration paths and their wizard panels. Wizard panels use
 * DESIGNER_WORKAREA_CONNECTION as the key for reading the workarea connection name from the
 * migration state. Migrators use the attribute-name constants both to read source elements and to
 * write target elements. The target-type strings are what each migrator reports as the offline
 * definition element it produces. Nothing here holds mutable state; every member is a static final
 * String or int.
 */
package oracle.apps.fnd.applxdf.casemig.migration;

/**
 * Declared final with only a private constructor, so it serves purely as a holder of constants and
 * can be neither instantiated nor subclassed.
 */
public final class MigrationConstants
{
    private MigrationConstants() { }

    // ----- Wizard context variables
    public static final String DESIGNER_WORKAREA_CONNECTION =
            "JMIG_DESIGNER_WORKAREA_CONNECTION";
    /**
     * Returned by DesignerMigrationPath.getPreferencesKey, so every path built from that class is
     * persisted under this one key in the offline database user preferences.
     */
    public static final String PREFERENCES_KEY =
            "DESIGNER_GENERATORS";
    /**
     * The source names and welcome identifiers below come in table, view and sequence variants;
     * the three welcome identifiers differ only in the package segment (table, view, seq).
     */
    public static final String DESIGNER_SOURCE =
            "Designer Table Definition";
    public static final String DESIGNER_SOURCE_VIEW =
            "Designer View Definition";
    public static final String DESIGNER_SOURCE_SEQ =
            "Designer Sequence Definition";
    public static final String WELCOME_ID =
            "oracle.apps.fnd.applxdf.casemig.migration.paths.table.WELCOME_ID";
    public static final String WELCOME_ID_VIEW =
            "oracle.apps.fnd.applxdf.casemig.migration.paths.view.WELCOME_ID";
    public static final String WELCOME_ID_SEQ =
            "oracle.apps.fnd.applxdf.casemig.migration.paths.seq.WELCOME_ID";
    public static final String OFFLINEDB_TARGET =
            "Offline Database";
    // Migration Paths
    public static final String DESTABMIG_PATH =
            "DesTabMig";
    public static final String DESVIEWMIG_PATH =
            "DesViewMig";
    public static final String DESSEQMIG_PATH =
            "DesSeqMig";
    public static final String D_TABLE =
            "TABLE";
    public static final String D_VIEW =
            "VIEW";


    // ----- Node and folder names within the Offline DB User Properties
    public static final String USER_PROP_KEY =
            "oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn";
    /**
     * Fully qualified base names of resource bundles in the migration resource package, written
     * with dots rather than slashes.
     */
    public static final String DESIGNER_RES =
            "oracle.apps.fnd.applxdf.casemig.migration.resource.DesignerRes";
    public static final String OFFLINE_DB_RES =
            "oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes";
    /**
     * Classpath-style resource paths using forward slashes: MIG_IMAGE_PATH and SEQ_ICON_PATH name
     * single files, while OBJ_ICON_PATH ends in a slash and is a folder prefix rather than a file.
     */
    public static final String MIG_IMAGE_PATH =
           "oracle/apps/fnd/applxdf/casemig/migration/paths/table/panels/DesImportWiz.gif";
    public static final String OBJ_ICON_PATH =
           "oracle/apps/fnd/applxdf/casemig/wkarea/images/";
    public static final String SEQ_ICON_PATH =
           "oracle/apps/fnd/applxdf/casemig/wkarea/images/sequence.png";

    /**
     * ATSQL_WITH_QUOTE is ATSQL wrapped in single quotes, the same character as ESCAPE_QUOTE, so
     * the three should be kept in step if any of them changes.
     */
    public static final String ATSQL_WITH_QUOTE =  "'@SQL'";
    public static final String ATSQL =  "@SQL";
    public static final String SPACE =  " ";
    public static final String SYSDATE =  "SYSDATE";
    public static final String ID =  "ID";


    //Attribute names for sequence generator and sequence migration path
    //Attributes for sequence Implementor
    public static final String INCREMENT_VALUE =  "IncrementValue";
    /**
     * Together with INCREMENT_VALUE above, these names are read from a source
     * SequenceImplementation element and written under the same names onto the target
     * SeqImplDetail element by SeqImplMigrator, so renaming one here changes both sides at once.
     */
    public static final String MAX_VALUE       =  "MaximumValue";
    public static final String MIN_VALUE       =  "MinimumValue";
    public static final String START_VALUE     =  "StartValue";
    public static final String CACHE_VALUE     =  "CacheValue";
    public static final String CYCLE           =  "Cycle";
    public static final String SORTING_ORDER   =  "SortingOrder";
    //Attributes for sequence
    public static final String COMMENT         =  "Comment";
    //Attributes for table and table migration path
    //Attributes for table column
    public static final String DATA_TYPE       =  "Datatype";
    public static final String DEFAULT_VALUE   =  "DefaultValue";
    public static final String ALIAS           =  "Alias";
    //Attributes for view and view migration path
    public static final String VIEW_TYPE       =  "viewType";
    public static final String PUBLIC_VIEW_FLAG =  "publicViewFlag";
    public static final String LINE_SEQ        =    "LineSequence";
    public static final String TEXT_TYPE        =     "TextType";
    public static final String LINE_TEXT        =    "LineText";
    public static final String DASH            =   "_";

    public static final String ESCAPE_QUOTE = "'";
    public static final String LITERAL       = "LITERAL";
    public static final String HISTOGRAM_FLAG = "HistogramFlag";
    public static final String TRANSLATE_FLAG = "TranslateFlag";

    public static final String DOMAIN_CODE = "DomainCode";
    public static final String DOMAIN_OWNER = "DomainOwner";

    public static final String CUSTOM_DEFAULT_VALUE = "CustomDefaultValue";

    public static final String NAME = "Name";
    public static final String DEFAULT_VALUE_TYPE = "DefaultValueType";

    public static final String VARCHAR2 = "VARCHAR2";
    public static final String DATE = "DATE";
    /**
     * SEQ_IMPL_DETAIL is the element name SeqImplMigrator looks up or creates under the target
     * parent, whereas SEQ_IMPL_TGT_TYPE below is the qualified type that the same migrator reports
     * from getTargetType.
     */
    public static final String SEQ_IMPL_DETAIL = "SeqImplDetail";

    // ---- Sequence document type
    public static final String SEQ_DOC_TGT_TYPE =
            "http://xmlns.oracle.com/jmig/OfflineSequenceDefinition:DocRoot";

    /**
     * Each target type has the form namespace, a colon, then the local element name; the three
     * sequence types are returned from getTargetType by SeqDocRootMigrator, SeqImplMigrator and
     * SequenceMigrator respectively.
     */
    public static final String SEQ_IMPL_TGT_TYPE =
            "http://xmlns.oracle.com/jmig/OfflineSequenceDefinition:SequenceImplementation";

    public static final String SEQ_TGT_TYPE =
            "http://xmlns.oracle.com/jmig/OfflineSequenceDefinition:Sequence";

     // ---- View document type

    public static final String VIEW_COLUMN_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineViewDefinition:Column";

    /**
     * View and table target types use the same namespace-colon-element form, with one document
     * namespace per object kind.
     */
    public static final String VIEW_DOC_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineViewDefinition:DocRoot";

    public static final String VIEW_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineViewDefinition:View";

    public static final String VIEW_QUERY_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineViewDefinition:QueryItem";


   // ---- Table document type

    public static final String TABLE_COLUMN_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Column";

    public static final String TABLE_DOC_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:DocRoot";

    public static final String TABLE_CONSTRANT_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Constraint";

    public static final String TABLE_INDEX_ENTRY_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:IndexEntry";

    public static final String TABLE_INDEX_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Index";

    public static final String TABLE_CONSTRANT_KEYCOMPONENT_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:KeyComponent";

    public static final String TABLE_TGT_TYPE =
          "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Table";

    // Attributes and their values used in designer table generator and migration path
    public static final String NOT_NULL = "NOT NULL";
    /**
     * NOT_NULL contains a space, unlike NOTNULL, so the two cannot be swapped for each other; TRUE
     * is the lowercase String "true", not a Java boolean.
     */
    public static final String NULL_INDICATOR = "NullIndicator";
    public static final String NOTNULL = "NotNull";
    public static final String TRUE = "true";

    public static final String SCALE           =  "Scale";
    public static final String DECIMAL_PLACES  =  "DecimalPlaces";
    public static final String PRECISION       =  "Precision";
    public static final String MAX_LENGTH      =  "MaximumLength";
    public static final String FOREIGN_TAB_REF =  "ForeignTableReference";
    public static final String CONSTRAINT_TYPE =  "ConstraintType";
    public static final String DEFER_STATUS =  "DeferStatus";
    public static final String MANDATORY_FLAG =  "MandatoryFlag";
    public static final String INDEX_ENTRY_TYPE = "IndexEntryType";
    public static final String INDEX_TYPE = "IndexType";
    public static final String INDEX_ENTRY = "IndexEntry";
    public static final String RELATION_INDEX_TYPE = "RelationIndexType";
    public static final String COMPLETE_FLAG  =  "CompleteFlag";
    public static final String SEQ_NUMBER     =  "SequenceNumber";
    public static final String KEY_COMPONENT     =  "KeyComponent";
    public static final String TABLE_SPACE_TYPE     =  "TableSpaceType";
    public static final String TABLE_OWNER          =  "TableOwner";


    public final static String LGEXPR = "LGEXPR";
    public final static String CDWHCL = "CDWHCL";
    public final static String SELECT = "SELECT";


    // ------ Lengths
    public static final int DEFAULT_VALUE_LENGTH = 30;

    /**
     * SYSDATE_LEN equals the character count of SYSDATE (7), so the two should change together.
     */
    public static final int SYSDATE_LEN = 7;

     // ----- Maximum length of table name
    public static final int MAX_TABLE_NAME = 27;

    public static final int FIFTEEN = 15;

}
