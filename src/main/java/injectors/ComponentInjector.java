package injectors;

/**
 * A component's member injection for its one target.
 */
public interface ComponentInjector {
    void inject();
}
