/*
 * Holds one process-wide schema object, replaced on each setSchema call, whose constructor builds
 * a DbSceneManager on the given connection. getSchema returns null until setSchema has run.
 */
package oracle.spatial.sdovis3d.db;

import oracle.jdbc.OracleConnection;

public class Vis3DSchema
{
  private static Vis3DSchema SCHEMA = null ;
  protected final OracleConnection m_conn ;
  public final DbSceneManager m_sceneManager ;

  public static Vis3DSchema getSchema()
  {
    return SCHEMA;
  }

  public static void setSchema(final OracleConnection conn)
  {
    SCHEMA = new Vis3DSchema(conn) ;
  }

  private Vis3DSchema(final OracleConnection conn)
  {
    super();
    m_conn = conn;
    m_sceneManager = new DbSceneManager(m_conn) ;
  }
}
