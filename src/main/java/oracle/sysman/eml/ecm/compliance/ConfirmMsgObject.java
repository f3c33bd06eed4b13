package oracle.sysman.eml.ecm.compliance;

/**
 * Java Bean to hold the confirmation message and instructions.
 */
public class ConfirmMsgObject
{

  /**
   * Holds the confirmation message.
   */
  private String m_confirmMsg;

  /**
   * Holds the confirmation instruction.
   */
  private String m_confirmInstr;

  /**
   * Create a Confirmation Message Object.
   * 
   * @param msg The message
   * @param instructions The instructions, which can be <code>null</code>.
   */
  public ConfirmMsgObject(String msg, String instructions)
  {
    m_confirmMsg = msg;
    m_confirmInstr = instructions;
  }
  
  /**
   * Sets the confirmation message.
   * 
   * @param msg The confirmation message.
   */
  public void setConfirmMsg(String msg)
  {
    m_confirmMsg = msg;
  }

  /**
   * Sets the confirmation instructions.
   * 
   * @param instr The confirmation instructions.
   */
  public void setConfirmInstr(String instr)
  { 
    m_confirmInstr = instr;
  }

  /**
   * Gets the confirmation message.
   * 
   * @return The confirmation message.
   */
  public String getConfirmMsg()
  {
    return m_confirmMsg;
  }

  /**
   * Gets the confirmation instructions.
   * 
   * @return The confirmation instructions.
   */
  public String getConfirmInstr()
  {
    return m_confirmInstr;
  }
}
