package oracle.apps.fnd.applxdf.comp;

/**
 * One statement of an alter XML with the clause type it belongs to (e.g. ADD_CONSTRAINT), kept
 * aside when the object emits that clause type separately.
 */
public class AlterListItem {
  private final String clauseType;
  private final String sqlDDL;

  public AlterListItem(String clauseType, String sqlDDL) {
    this.clauseType = clauseType;
    this.sqlDDL = sqlDDL;
  }

  public String getClauseType() {
    return clauseType;
  }

  public String getSqlDDL() {
    return sqlDDL;
  }
} // AlterListItem
