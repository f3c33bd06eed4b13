/*
 * Maps each compare type to a view class and creates views by reflection, passing the requested
 * mode, a bias where the class accepts one, and the model. At class load, TEXT gets
 * WedgeCompareView and DIRECTORY gets ListCompareView, and registerCompareView can add or replace
 * entries.
 */
package oracle.javatools.compare;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.compare.view.list.ListCompareView;
import oracle.javatools.compare.view.wedge.WedgeCompareView;

/**
 * CompareViewFactory creates compare and merge views for compare models,
 * using the view class registered for the model's compare type.
 */
public final class CompareViewFactory {

  private static final Map<CompareType, Class> _views = new HashMap<CompareType, Class>();

  static {
    registerCompareView(CompareType.TEXT, WedgeCompareView.class);
    registerCompareView(CompareType.DIRECTORY, ListCompareView.class);
  }

  private CompareViewFactory() {
  }

  public static final void registerCompareViewType(Class modelType, Class compareViewType) {
  }

  /**
   * A later registration for the same type replaces the earlier class.
   */
  public static final void registerCompareView(CompareType type, Class viewClass) {
    _views.put(type, viewClass);
  }

  public static CompareView createCompareView(CompareModel model) {
    return createView(model, CompareMode.TWO_WAY_COMPARE, _views.get(model.getType()));
  }

  public static CompareView createCompareView(CompareModel model, CompareViewBias bias) {
    return createView(model, CompareMode.TWO_WAY_COMPARE, bias, _views.get(model.getType()));
  }

  public static CompareView createMergeView(CompareModel model) {
    return createView(model, CompareMode.THREE_WAY_MERGE, _views.get(model.getType()));
  }


  public static CompareView createView(CompareModel model, CompareMode mode, Class viewClass) {
    return createView(model, mode, CompareViewBias.RIGHT, viewClass);
  }

  /**
   * First tries a (CompareMode, CompareViewBias) constructor, then falls back to a (CompareMode)
   * one, which uses whatever bias the view defaults to. A class without the two-argument
   * constructor fails only when a non-RIGHT bias was requested. Other reflection errors are
   * printed, and the next attempt still runs.
   */
  private static CompareView createView(CompareModel model, CompareMode mode, CompareViewBias bias, Class viewClass) {
    // make sure we have an ancestor for a merge view
    if (mode == CompareMode.THREE_WAY_MERGE && model.getContributor(ContributorKind.ANCESTOR) == null) {
      throw new IllegalArgumentException("merge view requires ancestor contributor kind");
    }
    
    CompareView compareView = null;
    if (viewClass != null) {
      try {
        compareView = (CompareView)viewClass.getConstructor(CompareMode.class, CompareViewBias.class).newInstance(mode, bias);
      } catch (NoSuchMethodException nsme) {
        if (bias != CompareViewBias.RIGHT)
          throw new IllegalArgumentException("CompareViewBias.LEFT not supported by view type: " + viewClass.toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (viewClass != null && compareView == null) {
      try {
        compareView = (CompareView)viewClass.getConstructor(CompareMode.class).newInstance(mode);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    // An unregistered type, or a class that neither constructor could build, ends in
    // IllegalArgumentException; the model is set only on a view that was created.
    if (compareView != null) {
      compareView.setModel(model);
    } else {
      throw new IllegalArgumentException("cannot create compare view with " + model + " and " + mode);
    }

    return compareView;
  }
}
