package oracle.ojc.compiler;

//
//  Error thrown when the scanner encounters the end of an input Java source file
//
final class SyntaxErrorEndOfFile extends SyntaxError {
}
