// Stand-in: the support library's alert dialog and its builder under the shortened names the app
// calls, which no package serves. Built on the framework's AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class c extends android.app.AlertDialog {

    protected c(Context context) {
        super(context);
    }

    /** The dialog's parameters, kept by the builder until it creates the dialog. */
    public static class Params {
        CharSequence title;
        CharSequence message;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnCancelListener s;
    }

    public static class a {
        public final Params a = new Params();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public a a(CharSequence title) {
            a.title = title;
            return this;
        }

        public a b(CharSequence message) {
            a.message = message;
            return this;
        }

        public a a(int textId, DialogInterface.OnClickListener listener) {
            return a(context.getText(textId), listener);
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        public a b(int textId, DialogInterface.OnClickListener listener) {
            return b(context.getText(textId), listener);
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
            return this;
        }

        public c c() {
            c dialog = new c(context);
            dialog.setTitle(a.title);
            dialog.setMessage(a.message);
            if (a.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            }
            if (a.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            }
            dialog.setOnCancelListener(a.s);
            return dialog;
        }
    }
}
