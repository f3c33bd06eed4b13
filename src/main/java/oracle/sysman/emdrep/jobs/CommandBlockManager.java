/*
 * Runs a job step's command block against the database, either as an XML list of procedure calls
 * or as raw text handed to a stored procedure. A SAX handler builds ExecuteProc objects, each
 * holding a tree of scalar, array and record Arguments. The manager then queries the registered
 * parameter type names and turns them into Parameter trees through JDBC type descriptors. It
 * checks every argument against its parameter and builds one PL/SQL block that stores the block
 * text as output, calls each procedure and records the status. One CommandBlockManager instance
 * holds this state per applyCommandBlock call, and the steps must run in the order
 * runRegularCommandBlock uses, because binding reads the definitions that verification has
 * matched.
 */
package oracle.sysman.emdrep.jobs;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sql.TypeDescriptor;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Manages the parsing and application of command blocks for jobs.  If
 * <code>allowLegacyMode</code> has not been turned on, command blocks which
 * are not in the XML format are not run. XML command blocks are only run if
 * all their procedures have been registered in the
 * <code>MGMT_JOB_COMMAND_BLOCK_PROCS</code> table and the arguments match
 * the registered parameters.<br>
 * The general sequence of steps are:
 * <ul>
 * <li><code>ArgumentParser</code> parses the command block with a SAX parser and
 * collects the procedures and their arguments. The command block is treated as an
 * XML command block if at least one element was seen.</li>
 * <li><code>initProcDefs</code> - initializes the contents of the <code>m_procDefs</code>
 * <code>Map</code>. Each key in the <code>Map</code> is set to null at this point.
 * <li><code>generateParamStmt</code> - Generates the SQL string for the statement which
 * will be used to fetch the parameters that correspond to the procedures defined in the
 * command block.</li>
 * <li><code>bindParamParams</code> - Binds the names of the procedures to the statement
 * that will be used to fetch all the parameters.</li>
 * <li><code>setProcParams</code> - Processes the result of parameters query. Using
 * <code>createParameter</code>, it pieces together the procedure definition (including
 * any arrays and records that may be defined) and then puts it into the
 * <code>m_procDefs</code> map.
 * <li><code>verifyArguments</code> verifies that the parameters and arguments match.
 * <li><code>generateExecStmt</code> generates the SQL string that will contain:<br>
 * a) the commands for doing the insert that creates the output that corresponds to the
 * command block.<br>
 * b) the procedure executions themselves<br>
 * c) calls to update the status of the command block, as succeeded when all procedures
 * ran and as failed when an exception was raised.
 * <li><code>bindExecParams</code> then binds together all the arguments to be passed
 * to the prepared statement.
 */
public class CommandBlockManager
{
  /**
   * Upper bound shared by the generated parameter SQL, the generated execution SQL and the raw
   * legacy text. A length equal to or above it is rejected with a VerificationException before
   * anything is prepared.
   */
  private static final int MAX_CMD_SIZE = 32767;
  /**
   * Line separator used inside the generated SQL and in the sample XML of main.
   */
  private static final String endl = "\n";

  /**
   * Base of the argument tree built while parsing. Each node records the ExecuteProc it belongs
   * to, so that composite binds can find that procedure's definition by name. A node marked null
   * binds as SQL NULL of its type instead of its value.
   */
  abstract class Argument
  {
    protected ExecuteProc m_parent;
    protected boolean m_isNullValue;

    public Argument(ExecuteProc parent)
    {
      m_parent = parent;
      m_isNullValue = false;
    }

    public abstract void printXml(XmlPrintWriter pw);
    public abstract String getType();

    /**
     * Called by the parser when an element's whole trimmed text is "null" in any letter case.
     * bindToStmt then sends SQL NULL, and a composite's getValue returns null.
     */
    public void setNullValue()
    {
      m_isNullValue = true;
    }


    public abstract Object getValue();
    /**
     * argIndex is the argument's zero-based position within its own procedure and selects the
     * matching Parameter. bindIndex is the one-based placeholder position in the whole execution
     * statement.
     */
    public abstract void bindToStmt(OracleCallableStatement stmt, int argIndex, int bindIndex) throws SQLException;
 }
 
  /**
   * Leaf holding a scalar element's text after placeholder substitution. It is always bound as a
   * string, whatever scalar type the parameter declares.
   */
  class ScalarArgument extends Argument
  {
    private String m_value;

    public ScalarArgument(ExecuteProc parent)
    {
      super(parent);
    }

    public void setValue(String value)
    {
      m_value = value;
    }

    public String getType() {return SCALAR_TAG;}

    public Object getValue() {return m_value;}

    public void printXml(XmlPrintWriter pw)
    {
      pw.printTagValue(SCALAR_TAG, m_value);
    }

    public void bindToStmt(OracleCallableStatement stmt, int argIndex, int bindIndex) throws SQLException
    {
      if (m_isNullValue)
          stmt.setNull(bindIndex, Types.VARCHAR);
      else
          stmt.setString(bindIndex, m_value);
    }
  }

  /**
   * Shared base for arrays and records. Children are kept in document order, and both record
   * verification and the Object[] handed to the driver depend on that order.
   */
  abstract class CompositeArgument extends Argument
  {
    protected List m_children;

    public CompositeArgument(ExecuteProc parent)
    {
      super(parent);
      m_children = new ArrayList();
    }

    public void addChild(Argument arg)
    {
      m_children.add(arg);
    }


    protected void printChildren(XmlPrintWriter pw)
    {
      Iterator itr = m_children.iterator();
      Argument curArg = null;
      while (itr.hasNext())
      {
        curArg = (Argument)itr.next();
        curArg.printXml(pw);
      }
    }

    public Iterator getChildIterator()
    {
      return m_children.iterator();
    }

    public int getNumChildren()
    {
      return m_children.size();
    }

    /**
     * Builds the value recursively from each child's own value, so an array of records yields an
     * Object[] whose elements are Object[] rows. Example: an array holding scalars "a" and "b"
     * gives {"a","b"}. A composite marked null gives null rather than an empty array.
     */
    public Object getValue()
    {
      if (m_isNullValue)
          return null;

      //--- loop through all children and return an Object[] containing the children ---//
      Object[] retObj = new Object[m_children.size()];
      Argument curArg = null;
      for (int idx = 0; idx < m_children.size(); idx++)
      {
        curArg = (Argument)m_children.get(idx);
        retObj[idx] = curArg.getValue();
      }

      return (Object)retObj;
    }
  }

  class ArrayArgument extends CompositeArgument
  {

    public ArrayArgument(ExecuteProc parent)
    {
      super(parent);
    }

    public String getType() {return ARRAY_TAG;}

    public void printXml(XmlPrintWriter pw)
    {
      pw.beginTag(ARRAY_TAG);
      pw.indentIn();
      printChildren(pw);
      pw.indentOut();
      pw.endTag(ARRAY_TAG);
    }

