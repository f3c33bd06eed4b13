/*
 * Holds one task's targets and override credentials on top of the name and job type kept by Task.
 * It dispatches itself to a Visitor. clone copies it deeply: each target and the credentials are
 * cloned, so the copy shares neither the list nor the credential object with the original.
 */
package oracle.sysman.emSDK.jobtype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emSDK.job.dtd.OverrideCreds;
import oracle.sysman.emSDK.job.dtd.Target;

public class CustomJobTask extends Task implements Visitable, Cloneable {
  /**
   * Raw list of Target objects; stays null until setTargets or addTarget runs, so getTargets may
   * return null.
   */
  private List m_taskTargets;
  private OverrideCreds m_overrideCredentials;

  public CustomJobTask(String name, String jobType) {
    super(name, jobType);
  }

  public void setTargets(List targetList) {
    m_taskTargets = targetList;
  }

  public Collection getTargets() {
    return m_taskTargets;
  }

  /**
   * Creates the list on first use; after setTargets, targets are appended to the very list the
   * caller passed in.
   */
  public void addTarget(Target target) {
    if (m_taskTargets == null) {
      m_taskTargets = new ArrayList();
    }
    m_taskTargets.add(target);
  }

  public void setOverrideCredentials(OverrideCreds creds) {
    m_overrideCredentials = creds;
  }

  public OverrideCreds getOverrideCredentials() {
    return m_overrideCredentials;
  }

  public void visit(Visitor visitor) {
    visitor.visitCustomJobTask(this);
  }

  public Object clone() {
    CustomJobTask customJobTask =  (CustomJobTask)super.clone();

    if (m_taskTargets != null) {
      int numTaskTargets = m_taskTargets.size();
      // The new list is sized to the source and filled with cloned targets, so later edits to
      // either task's targets leave the other untouched.
      customJobTask.m_taskTargets = new ArrayList(numTaskTargets);
      for(int i = 0; i < numTaskTargets; ++i) {
              Target target = (Target)m_taskTargets.get(i);
              customJobTask.m_taskTargets.add(target.clone());
      }
    }
    if (m_overrideCredentials != null)
      customJobTask.m_overrideCredentials = (OverrideCreds)m_overrideCredentials.clone();

    return customJobTask;
  }
}
