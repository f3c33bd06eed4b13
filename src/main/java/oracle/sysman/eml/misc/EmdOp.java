/*
 * Reads a list of agent URLs, either passed in or loaded from a text file, and builds one remote
 * EMDClient per URL. refresh then asks each client to refresh its subsystems and prints the
 * outcome to standard output. main takes the file name from the first argument. A constructor must
 * finish before refresh is called, since both arrays stay null until init runs.
 */
package oracle.sysman.eml.misc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import oracle.sysman.emSDK.emd.comm.EMDClient;

public class EmdOp 
{
    /**
     * Parallel to m_emdUrls: the client at index i talks to the URL at index i.
     */
    private EMDClient[] m_emds = null;
    private String[] m_emdUrls = null;
    private void init(String[] emdUrls)
    {
        m_emdUrls = emdUrls;

        // The array is sized from the URL array so that indexes line up in refresh's messages.
        m_emds = new EMDClient[emdUrls.length];
        for (int i = 0; i < emdUrls.length; i++)
        {
            m_emds[i] = EMDClient.createRemoteEMDClient(emdUrls[i]);
        }
    }
    public EmdOp(String[] emdUrls)
    {
        init(emdUrls);
    }
    /**
     * Only trimmed, non-empty lines that do not start with '#' are kept, so the lines " u1 ", ""
     * and "#c" yield the single entry "u1".
     */
    public EmdOp(String fileName) throws FileNotFoundException, IOException
    {
        ArrayList list = new ArrayList();

        FileReader fr = null;
        BufferedReader br = null;

        try
        {
            br = new BufferedReader(new FileReader(fileName));
            String s = null;
            int count = 0;
            while ((s = br.readLine()) != null)
            {
                s = s.trim();
                if (s.length() != 0 && s.charAt(0) != '#')
                {
                    count++;
                    list.add(s);
                }
            }
            // count always equals list.size(), so toArray fills this array exactly.
            String[] urls = new String[count];
            list.toArray(urls);

            init(urls);
        }
        finally
        {
            // Runs even when reading throws, and the exception then propagates to the caller.
            if (br != null)
            {
                br.close();
            }
            if (fr != null)
            {
                fr.close();
            }
        }
    }
    public void refresh()
    {
        for (int i = 0; i < m_emds.length; i++)
        {
            // Each agent is tried on its own, so one failure is printed and the loop goes on to
            // the next.
            try
            {
                // print, not println, so that "Refreshed!" ends the same line; the failure message
                // starts with a newline instead.
                System.out.print("Refreshing EMD at " + m_emdUrls[i] + "....");
                m_emds[i].refreshSubsystems();
                System.out.println("Refreshed!");
            }
            catch(Exception e)
            {
                System.out.println("\nUnable to refresh emd(" + i + "):" + e.toString());
            }
        }
    }
    public static void main(String[] args)
    {
        // With no argument, usage is printed and the process exits with status 1.
        if (args.length == 0)
        {
            System.out.println("Filename expected as first argument");
            System.out.println("Put each EMD url on a separate line in the file");
            System.exit(1);
        }
        String inputFile = args[0];
        try 
        {
            EmdOp op = new EmdOp(inputFile);
            op.refresh();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
