/*
 * Returns a FlowableTransformer for compose that subscribes upstream on the io scheduler and
 * delivers results on the Android main thread.
 */
package utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 线程切换：io 线程执行，主线程回调 */
public class RxSchedulerHelper {

    public static <T> FlowableTransformer<T, T> schedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
