/*
 * Abstract base declaring Spannable with no members of its own; subclasses supply the Spannable
 * methods.
 */
package bidi;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
