/*
 * RxJava Observer that does nothing except log errors, so subclasses override just the callbacks
 * they need.
 */
package observer;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调基类，子类按需重写 onNext / onError。
 */
public class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Logs the stack trace under the tag BaseObserver; a subclass that overrides this without
        // calling super loses the log.
        Log.e("BaseObserver", "请求失败", e);
    }

    @Override
    public void onComplete() {
    }
}
