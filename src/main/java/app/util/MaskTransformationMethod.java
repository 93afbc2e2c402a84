/*
 * Replaces what a text view draws with a sequence of the same length whose every character is '*',
 * while the real text stays in the view.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a text as '*' (a hidden balance or account number).
 */
public class MaskTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                // Keeping the source's length keeps positions in the masked text matching those in
                // the real one.
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return '*';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end).toString().replaceAll(".", "*");
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }
}
