/*
 * Builds SQL WHERE-clause fragments for search filters from operator templates. Each Operator
 * holds a definition template with Parameters placeholders, an optional outer template, a
 * tokenization mode and an escape flag. The static initializer creates the built-in operators once
 * and stores them in a map keyed by id, adding a negated entry for each that has a NOT display id.
 * getSql fills the column placeholder and then the value placeholder, by date conversion, one
 * escaped value, or one copy of the definition per token joined with AND/OR. It then nests the
 * result in the outer template, whose member name and type are first filled from the filter's
 * label id for membership operators.
 */
package oracle.sysman.eml.ecm.sc;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Tokenizer;

/**
 * Filter operator.  Includes definition, id, and navigation, search, and display parameters.
 */
public class Operator
{
  /**
   * Built-in negated ids in BuiltInIds use the same "N" prefix, so getNotIdForId matches them.
   */
  private static final String NOT_ID_PREFIX = "N";

  // Separates the member name column from the member type in a membership label.
  private static final String NAME_TYPE_DELIMITER =  "$";

  // Using the SQL "ESCAPE" clause (see definitions) requires the '#' character to be escaped if required.
  static final String SQL_ESCAPE_CLAUSE =  " ESCAPE '#' ";
  static final String SQL_ESCAPE_CLAUSE_NVARCHAR2 =  " ESCAPE N'#' ";

  /**
   * With the ESCAPE clause in place, toEscapedString and toReplacedDoubleQuotes treat this
   * character as the escape for wildcards and double quotes in user values.
   */
  private static final char SQL_ESCAPE_CHAR = '#';
  private static final char SQL_WILD_CHAR_MULTI = '%';
  private static final char SQL_WILD_CHAR_SINGLE = '_';

  /**
   * User-facing wildcard; toEscapedString turns it into SQL_WILD_CHAR_MULTI unless it is preceded
   * by the escape character.
   */
  private static final char SC_WILD_CHAR_MULTI = '*';

  private static final char SINGLE_QUOTE_CHAR = '\'';
  private static final char DOUBLE_QUOTE_CHAR = '\"';
  private static final String DOUBLE_QUOTE_STRING = "" + DOUBLE_QUOTE_CHAR;
  /**
   * Two-character sequence (escape character, then double quote) that applyToTokens protects from
   * the tokenizer with a placeholder.
   */
  private static final String ESCAPED_DOUBLE_QUOTE = SQL_ESCAPE_CHAR + DOUBLE_QUOTE_STRING;

  // Whether to add the SQL "ESCAPE" clause.  Not required when not using a wild character, etc..
  protected boolean m_addEscape = true;

  // *** Navigation/search properties.
  // Query definition.
  protected String  m_definition = null;
  // Operator display id for selection menu.
  protected String  m_displayId = null;
  // Operator id.
  protected String  m_id = null;
  // Whether this is a custom operator, or a built-in one.
  protected boolean m_isCustom = true;
  // Operator "NOT" display id for selection menu.
  protected String  m_notDisplayId = null;
  // Outer query used to wrap the main definition for matching members.
  protected String  m_outerDefinition = null;
  // Value-matching criteria: AND/OR/None tokenization of values.  Default: AND tokenization.
  protected int  m_tokenProcessing = Operator.Tokenizations.AND;

