package oracle.spatial.sdovis3d.db;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;

/**
 * Looks up the scenes and themes of a schema; a scene is read once.
 */
public class DbSceneManager
{
    private final OracleConnection m_conn;

    private final HashMap<String, DbScene> m_scenes = new HashMap<String, DbScene>();

    public DbSceneManager(OracleConnection conn)
    {
        m_conn = conn;
    }

    public synchronized DbScene lookupScene(String sceneName)
    {
        DbScene scene = m_scenes.get(sceneName);
        if( scene==null )
        {
            scene = new DbScene(m_conn, sceneName);
            m_scenes.put(sceneName, scene);
        }
        return scene;
    }

    /** A theme on its own, shown in the SRID of its table. */
    public DbTheme lookupTheme(String themeName)
    {
        return new DbTheme(m_conn, themeName, null);
    }
}
