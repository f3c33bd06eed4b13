package oracle.ojc.compiler;

//
//  Error thrown when the parser encounters a '}' but the scanner is able to recover from it
//
final class SyntaxErrorEndOfBlock extends SyntaxError {
}
