package oracle.sysman.migration.v41.v92;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * Migrate -migrate from a source repository of the older release (repository-v41.sql, its own database
 * emrep_v41 of the user oldrep) into the repository made from the shipped schema: the targets both know are
 * matched (the database by its address), groups are made (as groups) with those members and each other, the
 * administrator the destination knows gets the target privileges, the others (one without an email row) are made
 * with the password decrypted, and the preferred credentials are decrypted and stored.
 */
public class MigrateTest
{
  @Test
  public void movesGroupsPrivilegesAndCredentials() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    String pg = "jdbc:postgresql://" + ToolRun.server() + "/";
    String user = System.getenv("PGUSER") == null ? "postgres" : System.getenv("PGUSER");
    String password = System.getenv("PGPASSWORD") == null ? "" : System.getenv("PGPASSWORD");
    try (Connection c = DriverManager.getConnection(pg + "postgres", user, password); Statement st = c.createStatement())
    {
      st.execute("drop database if exists emrep_v41 with (force)");
      st.execute("drop role if exists adavis");
      st.execute("drop role if exists blee");
      st.execute("do $$ begin if not exists (select 1 from pg_roles where rolname = 'oldrep') then "
          + "create role oldrep login password 'oldrep'; end if; end $$");
      st.execute("create database emrep_v41 owner oldrep");
    }
    try (Connection c = DriverManager.getConnection(pg + "emrep_v41", user, password); Statement st = c.createStatement())
    {
      st.execute("create extension orafce");
      st.execute("alter database emrep_v41 set search_path = \"$user\", public, oracle, pg_catalog");
    }
    try (Connection c = DriverManager.getConnection(pg + "emrep_v41", "oldrep", "oldrep"); Statement st = c.createStatement())
    {
      st.execute(new String(Files.readAllBytes(new File(getClass().getResource("repository-v41.sql").toURI()).toPath())));
    }

    ToolRun r = new ToolRun(new File(".")).run(Migrate.class, "-migrate", "oldrep/oldrep@" + ToolRun.server() + ":emrep_v41",
                                               "sysman/sysman@" + ToolRun.server() + ":emrep");
    // the source is this test's own: the server is left without it (a console test's start drops every role, oldrep too)
    try (Connection c = DriverManager.getConnection(pg + "postgres", user, password); Statement st = c.createStatement())
    {
      st.execute("drop database emrep_v41 with (force)");
      st.execute("drop role oldrep");
    }
    assertEquals(r.output, 0, r.exit);
    try (Connection c = DriverManager.getConnection(pg + "emrep", "adavis", "adavis1"))
    {
      // the administrator made logs in with the password the source kept
    }
    try (Connection c = DriverManager.getConnection(pg + "emrep", "blee", "blee1"))
    {
      // and so does the one the source kept no email row for
    }
    assertTrue(r.output, r.output.contains("Hosts, databases, and listeners found in source system but not in destination system\n"
        + "-------------------------------------------------------------------------------------\noldhost9.example.com, host"));
    assertEquals("all prod|prod dbhost1.example.com|prod orcl|dbhost1.example.com VIEW_TARGET|prod MANAGE_TARGET_GROUP|"
        + "ADAVIS dbhost1.example.com|"
        + "dbhost1.example.com password hostpw1|dbhost1.example.com username hostadmin|oracle_database username system|",
        ToolRun.rows("select composite_target_name, member_target_name from mgmt_target_memberships order by 1, 2",
            "select t.target_name, priv_name from mgmt_priv_grants g join mgmt_targets t on t.target_guid = g.guid"
            + " where grantee = 'JSMITH' order by 2 desc",
            "select u.user_name, t.target_name from mgmt_created_users u join mgmt_priv_grants g on g.grantee = u.user_name"
            + " join mgmt_targets t on t.target_guid = g.guid where u.user_name = 'ADAVIS'",
            "select t.target_name, c.credential_set_column, decrypt(c.credential_value) from mgmt_target_credentials tc"
            + " join mgmt_targets t using (target_guid) join mgmt_credentials2 c using (credential_guid) order by 2",
            "select e.target_type, c.credential_set_column, decrypt(c.credential_value) from mgmt_enterprise_credentials e"
            + " join mgmt_credentials2 c using (credential_guid) where c.credential_set_column = 'username'"));
    // the groups are groups as the console's own are: a new session's type lists name Group once, and the group pages read
    // their members flattened (all holds prod's too)
    assertEquals("all 1|prod 1|", ToolRun.rows("select target_name, is_group from mgmt_targets where target_type = 'composite' order by 1"));
    assertEquals("all dbhost1.example.com,orcl,prod|prod dbhost1.example.com,orcl|", ToolRun.rows("select g.target_name, string_agg("
        + "m.target_name, ',' order by m.target_name) from mgmt_flat_target_assoc f join mgmt_targets g on g.target_guid = f.source_target_guid"
        + " join mgmt_targets m on m.target_guid = f.assoc_target_guid where g.target_type = 'composite' group by 1 order by 1"));
  }
}
