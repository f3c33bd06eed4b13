package oracle.sysman.migration.v41.v92;

import oracle.sysman.migration.v41.v92.util.Crypt;

/**
 * Helpers of the migration: target type codes, connect address parsing and the
 * decryption of the passwords and preferred credentials of the source
 * repository.
 */
class MigrateUtil
{
  private Crypt m_crypt = new Crypt();

  /**
   * The one-character code of a source or destination target type:
   * 'H' host, 'D' database, 'L' listener; ' ' for any other type.
   */
  static char getCharFromStringType(String type)
  {
    if ("oracle_sysman_node".equals(type) || "host".equals(type))
      return 'H';
    if ("oracle_sysman_database".equals(type) || "oracle_database".equals(type))
      return 'D';
    if ("oracle_sysman_listener".equals(type) || "oracle_listener".equals(type))
      return 'L';
    return ' ';
  }

  /**
   * The destination target type of a type code; 'G' is a group.
   */
  static String getNewTypeFromChar(char type)
  {
    switch (type)
    {
      case 'H': return "host";
      case 'D': return "oracle_database";
      case 'L': return "oracle_listener";
      case 'G': return "composite";
      default:  return null;
    }
  }

  /**
   * The HOST, PORT and SID values of a connect address (tnsaddr) such as
   * (ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521))(CONNECT_DATA=(SID=s)),
   * in that order; a value not in the address is null.
   */
  static String[] getTnsaddrPropArray(String tnsaddr)
  {
    String[] names = { "HOST", "PORT", "SID" };
    String[] props = new String[names.length];
    if (tnsaddr == null)
      return props;
    String upper = tnsaddr.toUpperCase();
    for (int i = 0; i < names.length; i++)
    {
      int start = upper.indexOf("(" + names[i]);
      if (start < 0)
        continue;
      int eq = upper.indexOf('=', start);
      int end = upper.indexOf(')', start);
      if (eq < 0 || end < eq)
        continue;
      props[i] = tnsaddr.substring(eq + 1, end).trim();
    }
    return props;
  }

  /**
   * Decrypts an administrator's password, keyed by the source repository
   * user together with the administrator's name.
   */
  String decryptPassword(String repUser, String userName, byte[] rawPassword)
  {
    return new String(m_crypt.decryptAsByteArray(rawPassword, (repUser + userName).getBytes()));
  }

  /**
   * Decrypts a preferred credential set, keyed by the source repository
   * user, and returns its fields, one a line.
   */
  String[] decryptCredentials(String repUser, byte[] rawCreds)
  {
    String clear = new String(m_crypt.decryptAsByteArray(rawCreds, repUser.getBytes()));
    return clear.split("\n");
  }
}
