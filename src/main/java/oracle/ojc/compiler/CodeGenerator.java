/*
 * Declares code-generation steps, including emitting the class$ loader method, which subclasses
 * implement.
 */
package oracle.ojc.compiler;

abstract class CodeGenerator {
  abstract void setLabel(Label label);
  abstract void generateClassDollarMethod();
  abstract void generateClassInitalizerPrologue();
  abstract boolean finish();
}
