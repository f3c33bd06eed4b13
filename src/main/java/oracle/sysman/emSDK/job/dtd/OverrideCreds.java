package oracle.sysman.emSDK.job.dtd;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The OverrideCreds class may be used to bind the credentials of a job to
 * the credentials of the steps contained in a nested job.  It holds a list
 * of credential sets which override the credentials of the nested job.
 * <P>
 * See CredSet for information on credential sets.
 */
public class OverrideCreds implements XmlPrintable, XmlParseable, Cloneable {
  public static final String TAGNAME = "overrideCreds";

  public static final String endl = "\n";

  private Job m_parent;
  private List m_credSets;

/**
 * Constructor.
 */
public OverrideCreds() {
  m_parent = null;
  m_credSets = new ArrayList();
}

/**
 * Constructor.  This routine will automatically set itself as
 * the overrideCreds entry associated with {@code parent}.
 * @param parent the parent job
 */
public OverrideCreds(Job parent) {
  m_parent = parent;
  // Registration is two-way: the parent is told to point back at this object.
  if (m_parent != null)
    m_parent.setOverrideCreds(this);

  m_credSets = new ArrayList();
}

/**
 * XmlParseable interface.
 */
public void init(Attributes attribs) throws SAXException {}

/**
 * Set the parent job and register this object as the parent's
 * overrideCreds entry.
 * @param parent the parent job
 */
public void setParentJob(Job parent) {
  m_parent = parent;
  if (m_parent != null)
    m_parent.setOverrideCreds(this);
}

/**
 * Return the parent job.
 * @return the parent
 */
public Job getParentJob() { return m_parent; }

/**
 * Add a credential set to the list of credential sets overriding the
 * nested job's credentials.
 * @param credSet the credential to add
 */
public void addCredSet(CredSet credSet) {
  m_credSets.add(credSet);
}

/**
 * Return an iterator to the list of credential sets.
 * @return the iterator, the underlying type of entries is CredSet
 */
public Iterator getCredSets() { return m_credSets.iterator(); }

/**
 * The element is written even when there are no sets, giving an empty overrideCreds tag.
 */
public void printXml(XmlPrintWriter pw) {
  pw.printIndent();

  pw.print('<');
  pw.print(TAGNAME);
  pw.println('>');

  pw.indentIn();

  // credSets.
  if (m_credSets != null) {
    Iterator itr = m_credSets.iterator();

    while (itr.hasNext()) {
      CredSet credSet = (CredSet)itr.next();

      credSet.printXml(pw);
    }
  }

  // close out this element
  pw.indentOut();
  pw.printIndent();

  pw.endTag(TAGNAME);
}

/**
 * A SQL writer for overrideCreds.  The generated PL/SQL block builds an
 * MGMT_JOB_CRED_ARRAY holding one MGMT_JOB_CRED_RECORD per credential set
 * and passes it, together with the nested job name, to
 * MGMT_CREDENTIAL.set_nested_job_cred_info.
 * @param w the writer stream
 */
public void writeSQL(Writer w) throws IOException {
  // This only returns early when the list is null, which constructors never leave it; an empty
  // list still produces a block with a zero-length array.
  if (m_credSets == null)
    return;

  // get name of nested job name and jobType
  String jobType = m_parent != null && m_parent.getJobType() != null ? m_parent.getJobType().getName() : null;
  String nestedJobName = m_parent != null ? m_parent.getName(): null;

  // write declaration block
  StringBuffer sql = new StringBuffer();

  // Null parent or missing job type leaves the text "null" inside the quotes of this banner
  // comment; the block is still generated.
  JobType.comment(sql, "ENTRIES FOR NESTED JOB OVERRIDE CREDS, JOBTYPE IS '" + jobType + "' NESTED JOB IS '" + nestedJobName +"'", 0);
  String OVERRIDE_CREDS = "l_override_creds";
  String OVERRIDE_CREDS_TYPE = "MGMT_JOB_CRED_ARRAY";
  String CRED_INDEX = "l_cred_index";
  String CRED_ROWS = "l_cred_rows";
  String CRED_ROWS_TYPE = "MGMT_CRED_ROW_ARRAY";
  String ROW_INDEX = "l_row_index";

  // Declared variables: the outer array of credential records, a 1-based index into it starting at
  // 1, and a scratch row array with its own index that is rebuilt for every credential set.
  String[] VAR_ARRAY = {OVERRIDE_CREDS + " " + OVERRIDE_CREDS_TYPE,
                          CRED_INDEX + " NUMBER := 1",

                          CRED_ROWS + " " + CRED_ROWS_TYPE,
                          ROW_INDEX + " NUMBER",
                        };

  JobType.beginPLSQLBlock(sql, VAR_ARRAY, null, 0);
  JobType.indent(sql, 1);

  // allocate an array
  sql.append(OVERRIDE_CREDS).append(" := ").append(OVERRIDE_CREDS_TYPE).append("();").append(endl);
  // The outer array is sized once to the number of sets, so every set must be assigned exactly
  // once below; CRED_INDEX advances by one per set and ends at size + 1.
  sql.append(OVERRIDE_CREDS).append(".extend(").append(m_credSets.size()).append(");").append(endl);

  // collect data
  // Sets are written in list order, so the first added set lands at index 1 of the PL/SQL array.
  Iterator credItr = m_credSets.iterator();
  while (credItr.hasNext()) {
    CredSet curCredSet = (CredSet)credItr.next();
    CredRowRecord[] credRows = curCredSet.getValues();

    // When a set has no values, l_cred_rows is reset to an empty row array for it.
    if (credRows != null) {
      // allocate an array
      sql.append(CRED_ROWS).append(" := ").append(CRED_ROWS_TYPE).append("();").append(endl);
      sql.append(CRED_ROWS).append(".extend(").append(credRows.length).append(");").append(endl);
      sql.append(ROW_INDEX).append(" := 1;").append(endl);

      // parameters are saved off in a row-like set
      for (int idx = 0; idx < credRows.length; idx++) {
        CredRowRecord curRow = credRows[idx];
        // Each row pairs a credential column with its value; the row index is 1-based to match
        // PL/SQL collection indexing.
        sql.append(CRED_ROWS).append("(").append(ROW_INDEX).append(") :=  ").append("MGMT_CRED_ROW_RECORD(");
        JobType.appendValue(sql, curRow.getCredentialSetColumn(), true);
        JobType.appendValue(sql, curRow.getCredentialValue(), false);
        sql.append(");").append(endl);

        sql.append(ROW_INDEX).append(" := ").append(ROW_INDEX).append(" + 1;").append(endl);
      }
    } else {
      sql.append(CRED_ROWS).append(" := ").append(CRED_ROWS_TYPE).append("();").append(endl);
    }

    // Add in the information for this credential set.
    sql.append(OVERRIDE_CREDS).append("(").append(CRED_INDEX).append(") := MGMT_JOB_CRED_RECORD(");
    JobType.appendValue(sql, curCredSet.getTargetName(), true);
    JobType.appendValue(sql, curCredSet.getTargetType(), true);
    JobType.appendValue(sql, curCredSet.getContainerLocation(), true);

    sql.append("MGMT_CRED_RECORD(");
    JobType.appendValue(sql, curCredSet.getUserName(), true);
    JobType.appendValue(sql, curCredSet.getSetName(), true);

    // Empty and null PDP arrays are treated alike; only a non-empty array counts as PDP data.
    boolean isPdpDataPresent = (curCredSet.getPdpValues() != null) && curCredSet.getPdpValues().length > 0;
    // If PDP information is true - always append l_cred_rows variable
    JobType.appendVariable(sql, CRED_ROWS, isPdpDataPresent);
    if ( isPdpDataPresent ) {
      String pdpinfo = null ;
      // A CredException is passed to the caller as an IOException, so no record is written
      // without its PDP value.
      try {
        // the manager (a console service) is needed only for PDP data
        pdpinfo = CredentialManager.getInstance().getPdpData(curCredSet.getPdpValues());
      } catch (CredException ce) {
        throw new IOException(ce.getMessage(), ce);
      }
      if ( pdpinfo != null ) {
        JobType.appendValue(sql, pdpinfo, false);
      }
    }
    sql.append("));").append(endl);
    sql.append(CRED_INDEX).append(" := ").append(CRED_INDEX).append(" + 1;").append(endl);
  }

  // configure the job.
  sql.append("MGMT_CREDENTIAL.set_nested_job_cred_info(");
  // l_job_type_id is not declared in this block, so it must already be in scope wherever this SQL
  // is placed.
  JobType.appendVariable(sql, "l_job_type_id", true);
  JobType.appendValue(sql, nestedJobName, true);
  sql.append(OVERRIDE_CREDS);
  sql.append(");").append(endl);

  // end the block.

  JobType.endPLSQLBlock(sql);
  w.write(sql.toString());
}

/**
 * Test driver.
 */
public static void main(String[] args) {
  try {
    CredSetColumn[] values = new CredSetColumn[2];
    values[0] = new CredSetColumn("username", "oraUser");
    values[1] = new CredSetColumn("password", "oraPassword");

    CredSet curCredSet = new CredSet("HostCreds", "%job_target_names%[1]", "%job_target_types%[1]");
    curCredSet.setValues(values);

    OverrideCreds overrideCreds = new OverrideCreds();
    overrideCreds.addCredSet(curCredSet);

    XmlPrintWriter xpw = new XmlPrintWriter(new FileOutputStream("test.creds"));
    overrideCreds.printXml(xpw);
    xpw.flush();
    xpw.close();

    FileWriter fw = new FileWriter("test.sql");
    overrideCreds.writeSQL(fw);
    fw.flush();
    fw.close();
  } catch (Exception ex) {
    System.err.println("caught exception " + ex.toString());
    ex.printStackTrace();
  }
}

/**
 * Clone.
 * @return clone of this object.
 */
public Object clone() {
  // The clone starts with no parent, so it is not registered as any job's overrideCreds until
  // setParentJob is called.
  OverrideCreds overrideCreds = null;

  // copy all non-array fields here (enforce parent to be null in the clone).
  try {
    overrideCreds = (OverrideCreds)super.clone();
    overrideCreds.m_parent = null;
  } catch (CloneNotSupportedException e) {
    // this should not happen since we are cloneable
  }

  if (m_credSets != null) {
    int numCredSets = m_credSets.size();

    // Each set is cloned, so changes to the clone's sets do not reach this object's list.
    overrideCreds.m_credSets = new ArrayList(numCredSets);

    for (int i = 0; i < numCredSets; i++) {
      CredSet credSet = (CredSet)m_credSets.get(i);

      overrideCreds.m_credSets.add(credSet.clone());
    }
  }

  return overrideCreds;
}
}
