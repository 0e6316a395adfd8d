/**
 * Copies the player, bowler, opponent and country entries from the app's recordStore into its own
 * fields, then sets the app's screenName to "scores" and repaints gameCanvas. The fields are a
 * snapshot that changes only when showScores runs, so it must be called before that screen is
 * painted.
 */
public final class ScoresView {
    private cricket app;
    public String playerName;
    public int playerScore;
    public String bowlerName;
    public int bowlerWickets;
    public int bowlerRuns;
    public String opponentName;
    public int opponentScore;
    public String countryName;
    public int countryScore;

    public ScoresView(cricket app) {
        this.app = app;
    }

    public final void showScores() {
        this.playerName = this.app.recordStore.playerName;
        this.playerScore = this.app.recordStore.playerScore;
        this.bowlerName = this.app.recordStore.bowlerName;
        this.bowlerWickets = this.app.recordStore.bowlerWickets;
        this.bowlerRuns = this.app.recordStore.bowlerRuns;
        this.opponentName = this.app.recordStore.opponentName;
        this.opponentScore = this.app.recordStore.opponentScore;
        this.countryName = this.app.recordStore.countryName;
        this.countryScore = this.app.recordStore.countryScore;
        this.app.screenName = "scores";
        this.app.gameCanvas.repaint();
    }
}
