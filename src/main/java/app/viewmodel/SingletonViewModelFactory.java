/*
 * Shared, stateless ViewModelProvider.Factory that turns the requested Kotlin class into a Java
 * class and lets the lifecycle library's JVM helper build the view model.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class SingletonViewModelFactory implements ViewModelProvider.Factory {
    public static final SingletonViewModelFactory INSTANCE = new SingletonViewModelFactory();

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras with) {
        // The CreationExtras argument is ignored; the helper builds the model through its
        // no-argument constructor.
        return JvmViewModelProviders.INSTANCE.createViewModel(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
