/*
 * Creates ViewBinding instances by reflection from the first generic type argument of a class's
 * superclass.
 */
package com.valrevan.immediateposition.core.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingInflater {

    /**
     * 通过反射调用父类泛型参数中ViewBinding的inflate方法
     *
     * @param clz
     * @param layoutInflater
     * @param <T>
     * @return
     */
    public static <T extends ViewBinding> T inflate(Class clz, LayoutInflater layoutInflater) {
        Type type = clz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                // For a class extending BaseVMActivity<FooBinding> this is FooBinding; a type
                // variable instead of a class fails the cast and ends in the catch.
                Class<T> cls = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                // Calls the static inflate(LayoutInflater) of the binding class, so the receiver
                // is null.
                return (T) inflate.invoke(null, layoutInflater);
            } catch (Exception e) {
                // Any reflection failure is only logged, and the caller gets null.
                LogUtils.e(e.getMessage());
            }
        }
        return null;
    }


}
