/*
 * Abstract type for the service-level component, adding component injection.
 */
package app.hilt;

import injectors.ComponentInjector;

public abstract class FragmentComponentBase implements ComponentInjector,
    dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {}
