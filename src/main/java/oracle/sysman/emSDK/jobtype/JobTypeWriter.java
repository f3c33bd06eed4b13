package oracle.sysman.emSDK.jobtype;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.OverrideCreds;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;

/**
Helper class used to dump the structured representation of a JobType
XML file to a printable format. This class can use a file name or an
output stream. The class uses an inner FormattedWriter instance to
print indented text.
***************************************************************************/
public class JobTypeWriter implements Visitor
{
  // constructors
  /**
  Constructor
  @param fileName The name of the file to write to.*/
  public JobTypeWriter(String fileName)
  {
    m_fileName = fileName;
    m_writer = new FormattedWriter(m_fileName);
  }

  /**
  Constructor to use an existing OutputStream.
  @param out The OutputStream to write to.*/
  public JobTypeWriter(OutputStream out)
  {
    m_writer = new FormattedWriter(out);
  }

  // visitor implementation
  /**
  @param userJobType The UserJobType object to visit.*/
  public void visitUserJobType(UserJobType userJobType)
  {
    // Output is nested: each "(" raises the indent and each ")" lowers it, so the increment and
    // decrement calls must stay paired.
    m_writer.tprintln("UserJobType");
    m_writer.tprintln("(");
    m_writer.incrIndentLevel();

    m_writer.tprintln("name      : " + userJobType.getName());
    m_writer.tprintln("owner     : " + userJobType.getOwner());
    m_writer.tprintln("desc      : " + userJobType.getDescription());
    m_writer.tprintln("targetType: " + userJobType.getTargetType());

    TaskNode topTaskNode = userJobType.getTopTaskNode();
    if (topTaskNode != null)
    {
      topTaskNode.visit(this);
    }

    Task abortTask = userJobType.getAbortTask();
    if (abortTask != null)
    {
      abortTask.visit(this);
    }
    m_writer.decrIndentLevel();
    m_writer.tprintln(")");
    // Flushes only after the whole tree is written; the writer itself stays open until finalize.
    m_writer.flush();
  }

  /**
  @param taskNode The TaskNode object to visit.*/
  public void visitTaskNode(TaskNode taskNode)
  {
    m_writer.tprintln("TaskNode");
    m_writer.tprintln("(");
    m_writer.incrIndentLevel();

    TaskCondition cond = taskNode.getTaskCondition();
    if (cond != null)
      m_writer.tprintln("condition: " + cond.toString());

    // visit the task
    Task curTask = taskNode.getTask();
    if (curTask != null)
      curTask.visit(this);

    // visit each of the children
    List children = taskNode.getChildren();
    if (children != null)
    {
      TaskNode curNode = null;
      Iterator itr = children.iterator();
      while (itr.hasNext())
      {
        curNode = (TaskNode)itr.next();
        curNode.visit(this);
      }
    }
    m_writer.decrIndentLevel();
    m_writer.tprintln(")");
  }

  /**
  This function should not be called directly. Rather, it is called by
  the visitTask() and visitCustomJobTask() methods in order to print
  common attributes such as name and parameters.
  @param task The Task object to visit.*/
  private void commonTaskHandler(Task task)
  {
    m_writer.tprintln("name      : " + task.getName());
    m_writer.tprintln("jobType   : " + task.getJobType());
    m_writer.tprintln("targetType: " + task.getTargetType());
    m_writer.tprintln("assocName : " + task.getAssociationName());

    Collection params = task.getParameters();
    if (params != null && !params.isEmpty())
    {
      m_writer.tprintln("parameters");
      m_writer.tprintln("(");
      m_writer.incrIndentLevel();

      Parameter curParam = null;
      Iterator itr = params.iterator();
      while (itr.hasNext())
      {
        curParam = (Parameter)itr.next();
        // The name is written with indentation; the value follows on the same line without it.
        m_writer.tprint(curParam.getName() + " : ");
        if (curParam.isScalar())
        {
          // A parameter that is neither scalar, vector nor large leaves its line unterminated.
          m_writer.println(curParam.getScalarValue());
        }
        else if (curParam.isVector())
        {
          String values[] = curParam.getVectorValues();
          m_writer.print("( ");
          for (int idx=0;idx<values.length;idx++) {
            m_writer.print(values[idx] + " ");
          }
          m_writer.println(")");
        }
        else if (curParam.isLarge())
        {
          m_writer.println("<large value>");
        }
      }
      m_writer.decrIndentLevel();
      m_writer.tprintln(")");
    }
  }

