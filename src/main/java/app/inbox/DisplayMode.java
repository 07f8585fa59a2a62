/*
 * Row style: ThreadRow defaults to CLASSIC, and AI_MODE changes date, subject and weight.
 */
package app.inbox;

public enum DisplayMode {
    CLASSIC,
    AI_MODE
}
