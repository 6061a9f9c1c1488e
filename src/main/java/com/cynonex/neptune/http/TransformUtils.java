/*
 * Supplies an Rx transformer that subscribes on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.cynonex.neptune.http;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TransformUtils {
    public static final TransformUtils INSTANCE = new TransformUtils();

    public final <T> ObservableTransformer<T, T> defaultSchedulersActivity(final Activity baseView) {
        // Only an RxAppCompatActivity also gets bindToLifecycle, which ends the stream at the
        // lifecycle event opposite the one it was subscribed in, such as onDestroy after onCreate;
        // for any other Activity, or for null, nothing ties the stream to the screen.
        if(baseView instanceof RxAppCompatActivity){
            return new ObservableTransformer() {
                @Override
                public final Observable<T> apply(Observable tObservable) {
                    tObservable = tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((RxAppCompatActivity)baseView).bindToLifecycle());
                    return tObservable;
                }
            };
        }else{
            return new ObservableTransformer() {
                @Override
                public final Observable<T> apply(Observable observable) {
                    observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    return observable;
                }
            };
        }
    }
}
