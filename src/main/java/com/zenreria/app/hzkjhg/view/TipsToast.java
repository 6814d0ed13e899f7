/*
 * Supplies one shared toast, centered and short, whose text appears in a custom inflated layout.
 * Every makeText overload creates the static instance on first use and afterwards reuses it, only
 * replacing its text. As a result, the context from the first call is kept for all later string
 * lookups.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.hzkjhg.R;

public class TipsToast extends Toast {
    private Context mContext;
    private final TextView textView;
    /**
     * Shared by all makeText calls and never reset to null once created.
     */
    private static TipsToast result;

    public TipsToast(Context context) {
        super(context);

        mContext = context;
        setGravity(Gravity.CENTER, 0, 0);
        /* 获取填充的view */
        View view = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        textView = view.findViewById(R.id.tips_text);
        setView(view);
        setDuration(Toast.LENGTH_SHORT);
    }

    public static TipsToast makeText(Context context, CharSequence text) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(text);
        return result;
    }

    public static TipsToast makeText(Context context, int resId) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(resId);
        return result;
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(text);
        return result;
    }

    public static TipsToast makeText(Context context, int resId, int duration) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(resId);
        return result;
    }

    /**
     * Both setText overrides write into the inflated tips_text view, and this one resolves the
     * resource id through the context kept from the first call.
     */
    @Override
    public void setText(int resId) {
        textView.setText(mContext.getString(resId));
    }

    @Override
    public void setText(CharSequence s) {
        textView.setText(s.toString());
    }
}
