package oracle.sysman.migration.v41.v92;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MigrateUtilTest
{
    @Test
    public void sourceTargetsMatchDestinationsByTheirAddress()
    {
        String[] props = MigrateUtil.getTnsaddrPropArray(
            "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521))(CONNECT_DATA=(SID=orcl)))");
        assertArrayEquals(new String[] { "dbhost", "1521", "orcl" }, props);

        char type = MigrateUtil.getCharFromStringType("oracle_sysman_database");
        OldTarget db = new OldTarget(7, "orcl.world", type, props[0], props[1], props[2]);
        assertEquals(type, MigrateUtil.getCharFromStringType("oracle_database"));
        assertEquals("oracle_database", MigrateUtil.getNewTypeFromChar(type));
        assertTrue(db.equals("DBHOST", "1521", "ORCL"));
        assertFalse(db.equals("dbhost", "1522", "orcl"));
        assertFalse(db.equals(null, null, null));
    }

    @Test
    public void credentialsArgumentIsUserPasswordAtService() throws Exception
    {
        Credentials c = new Credentials("sysman/pw@host:1521:emrep");
        assertEquals("sysman", c.getUserName());
        assertEquals("pw", c.getPassword());
        assertEquals("host:1521:emrep", c.getService());
        try
        {
            new Credentials("sysman@host:1521:emrep");
            fail();
        }
        catch (Exception expected)
        {
        }
    }
}