    /**
     * Only top-level arguments reach this method. It relies on verifyArguments having confirmed
     * that the parameter at argIndex is an ArrayParameter, whose descriptor builds the ARRAY on
     * m_conn. Nested values are not bound one by one; they go in as the element Object[].
     */
    public void bindToStmt(OracleCallableStatement stmt, int argIndex, int bindIndex) throws SQLException
    {
      ProcDefinition procDef = (ProcDefinition)m_procDefs.get(m_parent.getName());
      ArrayParameter curParam = (ArrayParameter)procDef.getParameterAt(argIndex);
      ArrayDescriptor arrDesc = curParam.getDescriptor();

      if (m_isNullValue)
          stmt.setNull(bindIndex, arrDesc.getTypeCode(), arrDesc.getTypeName());
      else
      {
        ARRAY arr = new ARRAY(arrDesc, m_conn, this.getValue());
        stmt.setARRAY(bindIndex, arr);
      }
    }
  }

  class RecordArgument extends CompositeArgument
  {
    public RecordArgument(ExecuteProc parent)
    {
      super(parent);
    }

    public String getType() {return RECORD_TAG;}

    public void printXml(XmlPrintWriter pw)
    {
      pw.beginTag(RECORD_TAG);
      pw.indentIn();
      printChildren(pw);
      pw.indentOut();
      pw.endTag(RECORD_TAG);
    }

    /**
     * Same lookup as ArrayArgument, but with the StructDescriptor of the RecordParameter at
     * argIndex. The child values become the STRUCT's attributes in document order, which
     * RecordParameter has already matched against the type's attribute order.
     */
    public void bindToStmt(OracleCallableStatement stmt, int argIndex, int bindIndex) throws SQLException
    {
      ProcDefinition procDef = (ProcDefinition)m_procDefs.get(m_parent.getName());
      RecordParameter curParam = (RecordParameter)procDef.getParameterAt(argIndex);
      StructDescriptor recDesc = curParam.getDescriptor();

      if (m_isNullValue)
          stmt.setNull(bindIndex, recDesc.getTypeCode(), recDesc.getTypeName());
      else
      {
        STRUCT struct = new STRUCT(recDesc, m_conn, (Object[])this.getValue());
        stmt.setSTRUCT(bindIndex, struct);
      }

    }
  }

  /**
   * Formal parameter built from a registered type name. The name is upper-cased on construction
   * and appears only in error messages. Each subclass decides which Argument shape it accepts.
   */
  abstract class Parameter
  {
    protected String m_name;

    public Parameter(String name)
    {
      m_name = name.toUpperCase();
    }

    public abstract String getType();
    public abstract void checkCompatibility(Argument arg) throws VerificationException;
  }

  class ScalarParameter extends Parameter
  {
    public ScalarParameter(String name)
    {
      super(name);
    }

    public String getType() {return SCALAR_TAG;}

    /**
     * Accepts any ScalarArgument, including one marked null. The text itself is not checked
     * against NUMBER, RAW or the other scalar types.
     */
    public void checkCompatibility(Argument arg) throws VerificationException
    {
      String throwStmt = null;

      if (arg == null)
        throwStmt = "Argument corresponding to parameter " + m_name + " was expected to be a scalar, but was null";
      else if (! (arg instanceof ScalarArgument))
      {
        throwStmt = "Argument corresponding to parameter " + m_name + " was expected to be a scalar, but was a " + arg.getType();
      }
      if (throwStmt != null)
          throw new VerificationException(throwStmt);
    }
  }

  /**
   * Holds the driver descriptor used at bind time and a single base Parameter, set after
   * construction by createArrayParameter, against which every element is checked.
   */
  class ArrayParameter extends Parameter
  {
    private Parameter m_baseParam;
    private ArrayDescriptor m_desc;

    public ArrayParameter(String name, ArrayDescriptor desc)
    {
      super(name);
      m_desc = desc;
      m_baseParam = null;
    }

    public String getType() {return ARRAY_TAG;}

    public void setBaseParam(Parameter baseParam)
    {
      m_baseParam = baseParam;
    }

    /**
     * Every element is checked against the same base parameter, so an array mixing scalars and
     * records is rejected. An array with no children passes, because the loop has nothing to
     * check.
     */
    public void checkCompatibility(Argument arg) throws VerificationException
    {
      String throwStmt = null;

      if (arg == null)
        throwStmt = "Expected an Array argument for parameter " + m_name + " but got null";
      else if (! (arg instanceof ArrayArgument))
      {
        throwStmt = "Expected an Array argument for parameter " + m_name + " but got " + arg.getType();
      }

      if (throwStmt != null)
          throw new VerificationException(throwStmt);

      //--- compare each Argument of the ArrayArgument with the base param ---//
      ArrayArgument arrayArg = (ArrayArgument)arg;
      Iterator itr = arrayArg.getChildIterator();
      while (itr.hasNext())
      {
        Argument curArg = (Argument)itr.next();
        m_baseParam.checkCompatibility(curArg);
      }
    }

    public ArrayDescriptor getDescriptor()
    {
      return m_desc;
    }
  }

  /**
   * Holds one child Parameter per attribute of the record type, in the attribute order given by
   * its metadata.
   */
  class RecordParameter extends Parameter
  {
    private List m_children;
    private StructDescriptor m_desc;

    public RecordParameter(String name, StructDescriptor desc)
    {
      super(name);
      m_desc = desc;
      m_children = new ArrayList();
    }

    public String getType() {return RECORD_TAG;}

    public void addChild(Parameter param)
    {
      m_children.add(param);
    }


    /**
     * Records are checked by position: the argument must have exactly as many children as the type
     * has attributes, then child i is checked against attribute i. Example: a type with two
     * VARCHAR2 attributes accepts a record of two scalars but rejects a record of three with
     * "Expected 2 elements ... but found 3".
     */
    public void checkCompatibility(Argument arg) throws VerificationException
    {
      String throwStmt = null;

      if (arg == null)
        throwStmt = "Expected a Record argument for parameter " + m_name + " but got null";
      else if (! (arg instanceof RecordArgument))
      {
        throwStmt = "Expected a Record argument for parameter " + m_name + " but got " + arg.getType();
      }
      if (throwStmt != null)
          throw new VerificationException(throwStmt);
      //--- iterate thru the children and compare each Argument of the RecordArgument ---//
      RecordArgument recordArg = (RecordArgument)arg;
      if (m_children.size() != recordArg.getNumChildren())
      {
        throwStmt = "Expected " + m_children.size() + " elements in argument of the Record " + m_name + " but found " +
                     recordArg.getNumChildren();
        throw new VerificationException(throwStmt);
      }

      Iterator argItr = recordArg.getChildIterator();
      Iterator paramItr = m_children.iterator();

      while (argItr.hasNext())
      {
        Argument curArg = (Argument)argItr.next();
        Parameter curParam = (Parameter)paramItr.next();
        curParam.checkCompatibility(curArg);
      }
    }

    public void setDescriptor(StructDescriptor desc)
    {
      m_desc = desc;
    }

    public StructDescriptor getDescriptor() {return m_desc;}

  }

  /**
   * One procedure call from the block, kept in document order. The same procedure may appear
   * several times, each as its own ExecuteProc, and its upper-cased name is the key into
   * m_procDefs.
   */
  class ExecuteProc
  {
    private String m_name;
    private List m_args;

