/*
 * Holds the targets for a nested job step: either an allTargets flag meaning all targets are
 * passed, or an explicit vector of Target objects. init reads the flag from the targetList
 * element, and addTarget refuses explicit targets while the flag is set. writeSQL turns an
 * explicit list into one MGMT_JOB_ENGINE.extract_nested_job_targets call with parallel name and
 * type vectors. printXml writes the element and its target children back out.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the data structure to keep the target list element.
 */
public class TargetList
  implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "targetList";

  private final static String ATTR_ALLTARGETS = "allTargets";

  /**
   * When true, addTarget and addTargetVector throw and writeSQL writes nothing.
   */
  boolean m_passAllTargets = false;
  private Vector  m_targets = new Vector();

  private static final Category m_log =
    Category.getInstance("em.jobs");

  private JobType m_jobType = null;

  private static final String targetSQL ="INSERT INTO MGMT_NESTED_JOB_TARGETS" +
                                         "(job_type_id, step_name, step_type, target_name, target_type) " +
                                         "VALUES  (?, ?, ?, ?, ?)";

  public TargetList(JobType jobType)
  {
    m_jobType = jobType;
  }

  public TargetList(JobType jobType, boolean allTargets)
  {
    m_jobType = jobType;
    m_passAllTargets = allTargets;
  }

  public TargetList(JobType jobType, String allTargetsString)
    throws SAXException
  {
    m_jobType = jobType;
    // Boolean parsing: only "true" ignoring case gives true; null or any other text gives false.
    setAllTargets(allTargetsString);
  }

  /**Sets the JobType and the targets
   *
   * @param jobType JobType
   * @param targets The target vector
   */
  public TargetList(JobType jobType, Vector targets)
  {
    m_jobType = jobType;
    m_passAllTargets = false;
    // Copies the element references into this list's own vector. Later changes to the passed
    // vector do not affect this list, but the Target objects are shared.
    m_targets.addAll(targets);
  }

  public TargetList(JobType jobType, Target target)
  {
    m_jobType = jobType;
    m_passAllTargets = false;
    m_targets.addElement(target);
  }

  public TargetList(TargetList targetList)
  {
    m_jobType = targetList.getJobType();
    m_passAllTargets = targetList.passAllTargets();
    // Shares the Target objects with the source list but not its vector.
    m_targets.addAll(targetList.getTargetVector());
  }

  public JobType getJobType()
  {
    return m_jobType;
  }

  public void setJobType(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Appends without the allTargets check that addTarget applies.
   */
  public void addTgt(Target target)
  {
    m_targets.addElement(target);
  }

  public void addTarget(Target target)
    throws SAXException
  {
    if (m_passAllTargets)
      throw new SAXException("Cannot have targets when allTargets is set to true");

    m_targets.addElement(target);
  }

  /**
   * Adds targets to the m_targets vector
   * @param target auxiliary target Vector to be added to the m_targets.
   * @throws SAXException
   */
  public void addTargetVector(Vector target)
    throws SAXException
  {
    if (m_passAllTargets)
      throw new SAXException("Cannot have targets when allTargets is set to true");

    m_targets.addAll(target);
  }


  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.xml.XmlParseable#init(org.xml.sax.Attributes)
   */
  public void init(Attributes atts)
    throws SAXException
  {
    String allTargetsString = atts.getValue(ATTR_ALLTARGETS);
    // A missing attribute gives false, and "TRUE" gives true. Targets already in the vector are
    // kept.
    m_passAllTargets = new Boolean(allTargetsString).booleanValue();
  }

  public boolean passAllTargets()
  {
    return m_passAllTargets;
  }

  public void setAllTargets(boolean allTargets)
  {
    m_passAllTargets = allTargets;
  }

  public void setAllTargets(String allTargetsString)
    throws SAXException
  {
    m_passAllTargets = new Boolean(allTargetsString).booleanValue();
  }

  public Target[] getTargets()
  {
    // Returns a new array snapshot; later additions to the list do not appear in it.
    Target[] t = new Target[m_targets.size()];
    m_targets.copyInto(t);
    return t;
  }

  public Vector getTargetVector()
  {
    // Returns the internal vector itself, so a caller's changes alter this list and bypass the
    // allTargets check.
    return m_targets;
  }

  /**
   * Writes the call that extracts the targets of the nested job.
   * @param w the writer to write to
   * @param nestedJobName name of the nested job
   * @throws IOException
   */
  public void writeSQL(Writer w, String nestedJobName) throws IOException
  {
    // There is nothing to write if we pass all targets
    if(m_passAllTargets || (m_targets == null) || (m_targets.size() < 1)) {
      // An empty target list also writes nothing, just as passing all targets does.
      return;
    }

    StringBuffer sql = new StringBuffer();
    // Arguments in order: the job type id variable, the nested job name, the vector of target
    // names and then the vector of target types.
    sql.append("MGMT_JOB_ENGINE.extract_nested_job_targets(");
    JobType.appendVariable(sql, "l_job_type_id",true);
    JobType.appendValue(sql,nestedJobName,true);
    writeTargetParam(sql, nestedJobName, true /* target names */);
    writeTargetParam(sql, nestedJobName, false /* target types */);
    sql.append(");").append("\n");
    w.write(sql.toString());
  }

  /**
   * Names and types are written in the same index order, so the i-th name pairs with the i-th
   * type. Example with two targets: flags true then false, so only the first value is followed by
   * a separator.
   */
  private void writeTargetParam(StringBuffer sql, String nestedJobName, boolean targetNames)
  {
    int numTargets = m_targets.size();
    sql.append("MGMT_JOB_VECTOR_PARAMS(");
    for (int i =0; i < numTargets; i ++)
    {
      Target target = (Target)(m_targets.get(i));
      JobType.appendValue(sql, targetNames ? target.getName() : target.getType(),
                 (i!=numTargets-1));
    }
    sql.append(")");
    // The comma separates the name vector from the type vector that follows; none is added after
    // the type vector, which is the last argument.
    if (targetNames)
      sql.append(",");
  }
    
  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.xml.XmlPrintable#printXml(
   * oracle.sysman.emSDK.xml.XmlPrintWriter)
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    // allTargets is always written, as "true" or "false".
    pw.printAttr(ATTR_ALLTARGETS, new Boolean(m_passAllTargets).toString());
    pw.println('>');
    pw.indentIn();
    for (int i = 0; i < m_targets.size(); i ++)
    {
      pw.printXml((XmlPrintable)m_targets.elementAt(i));
    }
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }  
  
}
