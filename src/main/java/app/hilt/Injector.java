/*
 * Declares the one injection hook for the application object.
 */
package app.hilt;

import com.dalmedor.proemailer.App;

public interface Injector {
    void injectApp(App app);
}
