// Stand-in for the LoadSir library (not served by the registry): holds the page states and wraps targets.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultLoadSir;
    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(T target) {
        return new LoadService<>(target, callbacks, defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder() {
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /**
         * The built instance is stored, but this stub has no getDefault() to read it back. In
         * LoadSir, getDefault() returns the instance that commit() set.
         */
        public void commit() {
            defaultLoadSir = build();
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
