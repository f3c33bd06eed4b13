package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A collection of operators that will be available in the Search Field.
 */
public class OperatorSet
{
  /**
   * Returned by getOperatorIndex when an id is not in m_operatorIds.
   */
  public static final int INVALID_OPERATOR_INDEX = -1;

  /**
   * Builtin ids.
   */
  public interface BuiltInIds
  {
    /* String Operator Set */
    public static final String STRING     = "SCPstring";

    /* Alphanumeric Operator Set */
    public static final String ALPHANUMERIC = "SCPalphanumeric";

    /* Numeric Operator Set */
    public static final String NUMERIC    = "SCPnumeric";

    /* DateTime Operator Set */
    public static final String DATE_TIME  = "SCPdateTime";

    /* Target In Group Operator Set */
    public static final String TARGET_IN_GROUP  = "SCPtargetInGroup";

    /* Target In Or Is Group Operator Set */
    public static final String TARGET_IN_OR_IS_GROUP  = "SCPtargetInOrIsGroup";
  }

  /**
   * Starts as true, but every constructor sets it, so this value is never the one used.
   */
  private boolean m_isCustom = true;
  private String  m_id = null;

  /**
   * Ordered array of operator ids.
   */
  private String[]         m_operatorIds = null;

  /**
   * Reference back to owning searcher descriptor.  This is need to
   * retrieve custom operators.
   */
  private SearchDescriptor m_desc = null;

  /**
   * Filled once in the static block and keyed by getId(); only read afterwards, so the built-in
   * sets are shared by every caller.
   */
  private static HashMap s_builtInOpSets = new HashMap();

  /**
   * Each built-in set is built with isCustom false, so its lookups never touch a search
   * descriptor.
   */
  static
  {
    /* String Operator Set */
    ArrayList oprs = new ArrayList();
    oprs.add("SCPSC");
    oprs.add("SCPSI");
    oprs.add("NSCPSI");
    oprs.add("NSCPSC");
    oprs.add("SCPSSW");
    oprs.add("NSCPSSW");
    oprs.add("SCPSEW");
    oprs.add("NSCPSEW");
    oprs.add("SCPSIE");
    oprs.add("SCPSSWE");
    oprs.add("SCPSSWU");
    oprs.add("SCPCIN");
    oprs.add("NSCPCIN");

    // The same list object is never reused by two sets, since each set gets a new ArrayList before
    // it is filled and the constructor copies it into an array.
    OperatorSet ops = new OperatorSet(false, BuiltInIds.STRING, oprs);
    s_builtInOpSets.put(ops.getId(), ops);


    /* Alphanumeric Operator Set */
    oprs = new ArrayList();
    // Same as the String set except that SCPSSWE and SCPSSWU are left out and SCPAL, SCPALE, SCPAG
    // and SCPAGE come in before the SCPCIN pair.
    oprs.add("SCPSC");
    oprs.add("SCPSI");
    oprs.add("NSCPSI");
    oprs.add("NSCPSC");
    oprs.add("SCPSSW");
    oprs.add("NSCPSSW");
    oprs.add("SCPSEW");
    oprs.add("NSCPSEW");
    oprs.add("SCPSIE");
    oprs.add("SCPAL");
    oprs.add("SCPALE");
    oprs.add("SCPAG");
    oprs.add("SCPAGE");
    oprs.add("SCPCIN");
    oprs.add("NSCPCIN");

    ops = new OperatorSet(false, BuiltInIds.ALPHANUMERIC, oprs);
    s_builtInOpSets.put(ops.getId(), ops);

    /* DateTime Operator Set */
    oprs = new ArrayList();
    oprs.add("SCPDI");
    oprs.add("NSCPDI");
    oprs.add("SCPDB");
    oprs.add("SCPDA");
    oprs.add("SCPCIN");
    oprs.add("NSCPCIN");

    ops = new OperatorSet(false, BuiltInIds.DATE_TIME, oprs);
    s_builtInOpSets.put(ops.getId(), ops);

    /* Numeric Operator Set */
    oprs = new ArrayList();
    oprs.add("SCPNE");
    oprs.add("NSCPNE");
    oprs.add("SCPNL");
    oprs.add("SCPNLE");
    oprs.add("SCPNG");
    oprs.add("SCPNGE");
    oprs.add("SCPCIN");
    oprs.add("NSCPCIN");

    ops = new OperatorSet(false, BuiltInIds.NUMERIC, oprs);
    s_builtInOpSets.put(ops.getId(), ops);

    /* Target In Group Operator Set */
    oprs = new ArrayList();
    oprs.add("SCPGC");
    oprs.add("SCPGI");
    oprs.add("NSCPGI");
    oprs.add("NSCPGC");
    oprs.add("SCPGSW");
    oprs.add("NSCPGSW");
    oprs.add("SCPGEW");
    oprs.add("NSCPGEW");
    oprs.add("SCPGIE");
    oprs.add("SCPGSWE");

    ops = new OperatorSet(false, BuiltInIds.TARGET_IN_GROUP, oprs);
    s_builtInOpSets.put(ops.getId(), ops);

    /* Target In Or Is Group Operator Set */
    oprs = new ArrayList();
    oprs.add("SCPGTC");
    oprs.add("SCPGTI");
    oprs.add("NSCPGTI");
    oprs.add("NSCPGTC");
    oprs.add("SCPGTSW");
    oprs.add("NSCPGTSW");
    oprs.add("SCPGTEW");
    oprs.add("NSCPGTEW");
    oprs.add("SCPGTIE");
    oprs.add("SCPGTSWE");

    ops = new OperatorSet(false, BuiltInIds.TARGET_IN_OR_IS_GROUP, oprs);
    s_builtInOpSets.put(ops.getId(), ops);
  }

