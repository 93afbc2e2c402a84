/*
 * Strips disallowed characters from an EditText as the user types, rewriting the whole content
 * after each change.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputFilterWatcher implements TextWatcher {

    private String defaultPattern = "[^a-zA-Z0-9-\u4E00-\u9FA5]";
    private String pattern;
    private EditText editText=null;

    public InputFilterWatcher(EditText editText) {

        this.editText=editText;
        this.pattern = "[^a-zA-Z0-9-\u4E00-\u9FA5]";
    }

    private String stripMatches(String pattern, String original) {
        return original.replaceAll(pattern, "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String strFirst = s.toString();
        // Deletes every character matching the negated class, meaning anything outside ASCII
        // letters, digits, '-' and the listed Unicode range. For example 'a b!c' becomes 'abc',
        // and the result is then trimmed.
        String strLast = stripMatches(pattern, strFirst);
        //防止栈益处
        editText.removeTextChangedListener(this);
        s.replace(0, s.length(), strLast.trim());
        editText.addTextChangedListener(this);
    }
}
