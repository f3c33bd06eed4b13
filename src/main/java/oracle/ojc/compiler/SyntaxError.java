package oracle.ojc.compiler;

//
//  Error thrown when the parser encounters a syntax error but the scanner is able to recover from it
//
abstract class SyntaxError extends java.lang.Error {
}
