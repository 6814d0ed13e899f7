/*
 * Short toasts shown through the application context, so no Activity is needed.
 */
package toast;

import android.widget.Toast;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.MyApp;

/**
 * 短提示。
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /** 后台返回的状态不是成功时的提示 */
    public static void showStatus(int status) {
        // The status code fills the format argument of the failure string.
        show(MyApp.getInstance().getString(R.string.toast_status_fail, status));
    }
}
