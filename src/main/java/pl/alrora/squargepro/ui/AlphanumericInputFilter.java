/*
 * Android input filter for the name field: an insertion holding any character besides ASCII
 * letters, digits and space becomes "", dropping it whole; other insertions return source
 * unchanged.
 */
package pl.alrora.squargepro.ui;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericInputFilter implements InputFilter {
    final TextInputDialog dialog;

    AlphanumericInputFilter(final TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!source.equals("") && !source.toString().matches("[a-zA-Z0-9 ]+")) {
            return "";
        }
        return source;
    }
}
