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
 * Models the ParamInfo XML element.  This encompasses information about
 * the various sources of input parameters.
 */
public class ParamInfo implements XmlPrintable, XmlParseable {
  public static final String TAGNAME = "paramInfo";

  private static final Category m_log = Category.getInstance("em.jobs");

  private JobType m_jobType = null;
  /**
   * Order is preserved, and writeSQL numbers sources from 1 by their position here.
   */
  private Vector  m_paramSources = new Vector();
  SchedulableEntity m_owningStep = null;

  /**
   * Constructor.
   * @param jobType owning job type
   * @param owningStep parent step of this element
   */
  public ParamInfo(JobType jobType, SchedulableEntity owningStep) {
    m_jobType = jobType;
    m_owningStep = owningStep;
  }

  /**
   * XmlParseable interface.
   */
  public void init(Attributes atts) throws SAXException {
  }

  /**
   * Get the owning job type.
   * @return the job type
   */
  public JobType getJobType() {
    return m_jobType;
  }
  /**
   * set the owning job type.
   * @param jobType owning job type
   */
  public void setJobType(JobType jobType) {
    m_jobType = jobType;
  }

  /**
   * Get the owning step.
   * @return the owning step
   */
  public SchedulableEntity getOwningStep() {
    return m_owningStep;
  }

  /**
   * Set the owning step.
   * @param owningStep the owning step
   */
  public void setOwningStep(SchedulableEntity owningStep) {
    m_owningStep = owningStep;
  }

  /**
   * Add a new ParamSource.
   * @param source the source to add
   */
  public void addParamSource(ParamSource source) {
    m_paramSources.addElement(source);
  }

  /**
   * Merge in the given vector of ParamSources with the
   * existing vector of ParamSources.  All elements of {@code sources}
   * are added in the order they appear to the existing vector.
   * @param sources the vector of paramsources to merge in
   */
  public void addParamSourceVector(Vector sources) {
    // Elements are appended as they are, not copied; a null vector throws.
    m_paramSources.addAll(sources);
  }

  /**
   * Return a vector of paramSources associated with the object.
   * @return the vector
   */
  public Vector getParamSourceVector() {
    // The live vector is returned, so callers that modify it change this object's sources.
    return m_paramSources;
  }

  /**
   * Render the sources as an XML element <paramInfo>.
   * @param pw the XML writer
   */
  public void printXml(XmlPrintWriter pw) {
    pw.printIndent();

    pw.print('<');
    pw.print(TAGNAME);

    pw.println(">");

    int sz = m_paramSources.size();

    pw.indentIn();

    for (int i = 0; i < sz; i++)
      pw.printXml((XmlPrintable)m_paramSources.elementAt(i));

    pw.indentOut();

    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  /**
   * Render the element as SQL.
   * @param w the writer stream
   * @param owningStep the owning step
   */
  public void writeSQL(Writer w, SchedulableEntity owningStep) throws IOException {
    StringBuffer sb = new StringBuffer();

    // The step comes from the argument, not from m_owningStep; a null owningStep throws here
    // before anything is written.
    JobType.comment(sb, "PARAMINFO ENTRIES FOR STEP " + owningStep.getName(), 0);
    w.write(sb.toString());

    int sz = m_paramSources.size();

    for (int i = 0; i < sz; i++)
      ((ParamSource)m_paramSources.elementAt(i)).writeSQL(w, i+1, owningStep);
  }
}
