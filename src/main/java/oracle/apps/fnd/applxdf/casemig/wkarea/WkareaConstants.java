/*
 * Constant strings for the Designer workarea extraction: XML element names, attribute names and
 * attribute values, plus a fetch size. The extractors compare against these strings exactly, so
 * the element types and "name=" prefixes produced by the extraction queries must match them. For
 * example, FolderExtractor emits literal 'Folder', 'ApplicationModule', 'TableDefinition' and
 * 'SequenceDefinition' types, and AbstractDBExtractor stores each row's identifier under ID.
 * Renaming a value here without changing the matching SQL literals would make elements and
 * attributes stop lining up.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea;

/**
 * Contains constants used by the Workarea component.
 *
 */
public final class WkareaConstants
{
   /**
    * Equals the package prefix shared by every class in this document.
    */
   public static final String EXTENSION_ID = "oracle.apps.fnd.applxdf";

   public static final String ORACLE_DESIGNER_KEY  = "OracleDesigner";
   /**
    * A fully qualified class name held as a string rather than a class literal, so it must be
    * edited by hand if that class is moved or renamed.
    */
   public static final String WORKAREA_WIZARD_CLASS =
      "oracle.apps.fnd.applxdf.casemig.wkarea.wizard.DesignerWorkareaWizard";

//----------------------
// Element names
//----------------------

    public static final String FOLDER = "Folder";
    public static final String APPLICATION_MODULE = "ApplicationModule";
    public static final String MODULE_COMPONENT = "ModuleComponent";
    public static final String MODULE_COMPONENT_INCLUSION = "ModuleComponentInclusion";
    public static final String WINDOW = "Window";
    public static final String SUB_COMPONENT = "SubComponent";
    /**
     * Note the capital "OF": string comparisons are exact, so any producer of this element type
     * must use the same spelling.
     */
    public static final String LIST_OF_VALUES = "ListOFValues";
    public static final String LOV_USAGE = "LOVUsage";
    public static final String ITEM_GROUP = "ItemGroup";
    public static final String TABLE_USAGE = "TableUsage";
    public static final String TABLE_DEFINITION = "TableDefinition";
    /**
     * Each table-definition variant is TABLE_DEFINITION followed by a table-type value, e.g.
     * "TableDefinition" + D_VIEW gives "TableDefinitionVIEW".
     */
    public static final String TABLE_DEFINITION_TYPE_TABLE = "TableDefinitionTABLE";
    public static final String TABLE_DEFINITION_TYPE_VIEW = "TableDefinitionVIEW";
    public static final String TABLE_DEFINITION_TYPE_SNAP = "TableDefinitionSNAP";
    public static final String TABLE_DEFINITION_TYPE_RECORD = "TableDefinitionRECORD";
    public static final String DATA_BOUND_ITEM = "DataBoundItem";
    /**
     * Each variant below is COLUMN_DEFINITION followed by a datatype name, e.g. "ColumnDefinition"
     * + "NUMBER" gives COLUMN_DEFINITION_NUMBER.
     */
    public static final String COLUMN_DEFINITION = "ColumnDefinition";
    public static final String COLUMN_DEFINITION_BINARY_INTEGER = "ColumnDefinitionBINARY_INTEGER";
    public static final String COLUMN_DEFINITION_BLOB = "ColumnDefinitionBLOB";
    public static final String COLUMN_DEFINITION_CHAR = "ColumnDefinitionCHAR";
    public static final String COLUMN_DEFINITION_CLOB = "ColumnDefinitionCLOB";
    public static final String COLUMN_DEFINITION_DATE = "ColumnDefinitionDATE";
    public static final String COLUMN_DEFINITION_DECIMAL = "ColumnDefinitionDECIMAL";
    /**
     * The suffix keeps the space inside the datatype name, so any key built from a Datatype value
     * must keep that spacing to match.
     */
    public static final String COLUMN_DEFINITION_DOUBLE_PRECISION = "ColumnDefinitionDOUBLE PRECISION";
    public static final String COLUMN_DEFINITION_FLOAT = "ColumnDefinitionFLOAT";
    public static final String COLUMN_DEFINITION_GRAPHIC = "ColumnDefinitionGRAPHIC";
    public static final String COLUMN_DEFINITION_IMAGE = "ColumnDefinitionIMAGE";
    public static final String COLUMN_DEFINITION_INTEGER = "ColumnDefinitionINTEGER";
    public static final String COLUMN_DEFINITION_LONG = "ColumnDefinitionLONG";
    public static final String COLUMN_DEFINITION_LONG_RAW = "ColumnDefinitionLONG RAW";
    public static final String COLUMN_DEFINITION_LONG_VARCHAR = "ColumnDefinitionLONG VARCHAR";
    public static final String COLUMN_DEFINITION_LONG_VARGRAPHIC = "ColumnDefinitionLONG VARGRAPHIC";
    public static final String COLUMN_DEFINITION_MLSLABEL = "ColumnDefinitionMLSLABEL";
    public static final String COLUMN_DEFINITION_NCHAR = "ColumnDefinitionNCHAR";
    public static final String COLUMN_DEFINITION_NCLOB = "ColumnDefinitionNCLOB";
    public static final String COLUMN_DEFINITION_NUMBER = "ColumnDefinitionNUMBER";
    public static final String COLUMN_DEFINITION_NVARCHAR2 = "ColumnDefinitionNVARCHAR2";
    public static final String COLUMN_DEFINITION_RAW = "ColumnDefinitionRAW";
    public static final String COLUMN_DEFINITION_REAL = "ColumnDefinitionREAL";
    public static final String COLUMN_DEFINITION_ROWID = "ColumnDefinitionROWID";
    public static final String COLUMN_DEFINITION_SMALLINT = "ColumnDefinitionSMALLINT";
    public static final String COLUMN_DEFINITION_SOUND = "ColumnDefinitionSOUND";
    public static final String COLUMN_DEFINITION_TEXT = "ColumnDefinitionTEXT";
    public static final String COLUMN_DEFINITION_TIME = "ColumnDefinitionTIME";
    public static final String COLUMN_DEFINITION_TIMESTAMP = "ColumnDefinitionTIMESTAMP";
    public static final String COLUMN_DEFINITION_VARCHAR = "ColumnDefinitionVARCHAR";
    public static final String COLUMN_DEFINITION_VARCHAR2 = "ColumnDefinitionVARCHAR2";
    public static final String COLUMN_DEFINITION_VARGRAPHIC = "ColumnDefinitionVARGRAPHIC";
    public static final String COLUMN_DEFINITION_VIDEO = "ColumnDefinitionVIDEO";
    public static final String KEY_BASED_LINK = "KeyBasedLink";
    public static final String CONSTRAINT_DEFINITION = "ConstraintDefinition";
    /**
     * Constraint variants are CONSTRAINT_DEFINITION followed by a constraint-type value, e.g.
     * "ConstraintDefinition" + D_PRIMARY gives "ConstraintDefinitionPRIMARY".
     */
    public static final String CONSTRAINT_DEFINITION_PRIMARY = "ConstraintDefinitionPRIMARY";
    public static final String CONSTRAINT_DEFINITION_FOREIGN = "ConstraintDefinitionFOREIGN";
    public static final String CONSTRAINT_DEFINITION_UNIQUE = "ConstraintDefinitionUNIQUE";
    public static final String CONSTRAINT_DEFINITION_DOMAIN = "ConstraintDefinitionDOMAIN";
    public static final String CONSTRAINT_DEFINITION_CHECK = "ConstraintDefinitionCHECK";
    public static final String KEY_COMPONENT = "KeyComponent";
    public static final String UNBOUND_ITEM = "UnboundItem";
    public static final String DOMAIN = "Domain";
    public static final String ATTRIBUTE_VALUE = "AttributeValue";
    public static final String REF_TABLE = "RefTable";
    public static final String REF_COLUMN = "RefColumn";

//----------------------
// Attribute names
//----------------------

