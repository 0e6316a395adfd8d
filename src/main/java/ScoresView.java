public final class ScoresView {
    private cricket app;
    public String inningsTitle;
    public int wickets;
    public String matchStatus;
    public int overs;
    public int target;
    public String bowlerName;
    public int balls;
    public String batterName;
    public int extras;

    /**
     * Holds the application so scores can be read from its record store and the canvas repainted.
     */
    public ScoresView(cricket app) {
        this.app = app;
    }

    /**
     * Copies the stored best scores into public fields for the painter, then switches the screen
     * to "scores" and repaints. The fields must be filled before repaint reads them.
     */
    public final void showScores() {
        this.inningsTitle = this.app.recordStore.playerName;
        this.wickets = this.app.recordStore.playerScore;
        this.matchStatus = this.app.recordStore.bowlerName;
        this.overs = this.app.recordStore.bowlerWickets;
        this.target = this.app.recordStore.bowlerRuns;
        this.bowlerName = this.app.recordStore.opponentName;
        this.balls = this.app.recordStore.opponentScore;
        this.batterName = this.app.recordStore.countryName;
        this.extras = this.app.recordStore.countryScore;
        this.app.screenName = "scores";
        this.app.gameCanvas.repaint();
    }
}