    public ExecuteProc(String name)
    {
      m_name = name.toUpperCase();
      m_args = new ArrayList();
    }

    public String getName() {return m_name;}

    public void addArgument(Argument arg)
    {
      m_args.add(arg);
    }

    public Iterator getArgIterator()
    {
      return m_args.iterator();
    }

    /**
     * Fails in three cases: the map value is still the null that initProcDefs put there because no
     * registration row came back, the argument and parameter counts differ, or any pair matched by
     * position fails checkCompatibility. Example: three scalars against a NUMBER, VARCHAR2
     * definition fail with "Number of actual arguments (3) did not match ... (2)".
     */
    public void verifyArguments() throws VerificationException
    {
      if (m_args == null)
          return;

      Object mapVal = null;
      if ((mapVal = m_procDefs.get(m_name)) == null)
      {
        throw new VerificationException("Formal parameters for procedure " + m_name + " were not fetched. please check if the procedure was registered.");
      }

      ProcDefinition procDef = (ProcDefinition)mapVal;
      if (procDef.getNumParameters() != m_args.size())
      {
        throw new VerificationException("Number of actual arguments (" + m_args.size() + ") did not match the number of formal parameters " +
                                        "(" + procDef.getNumParameters() + ") in procedure " + m_name);
      }
      Iterator argItr = m_args.iterator();
      Iterator paramItr = procDef.getParamIterator();
      Argument curArg = null;
      Parameter curParam = null;
      while (argItr.hasNext())
      {
        curParam = (Parameter)paramItr.next();
        curArg = (Argument)argItr.next();
        curParam.checkCompatibility(curArg);
      }
    }

    /**
     * Appends one call with a placeholder per top-level argument: PROC1 with three arguments gives
     * "PROC1(?,?,?);", and a call without arguments gives "PROC4();". Nested array and record
     * contents get no placeholders of their own, which keeps the count equal to the binds made by
     * bindCmdBlkParams.
     */
    public void appendSqlBlock(StringBuffer sqlBuf)
    {
      sqlBuf.append(m_name).append("(");

      int numProcArgs = m_args.size();
      for (int i = 0; i < numProcArgs; i++)
      {
        sqlBuf.append("?");
        if (i != (numProcArgs - 1))
            sqlBuf.append(",");
      }
      sqlBuf.append(");");

        sqlBuf.append(CommandBlockManager.endl);
    }
  }

  /**
   * Registered signature of one procedure. Its Parameters follow the order of the registered
   * type-name array, which is also the order in which arguments are matched and bound.
   */
  class ProcDefinition
  {
    private String m_name;
    private List m_params;

    public ProcDefinition(String name)
    {
      m_name = name.toUpperCase();
      m_params = new ArrayList();
    }

    public String getName() {return m_name;}

    public void addParameter(Parameter param)
    {
      m_params.add(param);
    }

    public Iterator getParamIterator()
    {
      return m_params.iterator();
    }

    public int getNumParameters()
    {
      return m_params.size();
    }

    /**
     * Out-of-range positions raise IllegalArgumentException rather than the list's own index
     * exception.
     */
    public Parameter getParameterAt(int index)
    {
      if (index < 0 || index >= m_params.size())
          throw new IllegalArgumentException("index out of bounds");

      return (Parameter)m_params.get(index);
    }
  }

  /**
   * Raised for a block that cannot be run as written: an unregistered procedure, a shape or count
   * mismatch, an unsupported type, oversize SQL or a database compile error. applyCommandBlock
   * records it on the block as a failure instead of throwing it.
   */
  class VerificationException extends Exception
  {
    public VerificationException() {super();}
    public VerificationException(String mesg) {super(mesg);}
  }

  /**
   * SAX handler that turns the XML block into ExecuteProcs appended to the manager's m_procs.
   * Argument elements sit on a stack while open; when one closes, it is attached to the composite
   * below it or, if there is none, to the current procedure. It also substitutes job placeholders
   * in scalar text, reading the step properties from the database at most once.
   */
  class ArgumentParser extends DefaultHandler
  {
    /**
     * Placeholder tokens are recognised only when they make up a scalar's entire trimmed text;
     * inside longer text they stay as written.
     */
    private static final String STEP_ID = "%job_step_id%";
    private static final String JOB_ID = "%job_id%";
    private static final String EXEC_ID = "%job_execution_id%";
    private static final String JOB_NAME = "%job_name%";
    private static final String JOB_OWNER = "%job_owner%";
    private static final String ITER_PARAM = "%job_iterate_param%";
    private static final String ITER_PARAM_INDEX = "%job_iterate_param_index%";

    private XMLReader m_xmlReader;
    /**
     * Turns true at the first element of any name, and that alone makes runCommandBlock treat the
     * text as XML rather than legacy.
     */
    private boolean m_validCommandBlock;
    private boolean m_seenCommandBlock;
    private ExecuteProc m_curProc;
    private StringBuffer m_buffer;
    private Stack m_stack;

    /**
     * m_stepProps is filled by one query the first time a job placeholder is seen, and
     * m_validProperties keeps later placeholders from querying again.
     */
    private boolean m_validProperties;
    private Map m_stepProps;

