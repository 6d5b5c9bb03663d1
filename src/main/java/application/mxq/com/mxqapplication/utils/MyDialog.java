/*
 * The Builder collects an optional title, message and button text, and create turns them into a
 * vertical layout inside a new MyDialog on each call. Any part left null is left out. The dialog
 * is returned without being shown, so the caller must call show.
 */
package application.mxq.com.mxqapplication.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a message and one button, built in code.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder, so calls can be chained before create.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public MyDialog create() {
            final MyDialog dialog = new MyDialog(context);
            // The title bar must be removed before setContentView at the end of create, or Android
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Converts 16 dp to pixels, so at density 2.0 the padding is 32 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(Color.WHITE);
            // A null title adds no view, so the message sits at the top.
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                layout.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(Color.DKGRAY);
                messageView.setGravity(Gravity.CENTER);
                messageView.setPadding(0, pad, 0, pad);
                layout.addView(messageView);
            }
            if (positiveText != null) {
                Button button = new Button(context);
                button.setText(positiveText);
                // When a listener is set, the dialog stays open unless that listener dismisses it.
                // Without a listener, the button just closes the dialog.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null) {
                            // The listener receives this dialog and BUTTON_POSITIVE, the same
                            // arguments an AlertDialog positive button passes.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                layout.addView(button);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
