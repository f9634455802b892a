/*
 * Stand-in for the Toaster library, which no registry reached here serves. It keeps only the
 * members that the app calls: each returns a plain android.widget.Toast of the given text and
 * length, and the caller shows it.
 */
package in.abhisheksaxena.toaster;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {
    /** Seen from Java, a Kotlin companion object is this static field. */
    public static final Companion Companion = new Companion();

    private Toaster() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Toast popError(Context context, String message, int duration) {
            return Toast.makeText(context, message, duration);
        }

        public Toast popWarning(Context context, String message, int duration) {
            return Toast.makeText(context, message, duration);
        }

        public Toast popSuccess(Context context, String message, int duration) {
            return Toast.makeText(context, message, duration);
        }
    }
}
