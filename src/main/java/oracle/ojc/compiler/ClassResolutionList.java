package oracle.ojc.compiler;

import java.util.ArrayList;

/**
 * Holds the classes taken through the resolution steps, each step keeping its own index so it can
 * resume where it stopped when classes are appended later.
 */
class ClassResolutionList {

//... DATA MEMBERS ____________________________________________________________________

  // the classes to resolve; each resolution step remembers its own next index
  ArrayList classSymbolList;
  // indicates if anonymous classes are handled too
  boolean alsoHandleAnonymousClasses;
  /**
   * Each index is the next list position that step has not yet processed, starting at 0.
   */
  int nextResolveSuperClassIndex;
  int nextBuildHierarchyIndex;
  int nextResolveFieldsIndex;
  int nextResolveMethodsIndex;
  int nextBuildMethodTablesIndex;
  int nextResolveFieldsInitIndex;
  int nextResolveMethodBodiesIndex;
  int nextResolveInnerClassesIndex;
  int nextGenerateCodeIndex;
  int nextResolveClassAnnotationTypesIndex;

  /**
   * Passed in by the creator and kept unchanged here.
   */
  boolean thisInitialized;

//... CONSTRUCTORS _____________________________________________________________________

  ClassResolutionList(boolean alsoHandleAnonymousClasses,boolean thisInitialized) {
    this.alsoHandleAnonymousClasses = alsoHandleAnonymousClasses;
    this.thisInitialized = thisInitialized;
    this.classSymbolList = new ArrayList();
  }
}
