package app.ui.skeleton;

/**
 * The screen that shows the training score: Inbox shows the banner, Settings the card. TrainingScore
 * tells them apart by ordinal, so the order is fixed.
 */
public enum TrainingScoreScreen {
    Inbox,
    Settings
}
