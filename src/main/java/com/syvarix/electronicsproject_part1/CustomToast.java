/*
 * Shows a message as two toasts: a short plain-text toast at once, then a long toast built from
 * the toast layout, with the given image resource beside the message and centred vertically.
 */
package com.syvarix.electronicsproject_part1;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {
    public static void showToast(Context context, String message, int imageId) {
        Toast shortToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        shortToast.show();

        // The custom view is inflated without a parent; setView below attaches it to the toast.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.toast, null);

        ImageView image = toastView.findViewById(R.id.image);
        image.setImageResource(imageId);

        TextView text = toastView.findViewById(R.id.text);
        text.setTextSize(16);
        text.setText(message);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();

    }
}
