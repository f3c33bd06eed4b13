public class Lexical {
    int big = 2147483648;
    char c = '';
    /* never closed
}
