/*
 * Seeds test-type metadata into a repository database as a command-line program. main takes a
 * connect descriptor, user, password and home directory either from exactly four arguments or from
 * one pipe-separated line on standard input, read by readInfoFromStdin. Both paths store these in
 * static fields. main then opens a single JDBC connection with auto-commit off and seeds each
 * built-in test type in turn: it inserts the type, enables it for one or more target types and
 * adds its query descriptor. createTestTypes then builds further types from property files.
 * Everything is committed once at the end; any exception rolls back, closes the connection and
 * exits with -1, while success exits with 0.
 */
package oracle.sysman.eml.gensvc.test.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.eml.gensvc.test.dhtml.SeedDHTML;
import oracle.sysman.eml.gensvc.test.dns.SeedDNS;
import oracle.sysman.eml.gensvc.test.forms.SeedForms;
import oracle.sysman.eml.gensvc.test.ftp.SeedFTP;
import oracle.sysman.eml.gensvc.test.http.SeedHTTP;
import oracle.sysman.eml.gensvc.test.httpping.SeedHTTPPING;
import oracle.sysman.eml.gensvc.test.jdbc.SeedJDBC;
import oracle.sysman.eml.gensvc.test.os.SeedOS;
import oracle.sysman.eml.gensvc.test.ping.SeedPING;
import oracle.sysman.eml.gensvc.test.port.SeedPort;
import oracle.sysman.eml.gensvc.test.sqlt.SeedSQLT;
import oracle.sysman.eml.gensvc.test.tns.SeedTNS;
import oracle.sysman.eml.test.ocs.CreateTestType;
import oracle.sysman.util.jdk.Version;

public class SeedMetadata
{
        private static final String TRUE_STR = "TRUE";
        /**
         * Connection settings shared by main and readInfoFromStdin. main reads them only after one
         * of the two input paths has set all four, because a failed stdin read exits the process
         * first.
         */
        private static String userName=null;
        private static String passwd =null;
        private static String oracleHome =null;
        private static String connectDescriptor = null;