    public ArgumentParser() throws SAXException
    {
      m_validCommandBlock = false;
      m_seenCommandBlock = false;
      m_curProc = null;
      m_buffer = new StringBuffer();
      m_stack = new Stack();

      m_validProperties = false;
      m_stepProps = new HashMap();

      // Uses the named parser class explicitly. If it cannot be loaded, SAXException makes the
      // constructor fail, and applyCommandBlock then records the failure through the static
      // failCommandBlock.
      m_xmlReader = XMLReaderFactory.createXMLReader("oracle.xml.parser.v2.SAXParser");
      //--- do not resolve external entities where the parser supports it ---//
      try
      {
        // A parser that does not recognise a feature throws a SAXException subtype, and the empty
        // catch lets construction carry on with that parser's default.
        m_xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (SAXException ex)
      {
      }
      // Registering as error handler brings in DefaultHandler's fatalError, which throws
      // well-formedness errors as SAXParseException; runCommandBlock inspects those.
      m_xmlReader.setContentHandler(this);
      m_xmlReader.setErrorHandler(this);
    }

    public boolean isValidCommandBlock() {return m_validCommandBlock;}

    /**
     * Each chunk is trimmed before it is added. Whitespace-only text between elements therefore
     * contributes nothing, and scalar text loses its leading and trailing blanks.
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
      String curStr = new String(ch, start, length);
      m_buffer.append(curStr.trim());
    }

    /**
     * The buffer is reset at every start tag, so a composite only keeps text written after its
     * last child closes. executeProc starts a fresh stack; scalar, array and record each push a
     * new node owned by the current procedure; any other name aborts the parse.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
        throws SAXException
    {
      if (! m_validCommandBlock)
          m_validCommandBlock = true;

      m_buffer = new StringBuffer();

      if (CMD_BLK_TAG.equals(localName))
      {
        if (m_seenCommandBlock)
        {
          throw new SAXException("A command block can only contain one " + CMD_BLK_TAG + " element");
        }
        m_seenCommandBlock = true;
      }
      else if (EXEC_PROC_TAG.equals(localName))
      {
        String procName = attrs.getValue(PROC_NAME_ATTR);
        // A missing name attribute aborts the parse, while a present but empty name is accepted
        // and upper-cased as it is.
        if (procName == null)
        {
          throw new SAXException(EXEC_PROC_TAG + " element did not have a " + PROC_NAME_ATTR + " attribute defined");
        }
        m_curProc = new ExecuteProc(procName);

        //--- reset the stack for the new proc ---//
        m_stack = new Stack();
      }
      else if (SCALAR_TAG.equals(localName))
      {
        m_stack.push(new ScalarArgument(m_curProc));
      }
      else if (ARRAY_TAG.equals(localName))
      {
        m_stack.push(new ArrayArgument(m_curProc));
      }
      else if (RECORD_TAG.equals(localName))
      {
        m_stack.push(new RecordArgument(m_curProc));
      }
      else
      {
        throw new SAXException("Unrecognized (start) tag found " + localName);
      }
    }

    /**
     * Trace for <array><record><scalar>a</scalar></record></array>. Closing the scalar pops it and
     * adds it to the record below it; closing the record pops it and adds it to the array. Closing
     * the array finds the stack empty, so the array becomes the procedure's next argument. Closing
     * executeProc appends the procedure to m_procs, and closing commandBlock does nothing.
     */
    public void endElement(String namespaceURI, String localName, String qName)
        throws SAXException
    {
      Argument curArg = null;
      CompositeArgument parent;
      if (! CMD_BLK_TAG.equals(localName))
      {
        if (EXEC_PROC_TAG.equals(localName))
        {
          m_procs.add(m_curProc);
        }
        else
        {
          //--- up till now, the only three possibilities (scalar, array, record) have all ---//
          //--- put themselves in the m_stack. ---//
          try
          {
            curArg = (Argument)m_stack.pop();
            parent = null;
          }
          catch (EmptyStackException ese)
          {
            //--- m_stack should not be empty for above types, so if this happens, then it means ---// 
            //--- that someone popped the stack too many times. Hence we should throw an exception ---//
            s_log.error(ese, ese);
            throw new SAXException("Encountered EmptyStackException while processing " + localName + " element.");
          }

          try
          {
            // An empty stack here means the node just popped is a top-level argument, so parent
            // stays null.
            parent = (CompositeArgument)m_stack.peek();
          }
          catch (EmptyStackException ese)
          {
          }

          if ((! SCALAR_TAG.equals(localName)) && (! ARRAY_TAG.equals(localName)) &&
              (! RECORD_TAG.equals(localName)))
          {
            throw new SAXException("Unrecognized (end) tag found " + localName);
          }

          String curStr = m_buffer.toString();
          // Text equal to "null" in any case marks the node null for all three kinds. Otherwise a
          // scalar takes the placeholder-substituted text, and a composite with any other
          // non-empty direct text aborts the parse.
          if ("null".equalsIgnoreCase(curStr))
              curArg.setNullValue();
          else if (SCALAR_TAG.equals(localName))
          {
            //--- set the buffer data for the current scalar only ---//
            ScalarArgument scalarArg = (ScalarArgument)curArg;
            scalarArg.setValue(getScalarValue(curStr));
          }
          else if (curStr != null && curStr.length() > 0)
          {
            throw new SAXException("Unexpected value " + curStr + " found in " + localName +
                                   ". Arrays and Records can only have null values or actual children");
          }

          if (parent != null)
              parent.addChild(curArg);
          else
              m_curProc.addArgument(curArg);

          // Cleared so that the closing node's text does not leak into the next sibling or into
          // its parent's own text check.
          m_buffer = new StringBuffer();
        }
      }
    }

    /**
     * Example: with m_stepId 42, the scalar %job_step_id% becomes "42" without any query, while
     * %job_name% triggers fetchProperties once and returns the fetched column. Any other text is
     * returned unchanged. If the step query found no row, the map has no entry and the scalar's
     * value becomes null.
     */
    private String getScalarValue(String scalar) throws SAXException
    {
      if (STEP_ID.equals(scalar))
          return "" + m_stepId;
      else if (isStepProperty(scalar))
      {
        try
        {
          if (! m_validProperties)
          {
              fetchProperties();
              m_validProperties = true;
          }
        }
        catch (SQLException ex)
        {
          s_log.error(ex, ex);
          // A query failure is turned into a SAXException so it leaves through the parser;
          // applyCommandBlock then records it as a failed command block.
          throw new SAXException("Encountered SQLException " + ex.toString() + " while fetching step properties");
        }

        return (String)m_stepProps.get(scalar);
      }
      else
          return scalar;
    }

    private boolean isStepProperty(String scalar)
    {
        return (JOB_ID.equals(scalar) || EXEC_ID.equals(scalar) || JOB_NAME.equals(scalar) ||
                JOB_OWNER.equals(scalar) || ITER_PARAM.equals(scalar) || ITER_PARAM_INDEX.equals(scalar));
    }

    /**
     * Reads only the first row for the step, mapping columns 1 to 6 onto the six placeholder keys
     * in query order. The statement and result are closed in every case.
     */
    private void fetchProperties() throws SQLException
    {
      PreparedStatement pstmt = null;
      ResultSet result = null;
      try
      {
        pstmt = m_conn.prepareStatement(STEP_PROP_SQL);
        pstmt.setInt(1, m_stepId);
        result = pstmt.executeQuery();
        if (result != null && result.next())
        {
          m_stepProps.put(JOB_ID, result.getString(1));
          m_stepProps.put(EXEC_ID, result.getString(2));
          m_stepProps.put(JOB_NAME, result.getString(3));
          m_stepProps.put(JOB_OWNER, result.getString(4));
          m_stepProps.put(ITER_PARAM, result.getString(5));
          m_stepProps.put(ITER_PARAM_INDEX, result.getString(6));
        }
      }
      finally
      {
        JDBCUtil.close(pstmt, result);
      }
    }

    /**
     * Parses the trimmed block held by the manager. The handler callbacks fill m_procs as a side
     * effect, so this must run before any definition lookup.
     */
    public void doParse() throws SQLException, SAXException, IOException
    {
      InputSource is = new InputSource(new StringReader(m_commandBlock));
      m_xmlReader.parse(is);
    }

  }

  /**
   * Static, so the setting applies to every manager in the process. It stays off until
   * allowLegacyMode(true) is called.
   */
  private static boolean m_allowLegacyMode = false;

  private static final String CMD_BLK_TAG = "commandBlock";
  private static final String EXEC_PROC_TAG = "executeProc";
  private static final String PROC_NAME_ATTR = "name";
  private static final String SCALAR_TAG = "scalar";
  private static final String ARRAY_TAG = "array";
  private static final String RECORD_TAG = "record";
  private static final String TYPE_NUMBER = "NUMBER";
  private static final String TYPE_INTEGER = "INTEGER";
  private static final String TYPE_VARCHAR = "VARCHAR";
  private static final String TYPE_VARCHAR2 = "VARCHAR2";
  private static final String TYPE_RAW = "RAW";