  /**
   * Holds the built-in operators keyed by id, plus the NotOperator entries under their
   * "N"-prefixed ids. It is declared before the static block because static initializers run in
   * textual order, so the map exists when the block fills it.
   */
  private static HashMap s_builtInOps = new HashMap();
  static
  {
    // When viewed after replacing each parameter with a value and LIKE with
    // "%x%" (other similar value substitutions), the queries below are
    // designed to be valid as stand-alone (that is, database-adherent, but not necessarily
    // commonly efficient nor practical) queries.
    
    String def;
    
    Operator opr;

    // The Parameters placeholders in each template are filled in by getSql. The last constructor
    // argument drives both the ESCAPE clause and LIKE-style escaping of the value, and in this
    // block it is true exactly for the LIKE templates.
    def =  Parameters.FILTER_COLUMN + " IS NULL";
    opr =  new Operator(false, BuiltInIds.IS_NULL, "OPR_IS_NULL", null, Tokenizations.NONE, def, null,
                       false);
    // IS_NULL has no NOT display id, so its negation is registered separately below under
    // NOT_IS_NULL, which equals getNotIdForId(IS_NULL).
    registerOperator(s_builtInOps, opr);

    def =  Parameters.FILTER_COLUMN + " IS NOT NULL";
    opr =  new Operator(false, BuiltInIds.NOT_IS_NULL, "OPR_NOT_IS_NULL", null, Tokenizations.NONE, def,
                         null, false);
    registerOperator(s_builtInOps, opr);
                     
    def =  "NLS_UPPER(" + Parameters.FILTER_COLUMN + ") LIKE NLS_UPPER('%" +
           Parameters.FILTER_VALUE + "%')";
    // CONTAINS uses AND tokenization, so a value of several words produces one LIKE per token
    // joined by AND. The other string operators use NONE and match the whole value.
    opr =  new Operator(false, BuiltInIds.CONTAINS, "OPR_CONTAINS", "OPR_NOT_CONTAINS",
                        Tokenizations.AND, def, null, true);
    registerOperator(s_builtInOps, opr);

    def =  "NLS_UPPER(" + Parameters.FILTER_COLUMN + ") = NLS_UPPER('" +
           Parameters.FILTER_VALUE + "')";
    opr =  new Operator(false, BuiltInIds.IS, "OPR_IS", "OPR_NOT_IS", Tokenizations.NONE, def, null,
                        false);
    registerOperator(s_builtInOps, opr);

    def =  "NLS_UPPER(" + Parameters.FILTER_COLUMN + ") LIKE NLS_UPPER('" +
           Parameters.FILTER_VALUE + "%')";
    opr =  new Operator(false, BuiltInIds.STARTS_WITH, "OPR_STARTS_WITH", "OPR_NOT_STARTS_WITH",
                        Tokenizations.NONE, def, null, true);
    registerOperator(s_builtInOps, opr);

    def =  "NLS_UPPER(" + Parameters.FILTER_COLUMN + ") LIKE NLS_UPPER('%" +
           Parameters.FILTER_VALUE + "')";
    opr =  new Operator(false, BuiltInIds.ENDS_WITH, "OPR_ENDS_WITH", "OPR_NOT_ENDS_WITH",
                        Tokenizations.NONE, def, null, true);
    registerOperator(s_builtInOps, opr);

    def =  Parameters.FILTER_COLUMN + " = '" + Parameters.FILTER_VALUE + "'";
    opr =  new Operator(false, BuiltInIds.IS_EXACTLY, "OPR_IS_EXACTLY", null, Tokenizations.NONE,
                        def, null, false);
    registerOperator(s_builtInOps, opr);

    def =  Parameters.FILTER_COLUMN + " LIKE '" + Parameters.FILTER_VALUE + "%'";
    opr =  new Operator(false, BuiltInIds.STARTS_WITH_EXACTLY, "OPR_STARTS_WITH_EXACTLY", null,
                        Tokenizations.NONE, def, null, true);
    registerOperator(s_builtInOps, opr);

    def =  Parameters.FILTER_COLUMN + " LIKE NLS_UPPER('" + Parameters.FILTER_VALUE + "%')";
    opr =  new Operator(false, BuiltInIds.STARTS_WITH_UPCASED, "OPR_STARTS_WITH_UPCASED", null,
                        Tokenizations.NONE, def, null, true);
    registerOperator(s_builtInOps, opr);

    // Use NVs for numeric to handle NULLs.
    def =  "MGMT_VIEW_UTIL.NV(" + Parameters.FILTER_COLUMN + ") < (" + Parameters.FILTER_VALUE + ")";
    // requiresNumeric treats the alphanumeric ids as numeric, so each token must pass
    // EcmUtil.isNumber before it is placed unquoted inside the parentheses. The display ids are
    // the numeric ones.
    opr =  new Operator(false, BuiltInIds.ALPHANUMERIC_LESS, "OPR_NUMERIC_LESS", null, Tokenizations.AND,
                        def, null, false);
    registerOperator(s_builtInOps, opr);
    def =  "MGMT_VIEW_UTIL.NV(" + Parameters.FILTER_COLUMN + ") <= (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.ALPHANUMERIC_LESS_EQUAL, "OPR_NUMERIC_LESS_EQUAL", null,
                        Tokenizations.AND, def, null, false);
    registerOperator(s_builtInOps, opr);
    def =  "MGMT_VIEW_UTIL.NV(" + Parameters.FILTER_COLUMN + ") > (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.ALPHANUMERIC_GREATER, "OPR_NUMERIC_GREATER", null,
                        Tokenizations.AND, def, null, false);
    registerOperator(s_builtInOps, opr);
    def =  "MGMT_VIEW_UTIL.NV(" + Parameters.FILTER_COLUMN + ") >= (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.ALPHANUMERIC_GREATER_EQUAL, "OPR_NUMERIC_GREATER_EQUAL",
                        null, Tokenizations.AND, def, null, false);
    registerOperator(s_builtInOps, opr);

    // The value is left unquoted because getDateSql replaces it with a complete TO_DATE(...) call.
    // Before and after are inclusive (<= and >=).
    def =  Parameters.FILTER_COLUMN + " = " + Parameters.FILTER_VALUE;
    opr =  new Operator(false, BuiltInIds.DATE_IS, "OPR_IS", "OPR_NOT_IS", Tokenizations.NONE, def,
                        null, false);
    registerOperator(s_builtInOps, opr);
    def =  Parameters.FILTER_COLUMN + " <= " + Parameters.FILTER_VALUE;
    opr =  new Operator(false, BuiltInIds.DATE_BEFORE, "OPR_BEFORE", null, Tokenizations.NONE, def,
                        null, false);
    registerOperator(s_builtInOps, opr);
    def =  Parameters.FILTER_COLUMN + " >= " + Parameters.FILTER_VALUE;
    opr =  new Operator(false, BuiltInIds.DATE_AFTER, "OPR_AFTER", null, Tokenizations.NONE, def, null,
                        false);
    registerOperator(s_builtInOps, opr);

    // The numeric templates insert each token unquoted in parentheses, and failIfNonNumeric
    // rejects any token that is not a number before it reaches the SQL.
    def =  Parameters.FILTER_COLUMN + " = (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.NUMERIC_EQUAL, "OPR_NUMERIC_EQUAL", "OPR_NOT_NUMERIC_EQUAL",
                        Tokenizations.AND, def, null, false);
    registerOperator(s_builtInOps, opr);
    def =  Parameters.FILTER_COLUMN + " < (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.NUMERIC_LESS, "OPR_NUMERIC_LESS", null, Tokenizations.AND, def,
                        null, false);
    registerOperator(s_builtInOps, opr);
    def =  Parameters.FILTER_COLUMN + " <= (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.NUMERIC_LESS_EQUAL, "OPR_NUMERIC_LESS_EQUAL", null,
                        Tokenizations.AND, def, null, false);
    registerOperator(s_builtInOps, opr);
    def =  Parameters.FILTER_COLUMN + " > (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.NUMERIC_GREATER, "OPR_NUMERIC_GREATER", null, Tokenizations.AND, def,
                        null, false);
    registerOperator(s_builtInOps, opr);
    def =  Parameters.FILTER_COLUMN + " >= (" + Parameters.FILTER_VALUE + ")";
    opr =  new Operator(false, BuiltInIds.NUMERIC_GREATER_EQUAL, "OPR_NUMERIC_GREATER_EQUAL", null,
                        Tokenizations.AND, def, null, false);
    registerOperator(s_builtInOps, opr);

    // Operators for membership string search.
    // The label is encoded as 'name$type', where a type written as '$type$' is quoted as a literal.
    // Some operators can use the label (and column name) directly and some
    // require the label to be decoded into separate name and type values.
    String MEMBER_OUTER_QUERY = "(SELECT * FROM mgmt$group_flat_memberships" +
      " WHERE " + Parameters.DEFINITION + " AND (member_target_name = " + Parameters.MEMBER_NAME +
      ") " + Parameters.MEMBER_TYPE_CLAUSE + ")";
    // Same shape as MEMBER_OUTER_QUERY, but it compares the name column with composite_target_name
    // and uses the group type clause, so it matches when the named target is the composite itself.
    String PARENT_OUTER_QUERY = "(SELECT * FROM mgmt$group_flat_memberships" +
      " WHERE " + Parameters.DEFINITION + " AND (composite_target_name = " +
      Parameters.MEMBER_NAME + ") " + Parameters.GROUP_TYPE_CLAUSE + ")";
    
    // SCP%def receives the filled definition, while SCP%memName and SCP%memTypeC are filled by
    // getMembershipOuterSql from the filter's label id.
    String GROUP_HAS_TARGET_OUTER_DEF =
      "EXISTS (SELECT * FROM mgmt$group_flat_memberships WHERE " + Parameters.DEFINITION +
      " AND (member_target_name = " + Parameters.MEMBER_NAME + ") " +
      Parameters.MEMBER_TYPE_CLAUSE + ")";

    // Matches whether the target is a member or a group.
    String GROUP_HAS_OR_IS_TARGET_OUTER_DEF =
      "EXISTS (" + MEMBER_OUTER_QUERY + " UNION " + PARENT_OUTER_QUERY + ")";

    // Group definitions name composite_target_name directly and carry no column placeholder.
    // getSql skips column substitution for them because their outer template contains MEMBER_NAME.
    def =  "NLS_UPPER(composite_target_name) LIKE NLS_UPPER('%" +
           Parameters.FILTER_VALUE + "%')";
    // Each group definition is registered twice, once with GROUP_HAS_TARGET_OUTER_DEF and once
    // with the member-or-group union outer template, under different ids.
    opr =  new Operator(false, BuiltInIds.GROUP_LIKE_HAS_TARGET, "OPR_CONTAINS", "OPR_NOT_CONTAINS",
                        Tokenizations.AND, def, GROUP_HAS_TARGET_OUTER_DEF, true);
    registerOperator(s_builtInOps, opr);
    opr =  new Operator(false, BuiltInIds.GROUP_LIKE_HAS_OR_IS_TARGET, "OPR_CONTAINS",
                         "OPR_NOT_CONTAINS", Tokenizations.AND, def, GROUP_HAS_OR_IS_TARGET_OUTER_DEF,
                         true);
    registerOperator(s_builtInOps, opr);

    def =  "NLS_UPPER(composite_target_name) = NLS_UPPER('" +
           Parameters.FILTER_VALUE + "')";
    opr =  new Operator(false, BuiltInIds.GROUP_IS_HAS_TARGET, "OPR_IS", "OPR_NOT_IS",
                        Tokenizations.NONE, def, GROUP_HAS_TARGET_OUTER_DEF, false);
    registerOperator(s_builtInOps, opr);
    opr =  new Operator(false, BuiltInIds.GROUP_IS_HAS_OR_IS_TARGET, "OPR_IS", "OPR_NOT_IS",
                        Tokenizations.NONE, def, GROUP_HAS_OR_IS_TARGET_OUTER_DEF, false);
    registerOperator(s_builtInOps, opr);

    def =  "NLS_UPPER(composite_target_name) LIKE NLS_UPPER('" +
           Parameters.FILTER_VALUE + "%')";
    opr =  new Operator(false, BuiltInIds.GROUP_STARTS_WITH_HAS_TARGET, "OPR_STARTS_WITH",
                        "OPR_NOT_STARTS_WITH", Tokenizations.NONE, def, GROUP_HAS_TARGET_OUTER_DEF,
                        true);
    registerOperator(s_builtInOps, opr);
    opr =  new Operator(false, BuiltInIds.GROUP_STARTS_WITH_HAS_OR_IS_TARGET, "OPR_STARTS_WITH",
                         "OPR_NOT_STARTS_WITH", Tokenizations.NONE, def, GROUP_HAS_OR_IS_TARGET_OUTER_DEF,
                         true);
    registerOperator(s_builtInOps, opr);

    def =  "NLS_UPPER(composite_target_name) LIKE NLS_UPPER('%" +
           Parameters.FILTER_VALUE + "')";
    opr =  new Operator(false, BuiltInIds.GROUP_ENDS_WITH_HAS_TARGET, "OPR_ENDS_WITH", "OPR_NOT_ENDS_WITH",
                        Tokenizations.NONE, def, GROUP_HAS_TARGET_OUTER_DEF, true);
    registerOperator(s_builtInOps, opr);
    opr =  new Operator(false, BuiltInIds.GROUP_ENDS_WITH_HAS_OR_IS_TARGET, "OPR_ENDS_WITH",
                        "OPR_NOT_ENDS_WITH", Tokenizations.NONE, def, GROUP_HAS_OR_IS_TARGET_OUTER_DEF,
                        true);
    registerOperator(s_builtInOps, opr);

    def =  "composite_target_name = '" + Parameters.FILTER_VALUE + "'";
    opr =  new Operator(false, BuiltInIds.GROUP_IS_EXACTLY_HAS_TARGET,
                        "OPR_IS_EXACTLY", null, Tokenizations.NONE, def, GROUP_HAS_TARGET_OUTER_DEF,
                        false);
    registerOperator(s_builtInOps, opr);
    opr =  new Operator(false, BuiltInIds.GROUP_IS_EXACTLY_HAS_OR_IS_TARGET,
                        "OPR_IS_EXACTLY", null, Tokenizations.NONE, def, GROUP_HAS_OR_IS_TARGET_OUTER_DEF,
                         false);
    registerOperator(s_builtInOps, opr);

    def =  "composite_target_name LIKE '" + Parameters.FILTER_VALUE + "%'";
    opr =  new Operator(false, BuiltInIds.GROUP_STARTS_WITH_EXACTLY_HAS_TARGET,
                        "OPR_STARTS_WITH_EXACTLY", null, Tokenizations.NONE, def, GROUP_HAS_TARGET_OUTER_DEF,
                        true);
    registerOperator(s_builtInOps, opr);
    opr =  new Operator(false, BuiltInIds.GROUP_STARTS_WITH_EXACTLY_HAS_OR_IS_TARGET,
                        "OPR_STARTS_WITH_EXACTLY", null, Tokenizations.NONE, def,
                        GROUP_HAS_OR_IS_TARGET_OUTER_DEF, true);
    registerOperator(s_builtInOps,  opr);
  }

  /**
   * Creates a custom operator.  The definition refers to the column and value through the
   * Parameters placeholders.
   */
  public Operator(String id, String displayId, String notDisplayId, int tokenProcessing,
                   String definition, String outerDefinition, boolean addEscape)
  {
    // Marking the operator custom makes requiresNumeric infer numeric input from where the value
    // placeholder sits in the definition, instead of from the id.
    this(true, id, displayId, notDisplayId, tokenProcessing, definition, outerDefinition, addEscape);
  }

  /**
   * Creates an operator.  The definition refers to the column and value through the
   * Parameters placeholders.
   */
  public Operator(boolean isCustom, String id, String displayId, String notDisplayId, int tokenProcessing,
                   String definition, String outerDefinition, boolean addEscape)
  {
    // addEscape is also the flag getSql passes on as isLikeOperator, so it selects the LIKE
    // escaping in toEscapedString as well as the ESCAPE clause.
    m_isCustom = isCustom;
    m_id = id;
    m_displayId = displayId;
    m_notDisplayId = notDisplayId;
    m_tokenProcessing = tokenProcessing;
    m_definition = definition;
    m_outerDefinition = outerDefinition;
    m_addEscape = addEscape;
  }
  /**
   * @return
   *   This Operator's definition SQL where clause.
   */
  public String getSql(FormFilterInfo userInput, SearchBean searchBean)
  {
    // The NVARCHAR2 flag only picks the N'#' form of the ESCAPE clause. Null templates are passed
    // on as null rather than wrapped into the text "(null)".
    boolean onNvarchar2 = userInput.getFilter().isOnNvarchar2();
    return getSql(userInput, searchBean, m_id, m_tokenProcessing,
                  ((null != m_definition) ? getDefinition(onNvarchar2) : null),
                  ((null != m_outerDefinition) ? getOuterDefinition() : null), m_addEscape, m_isCustom);
  }

  /**
   * For example, CONTAINS "SCPSC" gives "NSCPSC", which is the value of BuiltInIds.NOT_CONTAINS.
   */
  public static String getNotIdForId(String id)
  {
    return (NOT_ID_PREFIX + id);
  }

  public static void registerOperator(HashMap operatorMap, Operator operator)
  {
    if (null == operatorMap)
    {
      operatorMap = new HashMap();
    }
    
    // Registering a second operator with the same id replaces the earlier entry in the map.
    operatorMap.put(operator.getId(), operator);

    if (null != operator.getNotDisplayId())
    {
      // The negated entry is created only when a NOT display id exists and is stored under
      // getNotId().
      NotOperator notOpr = new NotOperator(operator);
      operatorMap.put(operator.getNotId(), notOpr);
    }
  }

  String getDefinition()
  {
    return getDefinition(false);
  }
  
  String getDefinition(boolean onNvarchar2)
  {
    // For example, STARTS_WITH on a non-NVARCHAR2 column gives "(NLS_UPPER(SCP%fCol) LIKE
    // NLS_UPPER('SCP%fVal%') ESCAPE '#' )". When addEscape is false, only the parentheses are
    // added.
    return "(" + m_definition + ((m_addEscape) ? (onNvarchar2 ? SQL_ESCAPE_CLAUSE_NVARCHAR2 : SQL_ESCAPE_CLAUSE) : "") + ")";
  }

  String getDefinitionNoEscape()
  {
    return m_definition;
  }

  String getDisplayId()
  {
    return m_displayId;
  }

  String getId()
  {
    return m_id;
  }

  String getNotDisplayId()
  {
    return m_notDisplayId;
  }

  String getNotId()
  {
    return getNotIdForId(m_id);
  }

  String getOuterDefinition()
  {
    // Parentheses keep the outer template a single boolean term wherever it is embedded.
    return ("(" + m_outerDefinition + ")");
  }

  boolean isAlphanumericOperator()
  {
    return isAlphanumericOperator(m_id);
  }

  boolean isCustom()
  {
    return m_isCustom;
  }

  static Operator getBuiltInOperator(String id)
  {
    // Only the static built-in map is searched, so an unknown id returns null.
    return (Operator)s_builtInOps.get(id);
  }

  /**
   * The steps run in a fixed order: blank-value check, column, value (by date, whole value or
   * tokens), then outer template. isLikeOperator controls how values are escaped, and isCustom is
   * only forwarded to the numeric check.
   */
  static String getSql(FormFilterInfo userInput, SearchBean searchBean, String id, int tokenProcessing,
                        String definition, String outerDefinition, boolean isLikeOperator,
                        boolean isCustom)
  {
    String sql = null;

    // Allow null values only for IS NULL query.
    if ( ((id != BuiltInIds.IS_NULL) && (id != BuiltInIds.NOT_IS_NULL)) &&
          ((null == userInput.getValue()) || userInput.getValue().trim().equals("")))
    {
      return sql;
    }

    // Fill parameters in definition.
    sql = definition;

    // A membership operator is recognised only by MEMBER_NAME appearing in its outer template.
    boolean isMembershipOperator = ((null != outerDefinition) && (-1 != outerDefinition.indexOf(Parameters.MEMBER_NAME)));

    if (!isMembershipOperator)
    {
      // The column is replaced before the value, so text in the user's value that looks like the
      // column placeholder is never substituted.
      sql = replaceAll(sql, Parameters.FILTER_COLUMN, userInput.getFilter().getColumnName());
    }

    // Date operators take precedence over the tokenization mode. NONE inserts the whole value
    // once, and AND/OR expand the definition once per token.
    if (isDateOperator(id))
    {
      sql = getDateSql(sql, userInput, searchBean);
    }
    else if (Operator.Tokenizations.NONE == tokenProcessing)
    {
      String filterVal = userInput.getValue();
      // Throws NumberFormatException before any SQL is built when the operator needs a number and
      // the value is not one.
      failIfNonNumeric(filterVal, userInput.getFilter(), searchBean, id, definition, isCustom);

      sql =  replaceAll(sql, Parameters.FILTER_VALUE,
                        toEscapedString(filterVal, isLikeOperator));
    }
    // Process value string as tokens.
    else
    {
      sql = applyToTokens(sql, userInput, searchBean, id, tokenProcessing, isLikeOperator, isCustom);
    }

    String outerSql = outerDefinition;
    
    if (null != outerSql)
    {
      if (isMembershipOperator)
      {
        // Member name and type are filled in before the definition is inserted, so the user's
        // value is never scanned for those placeholders.
        outerSql = getMembershipOuterSql(userInput, outerSql);
      }
      
      // The filled definition replaces SCP%def, nesting it inside the outer query.
      sql = replaceAll(outerSql, Parameters.DEFINITION, sql);
    }

    return sql;
  }

  static Tokenizer getTokenizer(String value)
  {
    // Tokens are split at spaces, commas and the words AND/OR. The word delimiter that precedes
    // each token is read back in applyToTokens to choose how tokens are joined.
    Tokenizer st = new Tokenizer(value);
    st.setCharacterDelimiters(" ,");
    HashSet hs = new HashSet();
    hs.add(Operator.TokenSeparatorWords.AND);
    hs.add(Operator.TokenSeparatorWords.OR);
    st.setWordDelimiters(hs);

    return st;
  }

  static boolean isAlphanumericOperator(String id)
  {
    return ((null != id) &&
            (id.equals(BuiltInIds.ALPHANUMERIC_LESS) || id.equals(BuiltInIds.ALPHANUMERIC_LESS_EQUAL) ||
             id.equals(BuiltInIds.ALPHANUMERIC_GREATER) ||
             id.equals(BuiltInIds.ALPHANUMERIC_GREATER_EQUAL)));
  }

  static boolean isDateOperator(String id)
  {
    // NOT_DATE_IS is included so the negated date operator also gets its value through getDateSql.
    return ((null != id) &&
            (id.equals(BuiltInIds.DATE_IS) || id.equals(BuiltInIds.NOT_DATE_IS) ||
             id.equals(BuiltInIds.DATE_BEFORE) || id.equals(BuiltInIds.DATE_AFTER)));
  }

  private static boolean isNumericOperator(String id)
  {
    // The NOT form of numeric equality is included so its values are checked as numbers too.
    return ((null != id) &&
            (id.equals(BuiltInIds.NUMERIC_EQUAL) || id.equals(BuiltInIds.NOT_NUMERIC_EQUAL) ||
             id.equals(BuiltInIds.NUMERIC_LESS) || id.equals(BuiltInIds.NUMERIC_LESS_EQUAL) ||
             id.equals(BuiltInIds.NUMERIC_GREATER) ||
             id.equals(BuiltInIds.NUMERIC_GREATER_EQUAL)));
  }

  static boolean isTokenizerControlString(String value)
  {
    // A value that is only one or two double quotes (after trimming) is not tokenized and is used
    // as a single literal value.
    return (  value.trim().equals(DOUBLE_QUOTE_STRING) || value.trim().equals("" + DOUBLE_QUOTE_STRING + DOUBLE_QUOTE_STRING) );
  }

  /**
   * Replaces every occurrence, resuming the search just after each inserted value, so a value that
   * contains the key is not expanded again. For example, replacing "A" with "AA" in "A-A" gives
   * "AA-AA". Null or empty input is returned unchanged.
   */
  static String replaceAll(String origStr, String substKey, String substVal)
  {
    String newString = origStr;
    
    if ((null != origStr) && ( 0 < origStr.length()))
    {
      int fromIdx = 0;
      int keyIdx;
      while (-1 != (keyIdx = newString.indexOf(substKey, fromIdx)))
      {
        String rest = newString.substring(keyIdx + substKey.length());
        newString = newString.substring(0, keyIdx) + substVal + rest;
        fromIdx = newString.length() - rest.length();
      }
    }
    
    return newString;
  }

  /**
   * Expands the definition once per token of the user's value and joins the copies. For example,
   * with CONTAINS on column name and the value "web db", if the tokenizer yields web and db with
   * no word between them, the result is "((...'%web%'...) AND (...'%db%'...))". A single token
   * gets no extra parentheses, and zero tokens give an empty string.
   */
  private static String applyToTokens(String definitionWithColumn, FormFilterInfo userInput, SearchBean searchBean,
                                      String id, int tokenProcessing, boolean isLikeOperator,
                                      boolean isCustom)
  {
    String filterVal = userInput.getValue();
    StringBuffer sbuf = new StringBuffer();
    int tokenCount = 0;
    Filter filter = userInput.getFilter();
    String filterValWithPlaceHolders = null;
    String quotePlaceHolder = null;

    // Escaped double quotes are swapped for a placeholder so the tokenizer sees them as plain
    // text. Values without the escaped quote are tokenized as they are.
    if (-1 == filterVal.indexOf(ESCAPED_DOUBLE_QUOTE))
    {
      filterValWithPlaceHolders = filterVal;
    }
    else
    {
      quotePlaceHolder = getQuotePlaceHolder(filterVal);
      filterValWithPlaceHolders = toReplacedDoubleQuotes(filterVal, quotePlaceHolder);
      // filterVal gets real double quotes back so the control-string check below sees what the
      // user meant.
      filterVal = replaceAll(filterValWithPlaceHolders, quotePlaceHolder, DOUBLE_QUOTE_STRING);
    }
    
    // A bare quote value bypasses tokenization and is inserted once, still subject to the numeric
    // check.
    if (isTokenizerControlString(filterVal))
    {
      failIfNonNumeric(filterVal, filter, searchBean, id, definitionWithColumn, isCustom);
      sbuf.append(replaceAll(definitionWithColumn, Parameters.FILTER_VALUE,
                             toEscapedString(filterVal, isLikeOperator)));
    }
    else
    {
      // A token that has no AND/OR word before it is joined using the operator's own mode, AND or
      // OR.
      String implicitCondition = ((Operator.Tokenizations.AND == tokenProcessing) ? Operator.TokenSeparatorWords.AND : Operator.TokenSeparatorWords.OR);
      implicitCondition = " " + implicitCondition + " ";
      String condition = null;

      String precedingWordDelimiter = null;
      Tokenizer st = getTokenizer(filterValWithPlaceHolders);
      
      while (st.nextToken() != null)
      {
        // An explicit AND or OR typed between tokens overrides the implicit joiner for the token
        // that follows it.
        precedingWordDelimiter = st.getLatestPrecedingWordDelimiter();

        if (Operator.TokenSeparatorWords.AND.equals(precedingWordDelimiter))
        {
          condition = " AND ";
        }
        else if (Operator.TokenSeparatorWords.OR.equals(precedingWordDelimiter))
        {
          condition = " OR ";
        }
        else
        {
          condition = implicitCondition;
        }
        
        // The joiner goes before every token except the first, so there is never a leading AND/OR.
        if (tokenCount > 0)
        {
          sbuf.append(condition);
        }
        
        filterVal = st.getToken();
        
        if (null != quotePlaceHolder)
        {
          // Each token gets its literal double quotes back before escaping and substitution.
          filterVal = replaceAll(filterVal, quotePlaceHolder, DOUBLE_QUOTE_STRING);
        }
        
        failIfNonNumeric(filterVal, filter, searchBean, id, definitionWithColumn, isCustom);
        
        sbuf.append(replaceAll(definitionWithColumn, Parameters.FILTER_VALUE, toEscapedString(filterVal, isLikeOperator)));
        tokenCount++;
      }
    }

    String sql = null;
    
    // Parentheses are added only around several tokens so the joined conditions stay one term
    // inside any outer query.
    if (1 < tokenCount)
    {
      sql = "(" + sbuf + ")";
    }
    else
    {
      // Always use a String.
      sql = "" + sbuf;
    }

    return sql;
  }

  /**
   * The message combines the filter's label text with the rejected value, for display to the user.
   */
  private static void failIfNonNumeric(String filterVal, Filter filter, SearchBean searchBean,
                                       String id, String definition, boolean isCustom)
  {
    if (requiresNumeric(id, definition, isCustom))
    {
      if (!EcmUtil.isNumber(filterVal))
      {
        throw new NumberFormatException(filter.getFilterLabelText(searchBean) + ": '" + filterVal + "'");
      }
    }
  }

  /**
   * Converts the user's date (and optional time) into a TO_DATE call and substitutes it for the
   * value placeholder. The date part is read with the client locale's short format.
   */
  private static String getDateSql(String definitionWithColumn, FormFilterInfo userInput, SearchBean searchBean)
  {

    String sql = definitionWithColumn;
    String filterVal = null;
    
    if (null != userInput)
    {
    	filterVal = userInput.getValue();
    }
    
    if (null == filterVal)
    {
    	filterVal = "";
    }

    String dateVal = filterVal;
    String timeVal ="";

    // Get date/time parts if present.
    if (((LabelOperatorDateFilter)userInput.getFilter()).includeTime()) 
    {
	    int timeIndex = -1;
	    // When the filter includes time, the value carries the date and time separated by the
	    // "%SCP%" marker. Without the marker, the whole value is treated as the date.
	    if (-1 != (timeIndex = filterVal.indexOf("%SCP%")))
	    {
      		dateVal = filterVal.substring(0, timeIndex);
      		timeVal = filterVal.substring(timeIndex + "%SCP%".length());
	   }
    }

    // Time parts: hour, minute, second, AM/PM.
    final String[] timeParts = LabelOperatorDateFilter.getTimeParts(timeVal);
    // Index 0 is the hour, 1 the minute, 2 the second, and 3 the AM/PM marker. The hour is in
    // 12-hour form and becomes a 24-hour hour below.
    final String hh12 =  timeParts[0];
    // Convert to 24 hr format.
    String hh24 = "00";
    // AM case.
    if ("AM".equals(timeParts[3].toUpperCase()))
    {
      // 12 AM becomes "00". Other AM hours are used as given.
      hh24 = ("12".equals(hh12)) ? "00" : hh12;
    }
    // PM case.
    else if ("PM".equals(timeParts[3].toUpperCase()))
    {
      // Maps a PM hour to 24-hour form: 3 gives "15" and 12 stays "12". Index 0 is never used
      // because the range check skips it.
      String[] pmTo24Map = new String[] {"NA", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "12"};
      int pmIndex = 12;      
      // An hour that cannot be parsed falls back to 12, which maps to "12".
      try { pmIndex = Integer.parseInt(hh12); }
      catch (Throwable t) { pmIndex = 12; }
      // A PM hour outside 1..12 leaves the hour at "00", as does a marker that is neither AM nor
      // PM.
      if ((0 < pmIndex) && (13 > pmIndex))
      {
        hh24 = pmTo24Map[pmIndex];
      }
    }
    timeVal = hh24 + ":" + timeParts[1] + ":" +
              timeParts[2];

    // The client locale from the request determines how the user's date text is parsed.
    Locale clientLocale = NLSUtil.getClientLocale(searchBean.getRequest(), 2);
    String dateValueSql = toDateSql(dateVal, clientLocale, timeVal);

    sql =
      replaceAll(sql, Parameters.FILTER_VALUE, dateValueSql);

    return sql;
  }

  /**
   * Fills the member name and type placeholders of a membership outer template from the label id.
   * For example, "name_col$$host$" gives column name_col and the type literal 'host'.
   * "name_col$type_col" compares the type with the expression type_col, and "name_col" adds no
   * type condition.
   */
  private static String getMembershipOuterSql(FormFilterInfo userInput, String outerDefinition)
  {
    String outerSql = null;
    String labelId = userInput.getFilter().getLabelId();

    String memberNameColumn = labelId;
    String memberTypeClause = null;
    String groupTypeClause = null;
    int delimIndex = 0;

    // Only a "$" after at least one character splits the label. A label starting with "$", or
    // without one, is used whole as the name column.
    if ((-1 != (delimIndex = labelId.indexOf(NAME_TYPE_DELIMITER)))
        && (labelId.length() >= (delimIndex + NAME_TYPE_DELIMITER.length()))
        && (delimIndex > 0))
    {
      memberNameColumn = labelId.substring(0, delimIndex);

      if (labelId.length() > (delimIndex + NAME_TYPE_DELIMITER.length()))
      {
        // The type is everything after the first "$". A label ending right at the "$" ("a$") gets
        // no type clause.
        memberTypeClause = labelId.substring(delimIndex + 1);

        if ((memberTypeClause.length() > (2 * NAME_TYPE_DELIMITER.length())) &&
            memberTypeClause.startsWith(NAME_TYPE_DELIMITER) &&
            memberTypeClause.endsWith(NAME_TYPE_DELIMITER))
        {
          // "$x$" (more than two characters) is quoted as the literal 'x' with embedded single
          // quotes doubled. Any other type text is inserted unquoted.
          memberTypeClause = SINGLE_QUOTE_CHAR +
                          memberTypeClause.substring(NAME_TYPE_DELIMITER.length(),
                          memberTypeClause.length() - NAME_TYPE_DELIMITER.length()).replace("'", "''") +
                          SINGLE_QUOTE_CHAR;
        }
      }
    }

    // The name column is substituted first, and the type clauses are then filled or emptied.
    outerSql = replaceAll(outerDefinition, Parameters.MEMBER_NAME, memberNameColumn);

    // Currently, null type values indicate absence of a type criterion.
    groupTypeClause = memberTypeClause;

    // The same type value yields two clauses, one against member_target_type for member queries
    // and one against composite_target_type for group queries.
    if (null != memberTypeClause)
    {
      memberTypeClause = ("AND (member_target_type = " + memberTypeClause + ")");
      groupTypeClause = ("AND (composite_target_type = " + groupTypeClause + ")");
    }

    outerSql = replaceAll(outerSql, Parameters.MEMBER_TYPE_CLAUSE,
                          (null != memberTypeClause) ? memberTypeClause : "");
    outerSql = replaceAll(outerSql, Parameters.GROUP_TYPE_CLAUSE,
                          (null != groupTypeClause) ? groupTypeClause : "");

    return outerSql;
  }

  /**
   * Returns "SCPQP", or "SCPQP2", "SCPQP3" and so on, picking the first that does not occur in the
   * value, so restoring the quotes cannot alter text the user typed.
   */
  private static String getQuotePlaceHolder(String value)
  {
    String PLACE_HOLDER_BASE = "SCPQP";
    String placeHolder = PLACE_HOLDER_BASE;
    int counter = 2;

    while (-1 != value.indexOf(placeHolder))
    {
      placeHolder = PLACE_HOLDER_BASE + counter++;
    }

    return placeHolder;
  }

  private static String replaceFirst(String origStr, String substKey, String substVal)
  {
    String newString = null;

    int beginIdx = origStr.indexOf(substKey);
    
    if (-1 == beginIdx)
    {
      newString = origStr;
    }
    else
    {
      int endIdx = beginIdx + substKey.length();
      newString = origStr.substring(0, beginIdx) + substVal +
                  origStr.substring(endIdx);
    }

    return newString;
  }

  /**
   * Decides whether values must be numeric. Built-ins decide by id. Custom operators, or a null
   * id, decide by whether the value placeholder appears outside single-quoted text in the
   * definition. A null or blank definition never requires a number.
   */
  private static boolean requiresNumeric(String id, String definition, boolean isCustom)
  {
    boolean numericRequired = false;

    if ( (null != definition) && (0 != definition.trim().length()))
    {
      // Custom operators (or no id): inferred from the definition.
      if ( (null == id) || (isCustom == true))
      {
        // This logic assumes that definitions follow Oracle SQL rules and that values
        // are always referred to using the same parameter value, currently, SCP%fVal.
        boolean insideQuotes = false;
        int quoteCount = 0;
        int unquotedStartIndex = 0;
        int defLength = definition.length();

        // Whether value appears anywhere.
        if (-1 != definition.indexOf(Parameters.FILTER_VALUE))
        {
          // Walks the definition quote by quote. On each opening quote, it checks the unquoted
          // stretch since the last closing quote for the placeholder.
          for (int j = 0; j < defLength; j++)
          {
            if (SINGLE_QUOTE_CHAR == definition.charAt(j))
            {
              quoteCount++;

              if (insideQuotes)
              {
                insideQuotes = false;
                unquotedStartIndex = j;
              }
              else
              {
                insideQuotes = true;

                // Whether value is present outside of quotes.
                if (-1 != definition.substring(unquotedStartIndex, j).indexOf(Parameters.FILTER_VALUE))
                {
                  numericRequired = true;
                  break;
                }
              }
            }
          }

          // No quotes at all.
          if ((0 == quoteCount))
          {
            // With no quotes at all, the placeholder is unquoted, so "col = SCP%fVal" requires a
            // number.
            numericRequired = true;
          }
          // Not properly quoted.
          else if ((0 != (quoteCount % 2)))
          {
            // An odd number of quotes is treated as unquoted use and requires a number.
            numericRequired = true;
          }
          // Value present after final quote (single quotes properly match).
          else if (!insideQuotes)
          {
            // In "col = 'SCP%fVal'" the quotes pair up, the stretch after the closing quote lacks
            // the placeholder, and no number is required.
            if (-1 != definition.substring(unquotedStartIndex).indexOf(Parameters.FILTER_VALUE))
            {
              numericRequired = true;
            }
          }
        }
      }
      // Built-ins: numeric and alphanumeric operators.
      else
      {
        // Only the numeric and alphanumeric built-ins require numbers, while string and date
        // built-ins never do.
        if (isNumericOperator(id) || isAlphanumericOperator(id))
        {
          numericRequired = true;
        }
      }
    }

    return numericRequired;
  }

  /**
   * Returns an empty string for a null or empty date, so the value placeholder is replaced with
   * nothing. Otherwise it returns TO_DATE with the 'MM/DD/YY HH24:MI:SS' mask.
   */
  private static String toDateSql(String clientDateStr, Locale clientLocale, String time)
  {
    String sql = "";

    if ((null != clientDateStr) && (clientDateStr.length() > 0))
    {
      // sqlDate starts as the raw client text. It is kept as is, without the time, when the
      // client-format parse throws ParseException.
      String sqlDate = clientDateStr;

      // If parseable client date using client format defined by locale,
      // convert to US-format date for SQL function use.
      // Otherwise, attempt to use US format anyway and trap errors.

      try
      {
        DateFormat us_df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, clientLocale);
        Object dateObj = client_df.parse(clientDateStr);
        // Re-formatting with the US short pattern puts month, day and two-digit year in the order
        // the TO_DATE mask expects, followed by the 24-hour time.
        sqlDate = us_df.format(dateObj) + " " + time;
      }
      catch (ParseException e)
      {
      }

      // Quote-escape the value before embedding it in the SQL literal.
      sql = "TO_DATE('" + sqlDate.replace("'", "''") + "'," +
            "'MM/DD/YY HH24:MI:SS')";
    }
    return sql;
  }

  /**
   * Without LIKE, only single quotes are doubled. With LIKE, "*" becomes "%", "_" is always made
   * literal as "#_", "#" escapes the next character, and single quotes are doubled. For example,
   * "a*b_c" gives "a%b#_c" and "#*x" gives "*x".
   */
  private static String toEscapedString(String value, boolean forLikeClause)
  {
    if (value == null) return null;
    StringBuffer buff = new StringBuffer();
    int length = value.length();

    if (!forLikeClause)
    {
      for (int index = 0;  index < length;  index++)
      {
        char character = value.charAt(index);

        // Doubling single quotes keeps the value inside the quoted SQL literal it is substituted
        // into.
        if (SINGLE_QUOTE_CHAR == character)
        {
          buff.append(SINGLE_QUOTE_CHAR);
          buff.append(SINGLE_QUOTE_CHAR);
        }
        else
        {
          buff.append(character);
        }
      }
    }
    else
    {
      boolean escaping = false;

      for (int index = 0;  index < length;  index++)
      {
        char character = value.charAt(index);

        switch (character)
        {
          // "#*" drops the "#" (already in the buffer) and keeps a literal "*". A lone "*" becomes
          // the multi-character SQL wildcard.
          case SC_WILD_CHAR_MULTI:
            if (escaping)
            {
              escaping = false;
              buff.deleteCharAt(buff.length() - 1);
              buff.append(character);
            }
            else
            {
              buff.append(SQL_WILD_CHAR_MULTI);
            }
            break;
          // "##" stays "##", which the ESCAPE clause reads as one literal "#". A first "#" is kept
          // in the buffer so the next character can decide whether it stays.
          case SQL_ESCAPE_CHAR:
            if (escaping)
            {
              escaping = false;
              buff.append(character);
            }
            else
            {
              escaping = true;

              // A "#" that is the last character is dropped, since nothing follows it to escape.
              if (index < (length - 1)) buff.append(character);
            }
            break;
          // An escaped quote loses its "#". Either way the quote is doubled for the SQL literal.
          case SINGLE_QUOTE_CHAR:
            if (escaping)
            {
              escaping = false;
              buff.deleteCharAt(buff.length() - 1);
            }
            buff.append(SINGLE_QUOTE_CHAR);
            buff.append(SINGLE_QUOTE_CHAR);
            break;
          // An unescaped "_" gets a "#" added, and an escaped one keeps the "#" already buffered,
          // so either way it comes out as "#_" and never acts as a wildcard.
          case SQL_WILD_CHAR_SINGLE:
            if (escaping)
            {
              escaping = false;
            }
            else
            {
              buff.append(SQL_ESCAPE_CHAR);
            }
            buff.append(character);
            break;
          // A plain "%" stays a wildcard, and "#%" keeps its "#" so the ESCAPE clause makes the
          // percent literal.
          case SQL_WILD_CHAR_MULTI:
            if (escaping)
            {
              escaping = false;
            }
            buff.append(character);
            break;
          // A "#" before any other character is removed, leaving the character as typed.
          default:
            if (escaping)
            {
              escaping = false;
              buff.deleteCharAt(buff.length() - 1);
            }
            buff.append(character);
            break;
        }
      }
    }
    return buff.toString();
  }

  /**
   * Replaces each double quote preceded by an unpaired "#" with the placeholder and drops that
   * "#". For example, a#"b becomes aSCPQPb when the placeholder is "SCPQP". Other characters are
   * copied unchanged.
   */
  private static String toReplacedDoubleQuotes(String value, String quotePlaceHolder)
  {
    if (null == value) return null;

    StringBuffer buff = new StringBuffer();
    int length = value.length();
    boolean escaping = false;

    for (int index = 0; index < length; index++)
    {
      char character = value.charAt(index);

      switch (character)
      {
        case SQL_ESCAPE_CHAR:
          // Every "#" is copied, and escaping flips with each one, so "##" leaves a following
          // quote unescaped.
          escaping = !escaping;
          buff.append(character);
          break;
        case DOUBLE_QUOTE_CHAR:
          if (escaping)
          {
            escaping = false;
            buff.deleteCharAt(buff.length() - 1);
            buff.append(quotePlaceHolder);
          }
          else
          {
            buff.append(character);
          }
          break;
        default:
          buff.append(character);
          break;
      }
    }

    return buff.toString();
  }

  /**
   * Ids of the built-in operators. Each NOT_ id is the base id with the "N" prefix that
   * getNotIdForId produces.
   */
  public interface BuiltInIds
  {
    String CONTAINS = "SCPSC";
    String NOT_CONTAINS = "N" + CONTAINS;
    String ENDS_WITH = "SCPSEW";
    String NOT_ENDS_WITH = "N" + ENDS_WITH;
    String IS = "SCPSI";
    String NOT_IS = "N" + IS;
    String IS_EXACTLY = "SCPSIE";
    String STARTS_WITH = "SCPSSW";
    String NOT_STARTS_WITH = "N" + STARTS_WITH;
    String STARTS_WITH_EXACTLY = "SCPSSWE";
    String STARTS_WITH_UPCASED = "SCPSSWU";

    String DATE_IS = "SCPDI";
    String NOT_DATE_IS = "N" + DATE_IS;
    String DATE_BEFORE = "SCPDB";
    String DATE_AFTER = "SCPDA";

    String NUMERIC_EQUAL = "SCPNE";
    String NOT_NUMERIC_EQUAL = "N" + NUMERIC_EQUAL;

    // Note, "before" is "<=" and "after" is ">=".
    String NUMERIC_LESS = "SCPNL";
    String NUMERIC_LESS_EQUAL = "SCPNLE";
    String NUMERIC_GREATER = "SCPNG";
    String NUMERIC_GREATER_EQUAL = "SCPNGE";
    String ALPHANUMERIC_LESS = "SCPAL";
    String ALPHANUMERIC_LESS_EQUAL = "SCPALE";
    String ALPHANUMERIC_GREATER = "SCPAG";
    String ALPHANUMERIC_GREATER_EQUAL = "SCPAGE";

    String GROUP_LIKE_HAS_TARGET = "SCPGC";
    String NOT_GROUP_LIKE_HAS_TARGET = "N" + GROUP_LIKE_HAS_TARGET;
    String GROUP_ENDS_WITH_HAS_TARGET = "SCPGEW";
    String NOT_GROUP_ENDS_WITH_HAS_TARGET = "N" + GROUP_ENDS_WITH_HAS_TARGET;
    String GROUP_IS_HAS_TARGET = "SCPGI";
    String NOT_GROUP_IS_HAS_TARGET = "N" + GROUP_IS_HAS_TARGET;
    String GROUP_IS_EXACTLY_HAS_TARGET = "SCPGIE";

    String GROUP_STARTS_WITH_HAS_TARGET = "SCPGSW";
    String NOT_GROUP_STARTS_WITH_HAS_TARGET = "N" + GROUP_STARTS_WITH_HAS_TARGET;
    String GROUP_STARTS_WITH_EXACTLY_HAS_TARGET = "SCPGSWE";

    String GROUP_LIKE_HAS_OR_IS_TARGET = "SCPGTC";
    String NOT_GROUP_LIKE_HAS_OR_IS_TARGET = "N" + GROUP_LIKE_HAS_OR_IS_TARGET;
    String GROUP_ENDS_WITH_HAS_OR_IS_TARGET = "SCPGTEW";
    String NOT_GROUP_ENDS_WITH_HAS_OR_IS_TARGET = "N" + GROUP_ENDS_WITH_HAS_OR_IS_TARGET;
    String GROUP_IS_HAS_OR_IS_TARGET = "SCPGTI";
    String NOT_GROUP_IS_HAS_OR_IS_TARGET = "N" + GROUP_IS_HAS_OR_IS_TARGET;
    String GROUP_IS_EXACTLY_HAS_OR_IS_TARGET = "SCPGTIE";

    String GROUP_STARTS_WITH_HAS_OR_IS_TARGET = "SCPGTSW";
    String NOT_GROUP_STARTS_WITH_HAS_OR_IS_TARGET = "N" + GROUP_STARTS_WITH_HAS_OR_IS_TARGET;
    String GROUP_STARTS_WITH_EXACTLY_HAS_OR_IS_TARGET = "SCPGTSWE";

    String IS_NULL = "SCPCIN";
    String NOT_IS_NULL = "N" + IS_NULL;
  }

  /**
   * Placeholders used in definition and outer templates, which getSql and its helpers replace
   * through replaceAll.
   */
  public interface Parameters
  {
    String DEFINITION = "SCP%def";
    String FILTER_COLUMN = "SCP%fCol";
    String FILTER_VALUE = "SCP%fVal";
    String LOCALE = "SCP%locale";
    String LOCALE_COUNTRY = "SCP%lCountry";
    String LOCALE_LANGUAGE = "SCP%lLanguage";
    String MEMBER_NAME = "SCP%memName";
    String MEMBER_TYPE_CLAUSE = "SCP%memTypeC";
    String GROUP_TYPE_CLAUSE = "SCP%grpTypeC";
  }

  /**
   * Values for m_tokenProcessing. NONE inserts the whole value once, while AND and OR set the
   * implicit joiner between tokens in applyToTokens.
   */
  public interface Tokenizations
  {
    int NONE = 0;
    int AND = 1;
    int OR = 2;
  }

  /**
   * Words the tokenizer treats as delimiters. When typed between tokens, they choose the joiner
   * for the token that follows.
   */
  public interface TokenSeparatorWords
  {
    String AND = "AND";
    String OR = "OR";
  }
}
