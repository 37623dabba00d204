package app.viewmodel;

import androidx.lifecycle.b0;
import androidx.lifecycle.d0_2;

import z0.t_2;

public final class SingletonViewModelFactory implements d0_2 {
    public static final SingletonViewModelFactory INSTANCE = new SingletonViewModelFactory();

    /**
     * The extras argument is ignored; the model is built from the class alone.
     */
    @Override
    public final b0 create(q2.c_2 modelClass, f0.c_2 with) {
        return l2.a_2.i(t_2.y(modelClass));
    }
}
