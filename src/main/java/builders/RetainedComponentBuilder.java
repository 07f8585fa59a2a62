/*
 * This builder gives an activity's retained component the singleton component it was created with.
 */
package builders;

import app.hilt.ActivityRetainedComponent;
import app.hilt.SingletonComponent;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds an activity's retained component over the singleton component.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonComponent;

    public RetainedComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is not kept; returning this lets the chain continue to build.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call creates a new component over the same singleton component.
        return new ActivityRetainedComponent(singletonComponent);
    }
}