        public static void main(String[] args)
        {
                // Counts the arguments treated as real input; a ">>" token ends the list. For the
                // arguments "desc user pw home >> out.log" the loop stops at index 4, so
                // validLength becomes 4 and the tokens after ">>" are ignored.
                int validLength = args.length;

                for(int i=0;i < args.length;i++)
                {
                    // The third argument is the password; keep it out of the output.
                    System.out.println("  Argument:"+(i == 2 ? "****" : args[i]));
                    if(args[i].equals(">>"))
                    {
                        validLength=i;
                        break;
                    }
                }

                // Only exactly four leading arguments are accepted, in the order descriptor, user,
                // password, home; three or five fall through to standard input.
                if(validLength==4)
                {
                        oracleHome = args[3];
                        passwd = args[2];
                        userName = args[1];
                        connectDescriptor = args[0];
                }
                else
                {

                    try
                    {
                        // If args did not work, try and read the params from standard input.
                        readInfoFromStdin();
                    }
                    catch(IOException e)
                    {
                        // A failed read prints the trace and exits with -1 before any connection
                        // is attempted.
                        e.printStackTrace(System.out);
                        System.exit(-1);
                    }

                }

                OracleConnection conn = null;

                try
                {

                      // Loading the driver class registers it with DriverManager, so the
                      // getConnection call below can resolve the jdbc:oracle:thin URL.
                      Class.forName ("oracle.jdbc.OracleDriver");

                      System.out.println("Connection Descriptor: "+connectDescriptor);

                      // The descriptor is appended directly after "jdbc:oracle:thin:@", so it must
                      // already be in a form the thin driver accepts, such as host:port:sid.
                      conn = (OracleConnection)DriverManager.getConnection("jdbc:oracle:thin:@"+connectDescriptor, userName,passwd);


                    // With auto-commit off, statements run through this connection are not
                    // committed one by one. The commit after all seeding ends the transaction, and
                    // the rollback in the catch undoes whatever is still pending.
                    conn.setAutoCommit( false );

                    // HTTP metric insert
                    SeedHTTP.insertTest(conn);
                    // Each type below follows the same order as here: insert it, enable it for a
                    // target type and version, then add its query descriptor. HTTP, like DHTML
                    // after it, is enabled for both website 2.0 and generic_service 1.0.
                    TestMetadataUtil.enableTestForTarget("HTTP",
                                "website",
                                new Version("2.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    TestMetadataUtil.enableTestForTarget( "HTTP",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedHTTP.addQueryDescriptor(conn);

                    // DHTML metric insert
                    SeedDHTML.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "DHTML",
                                "website",
                                new Version("2.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    TestMetadataUtil.enableTestForTarget( "DHTML",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedDHTML.addQueryDescriptor(conn);

                    // HTTPPING metric insert
                    SeedHTTPPING.insertTest(conn);
                    // HTTPPING and the types after it are enabled for generic_service 1.0; FORMS
                    // is additionally enabled for formsapp.
                    TestMetadataUtil.enableTestForTarget( "HTTPPING",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedHTTPPING.addQueryDescriptor(conn);

                    // PING metric insert
                    SeedPING.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "PING",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedPING.addQueryDescriptor(conn);

                    // DNS metric insert
                    SeedDNS.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "DNS",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedDNS.addQueryDescriptor(conn);

                    // FTP metric insert
                    SeedFTP.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "FTP",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedFTP.addQueryDescriptor(conn);

                    //Port metric insert
                    SeedPort.insertTest(conn);
                    // The type name is passed as "Port" in mixed case, unlike the upper-case names
                    // used for the other types, so any lookup by name must use the same spelling.
                    TestMetadataUtil.enableTestForTarget( "Port",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedPort.addQueryDescriptor(conn);

                    //TNS metric insert
                    SeedTNS.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "TNS",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedTNS.addQueryDescriptor(conn);

                    //SQLT metric insert
                    SeedSQLT.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "SQLT",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedSQLT.addQueryDescriptor(conn);

                    //JDBC metric insert
                    SeedJDBC.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "JDBC",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedJDBC.addQueryDescriptor(conn);

                    //Forms metric insert
                    SeedForms.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "FORMS",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    // A second enable call registers FORMS for the formsapp target type, also at
                    // version 1.0.
                    TestMetadataUtil.enableTestForTarget( "FORMS",
                                "formsapp",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedForms.addQueryDescriptor(conn);

                    //OS metric insert
                    SeedOS.insertTest(conn);
                    TestMetadataUtil.enableTestForTarget( "OS",
                                "generic_service",
                                new Version("1.0"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                conn);
                    SeedOS.addQueryDescriptor(conn);

                    System.out.println("Creating imap, smtp, ldap, pop, soap test types");
                    // Builds the property-file based types on the same connection, so they are
                    // part of the single commit below.
                    createTestTypes(oracleHome, conn);

                    // The only commit for all the seeding above; it is reached only if every
                    // earlier step finished without throwing.
                    conn.commit();

                }catch(Exception e)
                {
                   // The connection is rolled back and closed here because the System.exit below
                   // ends the process without running the finally block.
                   e.printStackTrace(System.out);
                   try
                   {
                    if (conn != null)
                    {
                        conn.rollback();
                        conn.close();
                    }
                   }
                   catch(SQLException e2)
                   {
                    e2.printStackTrace(System.out);
                   }
                   System.exit(-1);
                }
                finally
                {
                    try
                    {
                         // Only reached on success, where it closes the connection after the
                         // commit; a failure to close still exits with -1.
                         if (conn != null)
                             conn.close ();
                    }
                    catch (SQLException e)
                    {
                        e.printStackTrace(System.out);
                       System.exit(-1);
                    }
                }
                System.exit(0);
        }

    /**
     * Builds seven test types, one after another, each from a properties file name resolved
     * through oracleHome, and writes each with createCompleteTest on the caller's connection. The
     * first exception stops the remaining types and propagates to main, which then rolls back
     * everything seeded so far.
     */
    private static void createTestTypes( String oracleHome, OracleConnection conn ) throws Exception
    {
        // Create the IMAP Metric
        CreateTestType createTest = new CreateTestType(oracleHome,"imap.properties");

        createTest.createCompleteTest(conn);

        // Create the SMTP Metric
        createTest = new CreateTestType(oracleHome,"smtp.properties");

        createTest.createCompleteTest(conn);

        // Create the LDAP Metric
        createTest = new CreateTestType(oracleHome,"ldap.properties");

        createTest.createCompleteTest(conn);

        // Create the POP Metric
        createTest = new CreateTestType(oracleHome,"pop.properties");

        createTest.createCompleteTest(conn);

        // Create the NNTP Metric
        createTest = new CreateTestType(oracleHome,"nntp.properties");

        createTest.createCompleteTest(conn);

        // Create the SOAP Metric
        createTest = new CreateTestType(oracleHome,"soap.properties");

        createTest.createCompleteTest(conn);

        // Create the SIEBEL Metric
        createTest = new CreateTestType(oracleHome,"siebel.properties");

        createTest.createCompleteTest(conn);
    }

    /**
     * Waits up to about five seconds for input, checking readiness every 100 ms for at most 50
     * rounds. It then reads one line of the form descriptor|user|password|home into the static
     * fields, throwing IOException on a timeout, on end of input, or on fewer than four fields.
     */
    private static void readInfoFromStdin() throws IOException
    {
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));

        int count = 50;
        while (count > 0)
        {
            try
            {
                // An interrupted sleep is ignored and still counts as one of the 50 rounds.
                Thread.sleep(100);
            }
            catch (Exception e)
            {
                // Nothing to do here.
            }
            count--;
            if (br.ready())
            {
                break;
            }
        }

        // Checked again after the loop because the last round can end without the reader becoming
        // ready.
        if (br.ready() == false)
        {
            throw new IOException("Cannot read params. Timed out after waiting 5 seconds.");
        }

        String line = br.readLine();
        if (line == null)
        {
            throw new IOException("Cannot read params from input. Null line passed.");
        }

        // StringTokenizer skips empty tokens, so "a||b|c|d" yields a, b, c, d and shifts every
        // field by one; any tokens after the fourth are ignored.
        StringTokenizer tokens = new StringTokenizer(line, "|");
        if (tokens.countTokens() < 4)
        {
            throw new IOException("Cannot read params from input. Not enough parameters.");
        }

        connectDescriptor = tokens.nextToken();
        userName = tokens.nextToken();
        passwd = tokens.nextToken();
        oracleHome = tokens.nextToken();
    }

}