  /**
   * Creates a custom operator set.
   *
   * @param id The id of this operator set.
   * @param operatorIds The ids of the operators contained in this set.
   */
  public OperatorSet(
    String    id,
    ArrayList operatorIds)
  {
    this(true, id, operatorIds);
  }

  /**
   * Constructor.
   *
   * @param isCustom Indicates that this is a custom operator set.
   * @param id The id of this operator set.
   * @param operatorIds The ids of the operators contained in this set.
   */
  public OperatorSet(
    boolean   isCustom,
    String    id,
    ArrayList operatorIds)
  {
    m_isCustom = isCustom;
    m_id = id;
    // toArray with a zero-length array returns an array sized to the list, so an empty list
    // gives an empty array and getOperators returns no operators; a null list throws here.
    m_operatorIds = (String[])operatorIds.toArray(new String[0]);
  }

  /**
   * Get a list of operators belong to this set.
   *
   * @return The supported operators.
   */
  public Operator[] getOperators()
  {
    // The result keeps the order of m_operatorIds, so positions match the indexes from
    // getOperatorIndex.
    Operator[] oprs = new Operator[m_operatorIds.length];
    
    for (int j = 0; j < oprs.length; j++)
    {
      oprs[j] = Operator.getBuiltInOperator(m_operatorIds[j]);

      // Only custom sets fall back to the search descriptor, so a built-in set returns null
      // entries for ids Operator does not know. The fallback needs setSearchDescriptor to have
      // been called first, or m_desc is null here.
      if (isCustom() && null == oprs[j])
      {
        // Try looking up the custom operator.
        oprs[j] = m_desc.getCustomOperator(m_operatorIds[j]);
      }
    }

    return oprs;
  }

  String getId()
  {
    return m_id;
  }

  /**
   * Given the ID of an operator that belongs to this set get the index into
   * the array that contains the operators.
   * @param operatorId  The Operator ID to search.
   * @return  -1 if the ID is not found, otherwise return position in the
   * list of operators.
   */
  int getOperatorIndex(String operatorId)
  {
    int index = INVALID_OPERATOR_INDEX;
    for (int j = 0; j < m_operatorIds.length; j++)
    {
      // Calling equals on operatorId means a null id throws rather than returning
      // INVALID_OPERATOR_INDEX. If an id repeats, the first position wins.
      if (operatorId.equals(m_operatorIds[j]))
      {
        index = j;
        break;
      }
    }

    return index;
  }

  /**
   * Indicates whether this is custom operator set.
   *
   * @return TRUE if this is custom, FALSE otherwise
   */
  boolean isCustom()
  {
    return m_isCustom;
  }
  /**
   * Sets search descriptor.
   * @param searchDescriptor search descriptor
   */
  void setSearchDescriptor(SearchDescriptor searchDescriptor)
  {
    m_desc = searchDescriptor;
  }

  /**
   * @param id Builtin operator set id.
   *
   * @return builtin Operator set.  Null is returned if id is not valid.
   */
  static OperatorSet getBuiltInOperatorSet(
    String id)
  {
    // Returns null for an unknown id or a null id, because HashMap accepts a null key.
    return (OperatorSet)s_builtInOpSets.get(id);
  }

  public static void main(
    String[] argv) throws Exception
  {
    // Smoke check that the String and Alphanumeric sets resolve without a descriptor; the results
    // are thrown away.
    OperatorSet ops = OperatorSet.getBuiltInOperatorSet(
      OperatorSet.BuiltInIds.STRING);
    ops.getOperators();

    ops = OperatorSet.getBuiltInOperatorSet(
      OperatorSet.BuiltInIds.ALPHANUMERIC);
    ops.getOperators();
  }
}
