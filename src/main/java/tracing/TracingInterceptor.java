/*
 * Makes component creation visible in Android system traces: it delegates to the wrapped
 * component's own factory between beginSection and endSection.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracingInterceptor implements ComponentFactory {

    public final Component component;

    public final String name;

    @Override
    public final Object create(ComponentContainer componentRequest) {
        // The finally block closes the section even when the wrapped factory throws, so begin and
        // end calls stay paired on this thread.
        try {
            Trace.beginSection(name);
            return component.getFactory().create(componentRequest);
        } finally {
            Trace.endSection();
        }
    }

    public TracingInterceptor(String name, Component component) {
        this.name = name;
        this.component = component;
    }
}
