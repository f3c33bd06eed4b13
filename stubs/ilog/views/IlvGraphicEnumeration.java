// Stand-in for the graph library's IlvGraphicEnumeration: the graphics of a manager, one by one.
package ilog.views;

public interface IlvGraphicEnumeration {

    boolean hasMoreElements();

    IlvGraphic nextElement();
}
