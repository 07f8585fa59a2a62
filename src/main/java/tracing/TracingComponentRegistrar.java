package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import q9.b_2;
import q9.f_2;

public final class TracingComponentRegistrar implements f_2 {
    @Override
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            // Only named components get a traced factory; the others pass through unchanged.
            if (name != null) {
                TracingInterceptor tracingInterceptor = new TracingInterceptor(name, component);
                // Every other field is copied. The replaced sixth value stays reachable through
                // the interceptor, which holds the original component.
                component = new b_2<>(name, component.b, component.c, component.d, component.e, tracingInterceptor, component.g);
            }
            // One output entry per input, in input order.
            arrayList.add(component);
        }
        return arrayList;
    }
}
