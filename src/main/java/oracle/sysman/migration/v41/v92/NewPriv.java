package oracle.sysman.migration.v41.v92;

/**
 * A privilege grant of the destination repository: privilege name and type
 * and the target it is granted on.
 */
class NewPriv
{
  String m_privName;
  int    m_privType;
  String m_targetName;
  String m_targetType;

  NewPriv(String privName, int privType, String targetName, String targetType)
  {
    m_privName = privName;
    m_privType = privType;
    m_targetName = targetName;
    m_targetType = targetType;
  }
}
