package oracle.sysman.eml.mntr.util;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A data object taking two keys, for bindings of the form
 * data[first][second]: selecting the first key gives a data object that
 * hands both keys to selectValue(rc, first, second).
 */
abstract class TwoArgDataObject implements DataObject
{
  public Object selectValue(RenderingContext rc, final Object first)
  {
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object second)
      {
        return TwoArgDataObject.this.selectValue(context, first, second);
      }
    };
  }

  protected abstract Object selectValue(RenderingContext rc, Object first, Object second);
}
