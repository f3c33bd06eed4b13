/*
 * Carries a command, its arguments, the user and password to run it as, optional standard input
 * and an optional privilege delegation setting. Writes them as one RemoteOp XML element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * One side of a piped remote operation: the command to run on an agent's host, as which user and
 * with what standard input.
 */
public class RemoteOperationReq implements XmlPrintable
{
  private final String m_user;
  private final String m_password;
  private final String m_command;
  private final String[] m_args;
  private final String m_input;
  /**
   * The constructor does not set this, so it stays null unless setPDPRuntime is called, and then
   * no PDPRuntime child is written.
   */
  private PDPRuntime m_pdp;

  public RemoteOperationReq(String user, String password, String command, String[] args, String input)
  {
    m_user = user;
    m_password = password;
    m_command = command;
    m_args = args;
    m_input = input;
  }

  public void setPDPRuntime(PDPRuntime pdp)
  {
    m_pdp = pdp;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<RemoteOp");
    pw.printAttr("USER", m_user);
    pw.printAttr("PASSWORD", m_password);
    pw.printAttr("COMMAND", m_command);
    pw.println(">");
    pw.indentIn();
    // A null args array writes no Arg elements; otherwise each entry becomes one Arg, in array
    // order, ahead of any Input.
    for (int i = 0; m_args != null && i < m_args.length; i++)
      pw.printTagValue("Arg", m_args[i]);
    if (m_input != null)
      pw.printTagValue("Input", m_input);
    if (m_pdp != null)
      m_pdp.printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag("RemoteOp");
  }
}
