package oracle.sysman.migration.v41.v92;

/**
 * A target or group of the destination repository, with its type as the
 * one-character code of MigrateUtil ('H', 'D', 'L' or 'G').
 */
class NewTarget
{
  String m_name;
  char   m_type;

  NewTarget(String name, char type)
  {
    m_name = name;
    m_type = type;
  }
}
