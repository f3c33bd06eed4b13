package oracle.javatools.compare.view;

import java.util.EventObject;

import oracle.javatools.compare.ContributorKind;

/**
 * Tells of an undoable edit made in a compare view.
 */
public class ViewEditEvent extends EventObject {
  /** An edit of a contributor's text. */
  public static final int TEXT_EDIT = 1;

  private final int _type;
  private final ContributorKind _contributor;
  private final ViewEdit _edit;

  public ViewEditEvent(Object source, int type, ContributorKind contributor, ViewEdit edit) {
    super(source);
    _type = type;
    _contributor = contributor;
    _edit = edit;
  }

  public int getType() {
    return _type;
  }

  public ContributorKind getContributor() {
    return _contributor;
  }

  public ViewEdit getEdit() {
    return _edit;
  }
}