  /**
   * Joins the execution to its job to read the job-level placeholder values for one step id.
   * fetchProperties binds m_stepId and reads the first row.
   */
  private static final String STEP_PROP_SQL = "SELECT e.job_id, execution_id, job_name, job_owner," +
                                              "       iterate_param, iterate_param_index " +
                                              "FROM   MGMT_JOB_EXECUTION e, MGMT_JOB j " +
                                              "WHERE  j.job_id = e.job_id AND " +
                                              "   e.step_id = ?"; 

  /**
   * Opening of the execution block. Its placeholders in order are the sequence number tested
   * against zero, the step id and sequence number for update_sequence_number, and the command
   * block text stored as output. A negative sequence number skips the check, and when
   * update_sequence_number returns false the block returns before storing output, calling
   * procedures or updating status.
   */
  private static final String CMD_BLK_PREFIX =
    "DECLARE " + endl +
    "    l_text_id RAW(16); " + endl +
    "BEGIN " + endl +
    "IF ? >= 0 THEN " + endl +
    "    IF NOT MGMT_JOB_ENGINE.update_sequence_number(?,?) THEN " + endl +
    "        RETURN; " + endl +
    "    END IF; " + endl +
    "END IF; " + endl +
    "INSERT INTO MGMT_JOB_OUTPUT(output_id, output) " + endl +
    "VALUES (SYS_GUID(), ?) " + endl +
    "RETURNING output_id INTO l_text_id;" + endl;

  /**
   * Closing of the block: the first call records success with the stored output id, and the
   * handler records failure with SQLERRM. WHEN OTHERS handles the error without re-raising it, so
   * a procedure failing at run time is recorded here instead of reaching Java as an SQLException.
   */
  private static final String CMD_BLK_SUFFIX =
    "MGMT_JOB_ENGINE.update_command_block_status(?,?,?,l_text_id, NULL); " + endl +
    "EXCEPTION " + endl +
    "WHEN OTHERS THEN " + endl +
    "    MGMT_JOB_ENGINE.update_command_block_status(?,?,?, NULL, SQLERRM); " + endl +
    "END;";

  private static final Category s_log = JobEngine.getCategory();

  private Connection m_conn;
  private String m_commandBlock;
  private int m_stepId;
  private int m_seqNo;
  /**
   * Procedure calls in document order, filled by the parser; repeated calls to one procedure are
   * kept.
   */
  private List m_procs;
  /**
   * Maps an upper-cased procedure name to its ProcDefinition. initProcDefs maps each key to null,
   * and the value stays null until the registration query returns a row for it.
   */
  private Map m_procDefs;
  /**
   * Running one-based placeholder position shared by the three bind steps of the execution
   * statement.
   */
  private int m_bindIndex;
  private ArgumentParser m_argParser;

  /**
   * The trimmed text is what gets parsed, stored as output and sent in legacy mode. A null block
   * throws here from trim, and applyCommandBlock records that through the static failCommandBlock.
   */
  private CommandBlockManager(Connection conn, int stepId, String commandBlock, int seqNo) throws SQLException, SAXException
  {
    m_conn = conn;
    m_stepId = stepId;
    //--- this step will chop off all leading and trailing spaces ---//
    m_commandBlock = commandBlock.trim();
    m_seqNo = seqNo;
    m_procs = new ArrayList();
    m_procDefs = new HashMap();
    m_bindIndex = 1;
    m_argParser = new ArgumentParser();
  }

  /**
   * The block counts as XML once any element has been seen, and then runs in regular mode.
   * Otherwise it is legacy text: it runs only when legacy mode is allowed and is skipped with a
   * log line when it is not. Example: invalidCommandBlock in main starts with "begin", so the
   * parser fails before any element and the block is treated as legacy.
   */
  private void runCommandBlock() throws SQLException, SAXException, IOException, VerificationException
  {
    if (s_log.isInfoEnabled())
      s_log.info("runCommandBlock:enter, step=" + m_stepId + ",seq=" + m_seqNo + ",size=" + m_commandBlock.length());

    boolean regularMode = m_argParser.isValidCommandBlock();

    try
    {
       m_argParser.doParse();
    }
    catch (SAXParseException spe)
    {
        //--- a parse error after an element was seen is rethrown. Any other ---// 
        //--- parse error is ignored and the block is treated as legacy. ---// 
        regularMode = m_argParser.isValidCommandBlock();
        if (regularMode)
            throw spe;
    }

    regularMode = m_argParser.isValidCommandBlock();

    if (! regularMode)
    {
      if (! m_allowLegacyMode)
      {
          if (s_log.isInfoEnabled())
            s_log.info("runCommandBlock: step=" + m_stepId + ",seq=" + m_seqNo + " is in legacy mode and will not be run");

          // Returning here records no status at all for the block.
          return;
      }
      else
      {
        if (s_log.isInfoEnabled())
            s_log.info("runCommandBlock: step=" + m_stepId + ",seq=" + m_seqNo + " will be run in legacy mode");

        runLegacyCommandBlock();
      }
    }
    else
    {
      if (s_log.isInfoEnabled())
        s_log.info("runCommandBlock: step=" + m_stepId + ",seq=" + m_seqNo + " will be run in regular mode");

      runRegularCommandBlock();
    }

    if (s_log.isInfoEnabled())
      s_log.info("runCommandBlock:exit normal, command block for step=" + m_stepId + ",seq=" + m_seqNo + ",size="
          + m_commandBlock.length());
  }

  /**
   * Order matters. Definitions must be fetched before verification, and verification must pass
   * before binding, because bindToStmt casts the parameter at each position to the argument's
   * composite type. Oversize SQL is rejected before it is prepared.
   */
  private void runRegularCommandBlock() throws SQLException, SAXException, IOException, VerificationException
  {
    if (s_log.isInfoEnabled())
      s_log.info("runCommandBlock: step=" + m_stepId + ",seq=" + m_seqNo + " is being run in regular mode");

    initProcDefs();

    //--- generate the parameter statement and execute it to get the parameter info ---//
    StringBuffer paramBuf = new StringBuffer();
    generateParamStmt(paramBuf);

    String paramSql = paramBuf.toString();
    // Example: with the limit at 32767, a parameter query of exactly 32767 characters already
    // fails; only 32766 or fewer pass.
    if (paramSql.length() >= MAX_CMD_SIZE)
        throw new VerificationException(getMaxSizeErrorMessage("param", paramSql.length()));

    OraclePreparedStatement paramStmt = null;
    OracleResultSet paramRS = null;

    try
    {
      paramStmt = (OraclePreparedStatement)m_conn.prepareStatement(paramSql);
      //--- bind all the parameters --- ///
      bindParamParams(paramStmt);

      paramRS = (OracleResultSet)paramStmt.executeQuery();
      setProcParams(paramRS);
    }
    finally
    {
      JDBCUtil.close(paramStmt, paramRS);
    } 

    verifyArguments();

    //--- generate the 3 part execution statement comprising the output statement, ---// 
    //--- the command block statement itself and the command block status       ---// 
    //--- update statements ---//
    OracleCallableStatement execStmt = null;
    StringBuffer execBuf = new StringBuffer();
    try
    {
      generateExecStmt(execBuf);

      String execSql = execBuf.toString();
      if (execSql.length() >= MAX_CMD_SIZE)
          throw new VerificationException(getMaxSizeErrorMessage("exec", execSql.length()));

      //--- bind all the procedures and execute it ---//
      execStmt = (OracleCallableStatement)m_conn.prepareCall(execSql);
      bindExecParams(execStmt);
      // If preparing, binding or executing fails with error codes 6550 through 6553, the failure
      // becomes a VerificationException and applyCommandBlock records it on the block. Every other
      // SQLException propagates to the caller unchanged.
      execStmt.execute();
    }
    catch (SQLException ex)
    {
      //--- if the sql exception does correspond to a compiler error, then we need to throw a verification error. ---//
      if (ex.getErrorCode() >= 6550 && ex.getErrorCode() <= 6553)
          throw new VerificationException("Syntax error found in command block. Pleaes verify that all " +
                                          "command block procedures that have been registered do exist. " + ex.toString());
      else
          throw ex;
    }
    finally
    {
      JDBCUtil.close(execStmt);
    }
  }

