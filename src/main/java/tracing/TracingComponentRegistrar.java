package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList processed = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            // Only named components get a traced factory; the others pass through unchanged.
            if (name != null) {
                TracingInterceptor tracingInterceptor = new TracingInterceptor(name, component);
                // Every other field is copied. The replaced factory stays reachable through
                // the interceptor, which holds the original component.
                component = component.withFactory(tracingInterceptor);
            }
            // One output entry per input, in input order.
            processed.add(component);
        }
        return processed;
    }
}
