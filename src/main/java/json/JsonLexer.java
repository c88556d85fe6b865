/*
 * Tokenizer over a JSON string held in input, tracking its place in position, where -1 marks a
 * read past the end. Every method first calls skipWhitespace, which also skips block and line
 * comments, and then looks at one character. peekToken only moves to that character, while
 * nextToken and expect consume it. isValueAhead reports whether a value comes next rather than a
 * separator or a closing bracket. At the end of input the token methods return the code 10.
 */
package json;

import kotlinx.serialization.json.internal.AbstractJsonLexerKt;
import lexer.AbstractLexer;

import text.StringUtils;

public final class JsonLexer extends AbstractLexer {
    public JsonLexer(String str) {
        super(str);
    }

    @Override
    public final boolean isValueAhead() {
        int anInt = skipWhitespace();
        String input = (String) this.input;
        // The end of the string and the -1 marker both mean no value follows.
        if (anInt < input.length() && anInt != -1) {
            char charAt = input.charAt(anInt);
            if (charAt == ',' || charAt == ':' || charAt == ']' || charAt == '}') {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final byte nextToken() {
        int anInt = skipWhitespace();
        String input = (String) this.input;
        if (anInt < input.length() && anInt != -1) {
            // skipWhitespace has already set position to the token, so this steps just past it.
            this.position++;
            return AbstractJsonLexerKt.charToTokenClass(input.charAt(anInt));
        }
        return (byte) 10;
    }

    @Override
    public final void expect(char c) {
        int anInt = skipWhitespace();
        String input = (String) this.input;
        if (anInt < input.length() && anInt != -1) {
            char charAt = input.charAt(anInt);
            // The character is consumed even on a mismatch, so position already points past it
            // when the failure is raised.
            this.position = anInt + 1;
            if (charAt != c) {
                failUnexpected(c);
                throw null;
            }
            return;
        }
        // Running out of input sets the past-end marker before failing.
        this.position = -1;
        failUnexpected(c);
        throw null;
    }

    @Override
    public final byte peekToken() {
        int anInt = skipWhitespace();
        String input = (String) this.input;
        if (anInt < input.length() && anInt != -1) {
            // Moves only past whitespace, so a following nextToken reads the same character.
            this.position = anInt;
            return AbstractJsonLexerKt.charToTokenClass(input.charAt(anInt));
        }
        return (byte) 10;
    }

    @Override
    public final int skipWhitespace() {
        // Once position is -1 it is returned unchanged, with no scanning.
        int i = this.position;
        if (i == -1) {
            return i;
        }
        while (true) {
            String input = (String) this.input;
            if (i >= input.length()) {
                break;
            }
            char charAt = input.charAt(i);
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                // A '/' that is the last character, or is not followed by '*' or '/', ends the
                // skip and is left for the token methods.
                if (charAt != '/') {
                    break;
                }
                int i4 = i + 1;
                if (i4 >= input.length()) {
                    break;
                }
                char charAt2 = input.charAt(i4);
                if (charAt2 == '*') {
                    // block comment: continue after the closing "*/"
                    i = StringUtils.indexOf(input, "*/", i + 2, false, 4);
                    if (i == -1) {
                        this.position = input.length();
                        AbstractLexer.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    i += 2;
                    continue;
                }
                if (charAt2 != '/') {
                    break;
                }
                // line comment: continue after the next newline, or stop at the end of input
                i = StringUtils.indexOf(input, '\n', i + 2, false, 4);
                // With no newline the scan jumps to the end; otherwise the increment below steps
                // over the newline itself.
                if (i == -1) {
                    i = input.length();
                    continue;
                }
            }
            i++;
        }
        this.position = i;
        return i;
    }
}
