package app.ixnetix;

public final class ProgressTicker implements Runnable {
    public final IxneTixProgress owner;

    public ProgressTicker(IxneTixProgress ixneTixProgress) {
        this.owner = ixneTixProgress;
    }

    /**
     * Example: START runs from 0 to 50. After 2 s it shows 31 and after 4 s it shows 43, never
     * quite reaching 50.
     */
    public void run() {
        long elapsed = this.owner.timeManager.now() - this.owner.startTime;
        int startProgress = this.owner.startProgress;
        double range = this.owner.targetProgress - startProgress;
        // Eases from the start progress towards the target with a 2 second time constant
        this.owner.updateProgress((int) ((1 - Math.exp(-(double) elapsed / 2000)) * range + startProgress));
        // Reposts itself every 200 ms until stop removes it.
        this.owner.handler.postDelayed(this, 200L);
    }
}
