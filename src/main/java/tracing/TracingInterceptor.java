package tracing;

import android.os.Trace;

import q9.b_2;
import q9.e;
import q9.w_2;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracingInterceptor implements e {

    public final b_2 component;

    public final String name;

    @Override
    public final Object b(w_2 componentRequest) {
        String name = this.name;
        b_2 component = this.component;
        try {
            // Sections nest per thread. The finally block ends this one even when the call below
            // throws, keeping begin and end paired.
            Trace.beginSection(name);
            return component.f.b(componentRequest);
        } finally {
            Trace.endSection();
        }
    }

    public TracingInterceptor(String name, b_2 component) {
        this.name = name;
        this.component = component;
    }
}