  /**
   * Sends the raw text unchanged to mgmt_job_engine.apply_command_block with the step id, the text
   * and the sequence number. The size check is the only validation done in Java.
   */
  private void runLegacyCommandBlock() throws SQLException, VerificationException
  {
    //--- verify that the command block is of size less than legacy limit ---//
    if (m_commandBlock.length() >= MAX_CMD_SIZE)
        throw new VerificationException(getMaxSizeErrorMessage("legacy", m_commandBlock.length()));

    String sql = "begin mgmt_job_engine.apply_command_block(?,?,?); end;";
    OracleCallableStatement stmt = null;
    try
    {
      stmt= JobEngine.createCallableStatement(m_conn,sql);

      int bindIndex = 1;
      stmt.setInt(bindIndex++, m_stepId);
      stmt.setString(bindIndex++,m_commandBlock);
      stmt.setInt(bindIndex++,m_seqNo);
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Collects the distinct names: calls PROC1, PROC1, PROC2 give the keys PROC1 and PROC2, each
   * mapped to null until setProcParams fills it. A name with no registered row stays null and is
   * reported by ExecuteProc.verifyArguments.
   */
  private void initProcDefs()
  {
    Iterator itr = m_procs.iterator();
    ExecuteProc curProc = null;
    while (itr.hasNext())
    {
      curProc = (ExecuteProc)itr.next();
      if (! m_procDefs.containsKey(curProc.getName()))
          m_procDefs.put(curProc.getName(), null);
    }
  }

  /**
   * Emits one placeholder per distinct name, so two keys give "IN (?,?)". bindParamParams walks
   * the same key set, unchanged in between, so placeholders and binds line up, and the key order
   * does not matter inside IN.
   */
  private void generateParamStmt(StringBuffer sqlStmt)
  {
    sqlStmt.append("SELECT proc_name, param_types ").append(endl);
    sqlStmt.append("FROM   MGMT_JOB_COMMAND_BLOCK_PROCS ").append(endl);
    sqlStmt.append("WHERE  proc_name IN (");

    //--- one bind placeholder per procedure name ---//
    for (int idx = 0; idx < m_procDefs.keySet().size(); idx++)
    {
        sqlStmt.append("?");
        if (idx != (m_procDefs.keySet().size() - 1))
            sqlStmt.append(",");
    }
    sqlStmt.append(")").append(endl);

    if (s_log.isDebugEnabled())
        s_log.debug("generateParamStmt: " + sqlStmt.toString());
  }

  private void bindParamParams(OraclePreparedStatement stmt) throws SQLException
  {
    int idx = 1;
    String procName = null;

    Iterator itr = m_procDefs.keySet().iterator();

    while (itr.hasNext())
    {
      procName = (String)itr.next();
      stmt.setString(idx++, procName);
    }
  }

  /**
   * Each returned row replaces a null map value with a definition built from its type-name array,
   * in array order. A row whose array is null yields a definition with no parameters, and any call
   * with arguments then fails the count check. ProcDefinition upper-cases the name, which keeps it
   * matching the upper-cased ExecuteProc names.
   */
  private void setProcParams(OracleResultSet rs) throws SQLException, VerificationException
  {
    while (rs != null && rs.next())
    {
      //--- get the proc name and poulate the m_procDefs ---//
      String procName = rs.getString(1);

      //--- get the parameter types and create a ProcDefinition out of it ---//
      ARRAY paramTypes = (ARRAY)rs.getARRAY(2);
      ProcDefinition procDef = new ProcDefinition(procName);

      if (paramTypes != null)
      {
        Object[] typeArray = (Object[])paramTypes.getArray();

        String curType = null;
        Parameter curParam = null;
        for (int idx = 0; idx < typeArray.length; idx++)
        {
          //--- create the given parameter and add it to the procDef ---//
          curType = (String)typeArray[idx];
          // An unsupported type name aborts here with a VerificationException, before any
          // procedure runs.
          curParam = createParameter(curType);
          procDef.addParameter(curParam);
        }
      }

      //--- put the procDef in the Map ---//
      m_procDefs.put(procDef.getName(), procDef);
    }
  }
  
  //--- without a descriptor, compound types are looked up by their type name ---//
  private Parameter createParameter(String name) throws SQLException, VerificationException
  {
    return createParameter(name, null);
  }

  /**
   * Resolves a type name recursively. The five scalar names become a ScalarParameter; otherwise a
   * compound descriptor is found and its element or attribute types are resolved in turn. Example:
   * a collection of a record type with two VARCHAR2 attributes becomes an ArrayParameter whose
   * base is a RecordParameter with two ScalarParameters.
   */
  private Parameter createParameter(String name, TypeDescriptor desc) throws SQLException, VerificationException
  {
    if (isScalarType(name))
        return new ScalarParameter(name);

    if (desc != null)
    {
      if (desc.getTypeCode() == Types.ARRAY)
      {
        ArrayDescriptor arrDesc = (ArrayDescriptor)desc;
        return createArrayParameter(name, arrDesc);
      }
      else if (desc.getTypeCode() == Types.STRUCT)
      {
        StructDescriptor recDesc = (StructDescriptor)desc;
        return createRecordParameter(name, recDesc);
      }
      else
          throw new VerificationException("Unexpected type " + desc.getTypeName() + " encountered. " +
                  "allowed types are NUMBER, INTEGER, VARCHAR, VARCHAR2, RAW, STRUCTs and ARRAYs");
    }
    else
    {
      //--- we can only be dealing with compound types, or we cannot support this type. Let us check ---//
      //--- out if we can. ---//
      ArrayDescriptor arrDesc = null;
      StructDescriptor recDesc = null;

      try
      {
        // Any failure of the array lookup is swallowed so that the name can be tried as a record
        // type next. Errors from the record lookup are not caught and leave as SQLException.
        arrDesc = ArrayDescriptor.createDescriptor(name, m_conn);
      }
      catch (Exception ex)      
      {
        //--- we did not find the desc ---//
      }

      if (arrDesc != null)
          return createArrayParameter(name, arrDesc);

      recDesc = StructDescriptor.createDescriptor(name, m_conn);

      if (recDesc != null)
          return createRecordParameter(name, recDesc);

      throw new VerificationException("Unexpected type " + name + " encountered. " +
              "allowed types are NUMBER, INTEGER, VARCHAR, VARCHAR2, RAW, STRUCTs and ARRAYs");
    }
  }

  /**
   * Exact, case-sensitive match on five names, so a lowercase name or a sized form such as
   * VARCHAR2(30) is not treated as a scalar and goes on to the descriptor lookup.
   */
  private boolean isScalarType(String type)
  {
    return (TYPE_NUMBER.equals(type) ||
            TYPE_INTEGER.equals(type) ||
            TYPE_VARCHAR.equals(type) ||
            TYPE_VARCHAR2.equals(type) ||
            TYPE_RAW.equals(type));
  }

  /**
   * The element type is resolved through the descriptor's base name, so nested collections and
   * records recurse through createParameter.
   */
  private Parameter createArrayParameter(String name, ArrayDescriptor desc) throws SQLException, VerificationException
  {
    ArrayParameter arrParam = new ArrayParameter(name, desc);
    Parameter baseParam = createParameter(desc.getBaseName());
    arrParam.setBaseParam(baseParam);
    return arrParam;
  }

  /**
   * Creates one child per attribute from the metadata column type names, in column order starting
   * at 1. RecordParameter compares in this order, and the STRUCT attributes follow it.
   */
  private Parameter createRecordParameter(String name, StructDescriptor desc) throws SQLException, VerificationException
  {
    RecordParameter recParam = new RecordParameter(name, desc);
    ResultSetMetaData mdata = desc.getMetaData();

    String curType = null;
    Parameter curParam = null;
    for (int idx = 1; idx <= mdata.getColumnCount(); idx++)
    {
      //--- create the given parameter and add it to the record ---//
      curType = mdata.getColumnTypeName(idx);
      curParam = createParameter(curType);
      recParam.addChild(curParam);
    }
    return recParam;
  }

  /**
   * Linear search that returns the first call with an equal name, or null; the name must be
   * upper-cased to match.
   */
  private ExecuteProc getExecuteProc(String name)
  {
    ExecuteProc curProc = null;
    Iterator itr = m_procs.iterator();
    while (itr.hasNext())
    {
      curProc = (ExecuteProc)itr.next();
      if (curProc.getName().equals(name))
          return curProc;
    }
    return null;
  }

  /**
   * Checks every call in document order and stops at the first VerificationException, so nothing
   * is executed if any call is wrong.
   */
  private void verifyArguments()  throws VerificationException
  {
    Iterator itr = m_procs.iterator();
    ExecuteProc curProc = null;
    while (itr.hasNext())
    {
      curProc = (ExecuteProc)itr.next();
      curProc.verifyArguments();
    }
  }

  /**
   * Example for PROC1 with two arguments followed by PROC2 with one: the prefix, then
   * "PROC1(?,?);" and "PROC2(?);" each on its own line, then the suffix. All of it runs as one
   * anonymous block in a single execute.
   */
  private void generateExecStmt(StringBuffer sqlBuf)
  {
    sqlBuf.append(CMD_BLK_PREFIX);

    ExecuteProc curProc = null;
    Iterator itr = m_procs.iterator();
    while (itr.hasNext())
    {
      curProc = (ExecuteProc)itr.next();
      curProc.appendSqlBlock(sqlBuf);
    }

    sqlBuf.append(CMD_BLK_SUFFIX);

    if (s_log.isDebugEnabled())
        s_log.debug("generateExecStmt: " + sqlBuf.toString());
  }

  /**
   * Placeholder numbering must follow the text order of generateExecStmt. Example: calls with 3
   * and 2 arguments bind the prefix to 1–4, the arguments to 5–9 and the suffix to 10–15.
   * Resetting m_bindIndex makes a second call on the same instance start at 1 again.
   */
  private void bindExecParams(OracleCallableStatement stmt) throws SQLException
  {
    m_bindIndex = 1;
    bindPrefixParams(stmt);
    bindCmdBlkParams(stmt);
    bindSuffixParams(stmt);
  }

  /**
   * Values for the prefix placeholders: the sequence number for the test, the step id and sequence
   * number for update_sequence_number, then the trimmed block text stored as output.
   */
  private void bindPrefixParams(OracleCallableStatement stmt) throws SQLException
  {
    stmt.setInt(m_bindIndex++, m_seqNo);
    stmt.setInt(m_bindIndex++, m_stepId);
    stmt.setInt(m_bindIndex++, m_seqNo);
    stmt.setString(m_bindIndex++, m_commandBlock);
  }

  /**
   * argIndex restarts at 0 for each call because it indexes that call's own ProcDefinition, while
   * m_bindIndex keeps counting across calls.
   */
  private void bindCmdBlkParams(OracleCallableStatement stmt) throws SQLException
  {
    ExecuteProc curProc = null;
    Iterator procItr = m_procs.iterator();
    while (procItr.hasNext())
    {
      curProc = (ExecuteProc)procItr.next();

      Argument curArg = null;
      int argIndex = 0;
      Iterator argItr = curProc.getArgIterator();
      while (argItr.hasNext())
      {
        curArg = (Argument)argItr.next();
        curArg.bindToStmt(stmt, argIndex++, m_bindIndex++);
      }
    }
  }

  /**
   * Binds the step id and sequence number twice. The normal status call receives 5, and the
   * exception handler's call receives 4, the same status value that failCommandBlock sends.
   */
  private void bindSuffixParams(OracleCallableStatement stmt) throws SQLException
  {
    stmt.setInt(m_bindIndex++, m_stepId);
    stmt.setInt(m_bindIndex++, m_seqNo);
    stmt.setInt(m_bindIndex++, 5);
    stmt.setInt(m_bindIndex++, m_stepId);
    stmt.setInt(m_bindIndex++, m_seqNo);
    stmt.setInt(m_bindIndex++, 4);
  }

  /**
   * SQLExceptions propagate to the caller unchanged; any other exception is recorded against the
   * command block through failCommandBlock, also when construction failed.
   */
  public static void applyCommandBlock(Connection conn, int stepId, String commandBlock, int seqNo) throws SQLException
  {
    // A failure that is not an SQLException is recorded and then swallowed, so the caller returns
    // normally. If recording the failure itself fails, that SQLException propagates.
    CommandBlockManager cbm = null;
    try
    {
      cbm = new CommandBlockManager(conn, stepId, commandBlock, seqNo);
      cbm.runCommandBlock();
    }
    catch (SQLException se)
    {
      throw se;
    }
    catch (Exception ex)
    {
      if (cbm == null)
          failCommandBlock(conn, stepId, seqNo, getExceptionErrorMessage(stepId, seqNo, ex));
      else
          cbm.failCommandBlock(cbm.getExceptionErrorMessage(ex));
    }
  }

  public static void allowLegacyMode(boolean val)
  {
    m_allowLegacyMode = val;
  }

  /**
   * Example: getMaxSizeErrorMessage("exec", 40000) reads "generated sql for command block
   * statement exec has a size of 40000 which is greater than the allowed maximum of 32767".
   */
  private static String getMaxSizeErrorMessage(String stmt, int size)
  {
    StringBuffer errorMesg = new StringBuffer();
    errorMesg.append("generated sql for command block statement ").append(stmt);
    errorMesg.append(" has a size of ").append(size);
    errorMesg.append(" which is greater than the allowed maximum of ").append(MAX_CMD_SIZE);

    return errorMesg.toString(); 
  }

  public String getExceptionErrorMessage(Exception exc)
  {
    return getExceptionErrorMessage(m_stepId, m_seqNo, exc);
  }

  /**
   * Example: step 7, sequence 2 and a VerificationException give "command block for step 7 with
   * sequence number 2 failed due to an exception" followed by the exception's toString.
   */
  private static String getExceptionErrorMessage(int stepId, int seqNo, Exception exc)
  {
    StringBuffer errorMesg = new StringBuffer();
    errorMesg.append("command block for step ").append(stepId);
    errorMesg.append(" with sequence number ").append(seqNo);
    errorMesg.append(" failed due to an exception ").append(exc.toString());

    return errorMesg.toString(); 
  }

  /**
   * Sets the status of a command block that has failed to failed
   * @param errorMessage the error recorded for the command block
   */
  public void failCommandBlock(String errorMessage) throws SQLException
  {
    failCommandBlock(m_conn, m_stepId, m_seqNo, errorMessage);
  }

  /**
   * Sends status 4 with a NULL output id and the message. It uses the given connection directly,
   * so it also works when no manager could be built.
   */
  private static void failCommandBlock(Connection conn, int stepId, int seqNo, String errorMessage) throws SQLException
  {
    if (s_log.isInfoEnabled())
      s_log.info("failCommandBlock:enter, command block for step=" + stepId + ",seq=" + seqNo + ",error="
          + errorMessage);

    //updates the command block status with the error message
    String sql = 
        "begin "
      + "mgmt_job_engine.update_command_block_status(?,?,?,NULL, ?); "
      + "end;";
    
    
    OracleCallableStatement stmt = null;
    try
    {
      stmt= JobEngine.createCallableStatement(conn,sql);
    
      int bindIndex = 1;
      stmt.setInt(bindIndex++, stepId);
      stmt.setInt(bindIndex++,seqNo);
      stmt.setInt(bindIndex++,4);
      stmt.setString(bindIndex++,errorMessage);
      
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    if (s_log.isInfoEnabled())
      s_log.info("failCommandBlock:exit, command block for step=" + stepId + ",seq=" + seqNo + ",error="
          + errorMessage);
  }

  /**
   * Test harness. args[0] and args[1] are the user and password, and args[2] to args[4] fill
   * host:port:sid of the thin URL. If args[5] equals "valid" the XML sample runs, otherwise the
   * legacy sample does. A failed connection exits with status 1.
   */
  public static void main(String[] args)
  {
    String connectString = "jdbc:oracle:thin:@" + args[2] + ":" + args[3] + ":" + args[4]; 
    Connection conn = null;
    try
    {
      Class.forName("oracle.jdbc.OracleDriver");
      conn = DriverManager.getConnection(connectString, args[0], args[1]);
    
      System.out.println("connected to " + connectString);
    }
    catch (Exception ex)
    {
      System.err.println("caught exception " + ex.toString());
      ex.printStackTrace();
      System.exit(1);
    }

    // Sample that exercises a repeated procedure, job placeholders, arrays, records, arrays of
    // records and a call with no arguments.
    String validCommandBlock =
        "<commandBlock>" + endl +
           "<executeProc name=\"proc1\">" + endl +
            "<scalar>foo n. bar</scalar>" + endl +
            "<scalar>123456</scalar>" + endl +
            "<scalar>DEADBEEF</scalar>" + endl +
        "</executeProc>" + endl +
        "<executeProc name=\"proc1\">" + endl +
        "<scalar>%job_name%</scalar>" + endl +
        "<scalar>%job_step_id%</scalar>" + endl +
        "<scalar>%job_execution_id%</scalar>" + endl +
        "</executeProc>" + endl +
        "<executeProc name=\"proc2\">" + endl +
           "<array>" + endl +
                "<scalar>command</scalar>" + endl +
                "<scalar>blocks</scalar>" + endl +
                "<scalar>are cool!</scalar>" + endl +
           "</array>" + endl +
           "<record>" + endl +
                "<scalar>myname</scalar>" + endl +
                "<scalar>myval</scalar>" + endl +
           "</record>" + endl + 
           "<array>" + endl +
                "<record>" + endl +
                    "<scalar>name1</scalar>" + endl +
                    "<scalar>value1</scalar>" + endl +
                "</record>" + endl +
                "<record>" + endl +
                    "<scalar>name2</scalar>" + endl +
                    "<scalar>value2</scalar>" + endl +
                "</record>" + endl +
           "</array>" + endl + 
        "</executeProc>" + endl +
        "<executeProc name=\"proc3\">" + endl +
           "<array>" + endl +
                "<scalar>13579</scalar>" + endl +
                "<scalar>2468</scalar>" + endl +
                "<scalar>123456789</scalar>" + endl +
           "</array>" + endl +
           "<record>" + endl +
                "<scalar>myname</scalar>" + endl +
                "<scalar>myval</scalar>" + endl +
                "<scalar>666</scalar>" + endl +
           "</record>" + endl + 
           "<array>" + endl +
            "<record>" + endl +
                "<scalar>first_name</scalar>" + endl +
                "<scalar>Foo</scalar>" + endl +
                "<scalar>1111</scalar>" + endl +
            "</record>" + endl +
            "<record>" + endl +
                "<scalar>last_name</scalar>" + endl +
                "<scalar>Bar</scalar>" + endl +
                "<scalar>2222</scalar>" + endl +
            "</record>" + endl +
            "<record>" + endl +
                "<scalar>Accountant</scalar>" + endl +
                "<scalar>software</scalar>" + endl +
                "<scalar>3333</scalar>" + endl +
            "</record>" + endl +
            "<record>" + endl +
                "<scalar>company</scalar>" + endl +
                "<scalar>Acme Inc.</scalar>" + endl +
                "<scalar>4444</scalar>" + endl +
            "</record>" + endl + 
           "</array>" + endl + 
        "</executeProc>" + endl +
        "<executeProc name=\"proc4\">" + endl +
        "</executeProc>" + endl +
        "</commandBlock>";

    // Not XML, so it takes the legacy path. main never calls allowLegacyMode(true), so this block
    // is only logged and skipped.
    String invalidCommandBlock = "begin" + endl + "select sysdate from dual;" + endl + "end;" + endl;

    try
    {
      // Sends log4j output to the console, so the info messages of a run are visible.
      BasicConfigurator.configure();
      if (args[5].equals("valid"))
          applyCommandBlock(conn, 1, validCommandBlock, 1);
      else
          applyCommandBlock(conn, 1, invalidCommandBlock, 1);
    }
    catch (Exception ex)
    {
      System.err.println("caught exception " + ex.toString());
      ex.printStackTrace();
    }

  }

}