  /**
  @param task The Task object to visit.*/
  public void visitTask(Task task)
  {
    m_writer.tprintln("Task");
    m_writer.tprintln("(");
    m_writer.incrIndentLevel();

    commonTaskHandler(task);

    m_writer.decrIndentLevel();
    m_writer.tprintln(")");
  }

  /**
  @param customJobTask The CustomJobTask object to visit.*/
  public void visitCustomJobTask(CustomJobTask customJobTask)
  {
    m_writer.tprintln("CustomJobTask");
    m_writer.tprintln("(");
    m_writer.incrIndentLevel();

    commonTaskHandler(customJobTask);

    OverrideCreds overrideCreds = customJobTask.getOverrideCredentials();
    if (overrideCreds != null)
    {
      m_writer.tprintln("overrideCreds");
      m_writer.tprintln("(");
      m_writer.incrIndentLevel();

      // Credential values are printed as they are, without masking.
      Iterator itr = overrideCreds.getCredSets();
      JobCredRecord curCred = null;
      while (itr.hasNext())
      {
        curCred = (JobCredRecord)itr.next();

        m_writer.tprintln("JobCredRecord");
        m_writer.tprintln("(");
        m_writer.incrIndentLevel();

        m_writer.tprintln("userName  : " + curCred.getUserName());
        m_writer.tprintln("setName   : " + curCred.getSetName());
        m_writer.tprintln("targetName: " + curCred.getTargetName());
        m_writer.tprintln("targetType: " + curCred.getTargetType());

        CredRowRecord rows[] = curCred.getValues();
        if (rows != null)
        {
          m_writer.tprintln("values");
          m_writer.tprintln("(");
          m_writer.incrIndentLevel();

          for (int idx=0;idx<rows.length;idx++)
          {
            m_writer.tprintln("row( col: " + rows[idx].getCredentialSetColumn() + " " +
                              "val: " + rows[idx].getCredentialValue() + " )");
          }
          m_writer.decrIndentLevel();
          m_writer.tprintln(")");
        }

        m_writer.decrIndentLevel();
        m_writer.tprintln(")");
      }

      m_writer.decrIndentLevel();
      m_writer.tprintln(")");
    }

    Collection targets = customJobTask.getTargets();
    if (targets != null && !targets.isEmpty())
    {
      m_writer.tprintln("targets");
      m_writer.tprintln("(");
      m_writer.incrIndentLevel();

      Target curTarget = null;
      Iterator itr = targets.iterator();
      while (itr.hasNext())
      {
        curTarget = (Target)itr.next();

        m_writer.tprintln("Target(" + " name: " + curTarget.getName() +
                          " type: " + curTarget.getType() + " )");
      }

      m_writer.decrIndentLevel();
      m_writer.tprintln(")");
    }

    m_writer.decrIndentLevel();
    m_writer.tprintln(")");
  }

  // miscellaneous methods
  /**
  Finalizer. Closes the internal FormattedWriter object and then
  calls the superclass's finalize() method.*/
  protected void finalize() throws Throwable
  {
    try
    {
      // This is the only place the writer is closed, and it happens only when the object is
      // garbage collected.
      m_writer.close();
    }
    finally
    {
      super.finalize();
    }
  }

  // class members
  /** Internal FormattedWriter instance.*/
  private FormattedWriter m_writer;

  /** The output file name, if one was given.*/
  private String m_fileName;
}
