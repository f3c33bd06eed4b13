package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 * A switcher case tag inside a switcher tag; its child nodes are added
 * to the enclosing tag under the name of this case.
 *
 * <p>
 * Syntax:
 * <pre><code>
 * &lt;emTab:switcher[&lt;attributes&gt;]&gt;
 *       &lt;emTab:switcherCase Name="<i>case1Name</i>" <i>[attributes]</i> /&gt;
 *       &lt;emTab:switcherCase Name="<i>case2Name</i>"  <i>[attributes]</i> /&gt;
 * &lt/emTab:switcher&gt;
 * </code></pre>
 *
 * <br>
 * <hr>
 * <h3>Attributes</h3>
 * <hr>
 * <p>
 * <ul>
 *    <li> <a href="#Name_Attribute_Parameters">Name</a>
 * </ul>
 * </p>
 * <hr>
 *
 * <br><br>
 * <hr>
 * <h3> <a name="Name_Attribute_Parameters">Name Attribute Parameters</a> </h3>
 * <hr>
 * <p>
 * The Name has to be unique within the switcher tag context.
 * </p>
 */
public class SwitcherCaseTag extends MutableUINodeTag
  {
  /**
   * Name under which child nodes are put into the enclosing tag; Name must be unique within the
   * switcher.
   */
  private String myName = null;

  /**
   * Returns the name of the switcher case.
   */
  public String getName()
    {
    return myName;
    }


  /**
   * Sets the name of the switcher case.
   */
  public void setName(String name)
    {
    myName = name;
    }

  /**
   * End tag processing. Nothing special to be done in a case tag, just return the 
   * EVAL_PAGE constant so the rest of the page is evaluated.
   */
  public int doEndTag() throws JspException
    {
    // The base end tag is skipped, so this tag never adds a node of its own.
    return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
    }

  /**
   * Creates no bean; this tag does not map to a UINode.
   */
  public UINode createBean() 
    {
    // No bean is made; children go straight to the ancestor.
    return null;
    }

  /**
   * Implementation of the MutableUINode interface for adding child to this case.
   * The child is added to the enclosing tag under the name of this case.
   */
  public void addChildNode(String sName, UINode uinode)
    {
    // Needs an enclosing MutableUINodeTag; without one parent is null and the next line throws.
    MutableUINodeTag parent = (MutableUINodeTag) findAncestorWithClass(this, MutableUINodeTag.class);
    // The child's own name is ignored; the case name is used so the switcher can pick this case.
    parent.addChildNode(myName, uinode);
    }    

  }
