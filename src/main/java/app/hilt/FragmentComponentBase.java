package app.hilt;

import injectors.ComponentInjector;

/**
 * Base for FragmentComponent, whose inject method is empty and final.
 */
public abstract class FragmentComponentBase implements ComponentInjector, qc.a_2 {}
