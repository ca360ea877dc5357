package com.valrevan.immediateposition.mvp.base;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view is weakly held, so getView can return null even while attached; callers must check.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    //弱引用
    private WeakReference<V> viewRef;
    //model对象
    private M model;

    /**
     * 绑定view和presenter的关系
     */
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (model == null) {
            // One model per attach cycle; detachView drops it and the next attach creates a new
            // one.
            model = createModel();
        }
    }

    /**
     * 解绑view和presenter
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        model = null;
    }


    /**
     * 获取model，提供给子类使用
     */
    protected M getModel() {
        return model;
    }


    /**
     * 获取view，提供给子类使用
     */
    protected V getView() {
        if (isViewAttached()) {
            return viewRef.get();
        }
        return null;
    }

    /**
     * 判断view对象和presenter是否有关联
     */
    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * 创建model交给子类具体实现
     */
    protected abstract M createModel();

    /**
     * A reply carrying a data string, to a view that showed its loading: the loading is hidden,
     * then onOk gets the data, onError runs on a refused reply and onNetError on a failed call.
     * Replies that arrive after the view is gone are dropped.
     */
    protected Callback<UResponse<String>> stringReply(DataReceiver onOk, Runnable onError, Runnable onNetError) {
        return new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    onOk.receive(response.body().getData());
                } else {
                    onError.run();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                onNetError.run();
            }
        };
    }

    protected interface DataReceiver {
        void receive(String data);
    }
}
