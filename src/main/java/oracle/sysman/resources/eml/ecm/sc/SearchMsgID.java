/*
 * Holds the lookup keys for the SearchMsg bundles as string constants, so callers pass
 * SearchMsgID.BTN_SEARCH to ResourceBundle.getString instead of a literal. Each constant's value
 * is spelled exactly like its own name and like a key found in SearchMsg and in every translated
 * table beside it. Changing a value without changing every table makes getString fail with
 * MissingResourceException once no bundle in the chain has the key. The class keeps no state and
 * has no methods.
 */
package oracle.sysman.resources.eml.ecm.sc;

/**
 * Carries only constants and cannot be subclassed.
 */
public final class SearchMsgID
{
  public static final String ALL_CHOICE               = "ALL_CHOICE";
  public static final String BTN_SEARCH               = "BTN_SEARCH";
  public static final String BTN_CLEAR                = "BTN_CLEAR";
  public static final String BTN_ADD                  = "BTN_ADD";
  public static final String BTN_SIMPLE               = "BTN_SIMPLE";
  public static final String BTN_ADVANCED             = "BTN_ADVANCED";

    /**
     * Keys for the operator labels of a search condition. The word operators are translated in
     * each table, while the NUMERIC ones map to the same symbols in every table shown.
     */
    public static final String OPR_AFTER         = "OPR_AFTER";
    public static final String OPR_BEFORE         = "OPR_BEFORE";
    public static final String OPR_CONTAINS         = "OPR_CONTAINS";
    public static final String OPR_NOT_CONTAINS         = "OPR_NOT_CONTAINS";
    public static final String OPR_ENDS_WITH         = "OPR_ENDS_WITH";
    public static final String OPR_NOT_ENDS_WITH         = "OPR_NOT_ENDS_WITH";
    public static final String OPR_IS         = "OPR_IS";
    public static final String OPR_NOT_IS         = "OPR_NOT_IS";
    public static final String OPR_STARTS_WITH         = "OPR_STARTS_WITH";
    public static final String OPR_NOT_STARTS_WITH         = "OPR_NOT_STARTS_WITH";
    public static final String OPR_IS_EXACTLY         = "OPR_IS_EXACTLY";
    public static final String OPR_STARTS_WITH_EXACTLY         = "OPR_STARTS_WITH_EXACTLY";
    public static final String OPR_STARTS_WITH_UPCASED         = "OPR_STARTS_WITH_UPCASED";
    public static final String OPR_IS_NULL         = "OPR_IS_NULL";
    public static final String OPR_NOT_IS_NULL         = "OPR_NOT_IS_NULL";
    /**
     * Declared ahead of OPR_NUMERIC_EQUAL, unlike the tables' order. Order has no effect, because
     * getString matches by key, not by position.
     */
    public static final String OPR_NOT_NUMERIC_EQUAL         = "OPR_NOT_NUMERIC_EQUAL";
    public static final String OPR_NUMERIC_EQUAL         = "OPR_NUMERIC_EQUAL";
    public static final String OPR_NUMERIC_LESS         = "OPR_NUMERIC_LESS";
    public static final String OPR_NUMERIC_LESS_EQUAL         = "OPR_NUMERIC_LESS_EQUAL";
    public static final String OPR_NUMERIC_GREATER         = "OPR_NUMERIC_GREATER";
    public static final String OPR_NUMERIC_GREATER_EQUAL         = "OPR_NUMERIC_GREATER_EQUAL";

    public static final String LBL_AM         = "LBL_AM";
    public static final String LBL_PM         = "LBL_PM";
    /**
     * Names a pattern with one {0} argument, which the English value shows as an example hint.
     */
    public static final String DEFAULT_TIP         = "DEFAULT_TIP";
    /**
     * Names a pattern whose {0} takes a message id, as its English text reads.
     */
    public static final String ERR_MSGNOTFOUND         = "ERR_MSGNOTFOUND";
    /**
     * LBL_ALL and LBL_ANY label the choice between matching all conditions and matching any of
     * them.
     */
    public static final String LBL_ALL         = "LBL_ALL";
    public static final String LBL_ANY         = "LBL_ANY";
    /**
     * Keys for the unit names days, hours and minutes.
     */
    public static final String TIME_UNIT_DAYS         = "TIME_UNIT_DAYS";
    public static final String TIME_UNIT_HOURS         = "TIME_UNIT_HOURS";
    public static final String TIME_UNIT_MINUTES         = "TIME_UNIT_MINUTES";

    // Keys and messages for Show Advanced/Hide Advanced buttons
    public static final String LBL_SHOWADV         = "LBL_SHOWADV";
    public static final String LBL_HIDEADV         = "LBL_HIDEADV";
    public static final String LBL_SEARCH         = "LBL_SEARCH";
    /**
     * LBL_OPERATOR and LBL_FILTER name patterns with a single {0} argument.
     */
    public static final String LBL_OPERATOR         = "LBL_OPERATOR";
    public static final String LBL_FILTER         = "LBL_FILTER";

}
