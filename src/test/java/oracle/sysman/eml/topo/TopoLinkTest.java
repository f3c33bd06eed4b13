/*
 * Builds a link model with labelled decorations at start, end and center, and creates a TopoLink
 * whose override records each decoration it is given. It then checks that the three labels arrive
 * at indexes 0, 1 and 2, in that order.
 */
package oracle.sysman.eml.topo;

import static org.junit.Assert.assertEquals;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.graphic.IlvZoomableLabel;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.topo.Decoration;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.Node;

import org.junit.Test;

/**
 * The labels a link draws along its line.
 */
public class TopoLinkTest
{
  /**
   * Static and cleared before use, because the override records into it while the TopoLink
   * constructor is still running.
   */
  private static final List<String> s_drawn = new ArrayList<String>();

  @Test
  public void eachLabelledDecorationOfALinkIsDrawnAtItsOwnSlot()
  {
    Link model = new Link(new Node(), new Node());
    model.addDecoration(new Decoration(null, null, "calls", Decoration.START));
    model.addDecoration(new Decoration(null, null, "reads", Decoration.END));
    model.addDecoration(new Decoration(null, null, "10 ms", Decoration.CENTER));
    IlvGraphic end = new IlvZoomableLabel(new IlvPoint(0, 0), "end");
    s_drawn.clear();
    new TopoLink(model, end, end, null, "link")
    {
      public void setDecorations(int index, IlvGraphic decoration)
      {
        s_drawn.add(index + ":" + ((IlvZoomableLabel)decoration).getLabel());
      }
    };
    assertEquals("[0:calls, 1:reads, 2:10 ms]", s_drawn.toString());
  }
}
