// Stand-in for androidx.lifecycle.viewmodel.InitializerViewModelFactory: runs the initializer of the asked class.
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        for (ViewModelInitializer<?> initializer : initializers) {
            if (initializer.clazz == modelClass) {
                return modelClass.cast(initializer.initializer.invoke(extras));
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