    public static final String ID = "ID";
    /**
     * FolderExtractor rows carry "Name=..." strings, which createAttribute splits at the first '='
     * into this attribute name and its value.
     */
    public static final String NAME = "Name";
    /**
     * Matches the "TableType=" column of the table-definition query; its values are the D_TABLE,
     * D_VIEW, D_SNAP and D_RECORD strings below.
     */
    public static final String TABLE_TYPE = "TableType";
    public static final String DATATYPE = "Datatype";
    public static final String CONSTRAINT_TYPE = "ConstraintType";
    public static final String LOW_VALUE = "LowValue";
    public static final String HIGH_VALUE = "HighValue";
    public static final String TABLE_USAGE_REFERENCE_TO = "TableUsageReferenceTo";

//----------------------
// Attribute values
//----------------------

    public static final String D_PRIMARY = "PRIMARY";
    /**
     * The constraint-type values here are the suffixes of the CONSTRAINT_DEFINITION_* element
     * names above.
     */
    public static final String D_FOREIGN = "FOREIGN";
    public static final String D_UNIQUE = "UNIQUE";
    public static final String D_CHECK = "CHECK";
    public static final String D_DOMAIN = "DOMAIN";
    /**
     * The table-type values here are the suffixes of the TABLE_DEFINITION_TYPE_* element names
     * above.
     */
    public static final String D_RECORD = "RECORD";
    public static final String D_SNAP = "SNAP";
    public static final String D_TABLE = "TABLE";
    public static final String D_VIEW = "VIEW";

    public static final String INDEX_DEFINITION  = "IndexDefinition";
    public static final String INDEX_ENTRY       = "IndexEntry";
    /**
     * Matches the literal 'SequenceDefinition' type emitted by the FolderExtractor query.
     */
    public static final String SEQUENCE_DEFINITION   = "SequenceDefinition";
    public static final String SEQUENCE_IMPLEMENTATION = "SequenceImplementation";
//----------------------
    /** The number of rows to retrieve from the database server on each trip. */
    public static final int FETCH_SIZE = 500;

    private WkareaConstants()
    {
        // cannot construct one of these objects, class is for statics only.
    }
}
